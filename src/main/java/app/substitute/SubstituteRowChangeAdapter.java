package app.substitute;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Substitute;

/**
 * Delete (kind 0) or update (any other kind) statement of tSubstitute, matching the row by id.
 */
public final class SubstituteRowChangeAdapter extends EntityDeletionOrUpdateAdapter<Substitute> {
    public final int kind;

    public SubstituteRowChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "DELETE FROM `tSubstitute` WHERE `id` = ?"
                : "UPDATE OR ABORT `tSubstitute` SET `id` = ?,`male` = ?,`female` = ?,`medium` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Substitute row) {
        if (kind == 0) {
            statement.bindLong(1, row.getId());
            return;
        }
        statement.bindLong(1, row.getId());
        SubstituteRowInsertAdapter.bindText(statement, 2, row.getMale());
        SubstituteRowInsertAdapter.bindText(statement, 3, row.getFemale());
        if (row.getMedium() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, row.getMedium());
        }
        statement.bindLong(5, row.getId());
    }
}
