package app.substitute;

import app.model.Substitute;

import c2.h_2;
import z1.y_2;

/**
 * Binds Substitute fields into the tSubstitute insert; case 0 skips conflicting rows, other values
 * replace them.
 */
public final class SubstituteInsertAdapter extends z1.f_2 {
    public final int switching;

    public SubstituteInsertAdapter(y_2 __db, int switching) {
        super(__db, 1);
        this.switching = switching;
    }

    @Override
    public final String o() {
        switch (switching) {
            case 0:
                // nullif turns id 0 into NULL, so with an integer primary key SQLite assigns the
                // next id instead of storing 0.
                return "INSERT OR IGNORE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // OR REPLACE deletes any row with the same id and writes the new values in its
                // place.
                return "INSERT OR REPLACE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void H(h_2 statement, Object entity) {
        switch (switching) {
            case 0:
                invoke(statement, (Substitute) entity);
                break;
            default:
                invoke(statement, (Substitute) entity);
        }

    }

    public final void invoke(h_2 statement, Substitute entity) {
        switch (switching) {
            case 0:
                // Parameter positions 1 to 4 follow the column order in o(): id, male, female,
                // medium.
                statement.z(1, (long) entity.getId());

                if (entity.getMale() != null) {
                    statement.x(2, entity.getMale());
                } else {
                    statement.G(2);
                }

                if (entity.getFemale() != null) {
                    statement.x(3, entity.getFemale());
                } else {
                    statement.G(3);
                }

                if (entity.getMedium() != null) {
                    // The byte is widened when bound, so a negative medium such as -56 stays -56
                    // in the column.
                    statement.z(4, entity.getMedium().byteValue());
                } else {
                    statement.G(4);
                }
                break;
            default:
                statement.z(1, (long) entity.getId());

                if (entity.getMale() != null) {
                    statement.x(2, entity.getMale());
                } else {
                    statement.G(2);
                }

                if (entity.getFemale() != null) {
                    statement.x(3, entity.getFemale());
                } else {
                    statement.G(3);
                }

                if (entity.getMedium() != null) {
                    statement.z(4, entity.getMedium().byteValue());
                } else {
                    statement.G(4);
                }
        }

    }
}
