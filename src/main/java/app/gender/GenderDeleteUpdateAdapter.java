/*
 * Binds Gender objects to delete or update statements on the tGender table; the mode fixed at
 * construction picks the SQL in createQuery and the matching placeholders in bind. Mode 0 binds
 * only the id, so each object deletes the row with its id. Any other mode binds id, code and label
 * to the SET list and the id again to the WHERE clause. With id 5, the statement becomes SET id =
 * 5 ... WHERE id = 5, so the id column is rewritten to its own value. A null code or label is
 * bound as SQL NULL.
 */
package app.gender;

import app.model.Gender;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GenderDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, anything else updates the row
    public final int mode;

    public GenderDeleteUpdateAdapter(RoomDatabase database, int mode){
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (Gender) value);
    }

    public final void bind(SupportSQLiteStatement statement, Gender value) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, (long)value.getId());
                return;
            default:
                statement.bindLong(1, (long)value.getId());
                if(value.getGenderCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGenderCode());
                }

                if(value.getGenderLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getGenderLabel());
                }

                statement.bindLong(4, (long)value.getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `tGender` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tGender` SET `id` = ?,`code` = ?,`label` = ? WHERE `id` = ?";
        }
    }
}
