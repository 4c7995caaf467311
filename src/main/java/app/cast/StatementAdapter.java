package app.cast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement without arguments that clears a table: kind 2 deletes every gender (tGender),
 * any other kind every caste (tCast).
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 2:
                return "DELETE FROM tGender";
            default:
                return "DELETE FROM tCast";
        }
    }
}
