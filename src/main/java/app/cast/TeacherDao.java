package app.cast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared tCast statement without arguments: kind 0 deletes every caste.
 */
public final class TeacherDao extends SharedSQLiteStatement {
    public final int kind;

    public TeacherDao(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM tCast";
    }
}
