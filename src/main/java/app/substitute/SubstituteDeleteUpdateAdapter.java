package app.substitute;

import app.model.Substitute;

import c2.h_2;
import z1.y_2;

/**
 * Case 0 deletes a row by id; other values rewrite every column of the row matched by id.
 */
public final class SubstituteDeleteUpdateAdapter extends z1.f_2 {
    public final int switching;

    public SubstituteDeleteUpdateAdapter(y_2 __db, int switching) {
        super(__db, 0);
        this.switching = switching;
    }

    @Override
    public final String o() {
        switch (switching) {
            case 0:
                // A missing id deletes nothing and raises no error.
                return "DELETE FROM `tSubstitute` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint failure undo this statement only, leaving earlier
                // statements in the transaction in place.
                return "UPDATE OR ABORT `tSubstitute` SET `id` = ?,`male` = ?,`female` = ?,`medium` = ? WHERE `id` = ?";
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
                // The delete needs only the key, bound at position 1.
                statement.z(1, (long) entity.getId());
                break;
            default:
                // Positions 1 to 4 follow the SET order, with the key also at position 1.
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

                // The key is bound once more for the WHERE clause
                statement.z(5, (long) entity.getId());
        }
    }
}
