/*
 * Gives Room the SQL and the binding for inserting Substitute rows into tSubstitute. The selector
 * passed to the constructor picks the conflict rule: 0 gives INSERT OR IGNORE, and any other value
 * INSERT OR REPLACE. bind casts the entity and calls invoke, whose two branches bind the same four
 * values in column order, so only the SQL text differs between the modes.
 */
package app.substitute;

import app.model.Substitute;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubstituteInsertAdapter extends EntityInsertionAdapter {
    public final int switching;

    public SubstituteInsertAdapter(RoomDatabase __db, int switching) {
        super(__db);
        this.switching = switching;
    }

    @Override
    public final String createQuery() {
        switch (switching) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL: 0 becomes NULL while 7 stays 7, and if
                // id is an integer primary key SQLite then assigns a new key. With OR IGNORE, a
                // row that breaks a constraint is skipped and the existing row is kept.
                return "INSERT OR IGNORE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // With OR REPLACE, a conflicting existing row is deleted before the new one is
                // written.
                return "INSERT OR REPLACE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (switching) {
            case 0:
                invoke(statement, (Substitute) entity);
                break;
            default:
                invoke(statement, (Substitute) entity);
        }

    }

    public final void invoke(SupportSQLiteStatement statement, Substitute entity) {
        switch (switching) {
            case 0:
                statement.bindLong(1, (long) entity.getId());

                if (entity.getMale() != null) {
                    statement.bindString(2, entity.getMale());
                } else {
                    statement.bindNull(2);
                }

                if (entity.getFemale() != null) {
                    statement.bindString(3, entity.getFemale());
                } else {
                    statement.bindNull(3);
                }

                if (entity.getMedium() != null) {
                    statement.bindLong(4, entity.getMedium().byteValue());
                } else {
                    statement.bindNull(4);
                }
                break;
            default:
                statement.bindLong(1, (long) entity.getId());

                if (entity.getMale() != null) {
                    statement.bindString(2, entity.getMale());
                } else {
                    statement.bindNull(2);
                }

                if (entity.getFemale() != null) {
                    statement.bindString(3, entity.getFemale());
                } else {
                    statement.bindNull(3);
                }

                if (entity.getMedium() != null) {
                    statement.bindLong(4, entity.getMedium().byteValue());
                } else {
                    statement.bindNull(4);
                }
        }

    }
}
