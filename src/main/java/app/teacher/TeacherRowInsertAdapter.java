package app.teacher;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ClassTeacher;

/**
 * Insert statement of tTeacher: kind 0 keeps an existing row with the same id (OR IGNORE), any
 * other kind replaces it (OR REPLACE).
 */
public final class TeacherRowInsertAdapter extends EntityInsertionAdapter<ClassTeacher> {
    public final int kind;

    public TeacherRowInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return (kind == 0 ? "INSERT OR IGNORE" : "INSERT OR REPLACE") + " INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ClassTeacher row) {
        statement.bindLong(1, row.getId());
        bindText(statement, 2, row.getName());
        statement.bindLong(3, row.getYear());
        statement.bindLong(4, row.getGender());
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
