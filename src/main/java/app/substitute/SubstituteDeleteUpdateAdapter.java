/*
 * Gives Room the SQL and the parameter binding for removing or updating rows of tSubstitute. The
 * constructor's selector decides the statement: 0 yields a DELETE matched on id, and any other
 * value an UPDATE OR ABORT that rewrites all four columns of the row whose id matches. bind casts
 * the entity to Substitute and passes it to invoke, which fills the placeholders in the order the
 * selected SQL expects.
 */
package app.substitute;

import app.model.Substitute;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubstituteDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int switching;

    public SubstituteDeleteUpdateAdapter(RoomDatabase __db, int switching) {
        super(__db);
        this.switching = switching;
    }

    @Override
    public final String createQuery() {
        switch (switching) {
            case 0:
                return "DELETE FROM `tSubstitute` WHERE `id` = ?";
            default:
                // With UPDATE OR ABORT, a constraint conflict aborts this statement and undoes its
                // change, while earlier statements in the same transaction stay in place.
                return "UPDATE OR ABORT `tSubstitute` SET `id` = ?,`male` = ?,`female` = ?,`medium` = ? WHERE `id` = ?";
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
                    // Medium is a Byte widened to long, so a medium of -3 is stored as -3.
                    statement.bindLong(4, entity.getMedium().byteValue());
                } else {
                    statement.bindNull(4);
                }

                // The key is bound once more for the WHERE clause
                statement.bindLong(5, (long) entity.getId());
        }
    }
}
