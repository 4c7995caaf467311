package app.gender;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Gender;

/**
 * Delete (kind 0) or update (any other kind) statement of tGender, matching the row by id.
 */
public final class GenderRowChangeAdapter extends EntityDeletionOrUpdateAdapter<Gender> {
    public final int kind;

    public GenderRowChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "DELETE FROM `tGender` WHERE `id` = ?"
                : "UPDATE OR ABORT `tGender` SET `id` = ?,`code` = ?,`label` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Gender row) {
        if (kind == 0) {
            statement.bindLong(1, row.getId());
            return;
        }
        statement.bindLong(1, row.getId());
        GenderRowInsertAdapter.bindText(statement, 2, row.getGenderCode());
        GenderRowInsertAdapter.bindText(statement, 3, row.getGenderLabel());
        statement.bindLong(4, row.getId());
    }
}
