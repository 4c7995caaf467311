package app.teacher;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ClassTeacher;

/**
 * Delete (kind 0) or update (any other kind) statement of tTeacher, matching the row by id.
 */
public final class TeacherRowChangeAdapter extends EntityDeletionOrUpdateAdapter<ClassTeacher> {
    public final int kind;

    public TeacherRowChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "DELETE FROM `tTeacher` WHERE `id` = ?"
                : "UPDATE OR ABORT `tTeacher` SET `id` = ?,`name` = ?,`year` = ?,`gender` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ClassTeacher row) {
        if (kind == 0) {
            statement.bindLong(1, row.getId());
            return;
        }
        statement.bindLong(1, row.getId());
        TeacherRowInsertAdapter.bindText(statement, 2, row.getName());
        statement.bindLong(3, row.getYear());
        statement.bindLong(4, row.getGender());
        statement.bindLong(5, row.getId());
    }
}
