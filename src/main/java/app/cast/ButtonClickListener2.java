package app.cast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Cast;

/**
 * Shared tCast statement for one row: kind 0 updates the caste with the same id, kind 1 inserts it
 * or replaces the row that has its id.
 */
public final class ButtonClickListener2 extends SharedSQLiteStatement {
    public final int kind;

    public ButtonClickListener2(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `tCast` SET `id` = ?,`cast` = ?,`label` = ? WHERE `id` = ?";
            default:
                return "INSERT OR REPLACE INTO `tCast` (`id`,`cast`,`label`) VALUES (?,?,?)";
        }
    }

    /** Runs the statement for each caste, binding its columns; returns the rows written. */
    public int handle(Iterable<Cast> casts) {
        SupportSQLiteStatement statement = acquire();
        int count = 0;
        try {
            for (Cast cast : casts) {
                statement.bindLong(1, cast.getId());
                statement.bindString(2, cast.getCastCode());
                statement.bindString(3, cast.getCastLabel());
                if (kind == 0) {
                    statement.bindLong(4, cast.getId());
                    count += statement.executeUpdateDelete();
                } else {
                    statement.executeInsert();
                    count++;
                }
            }
        } finally {
            release(statement);
        }
        return count;
    }
}
