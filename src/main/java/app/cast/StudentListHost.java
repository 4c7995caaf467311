package app.cast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Cast;

/**
 * Shared tCast statement for one row: kind 0 inserts a caste, kind 1 deletes the caste with its id.
 */
public final class StudentListHost extends SharedSQLiteStatement {
    public final int kind;

    public StudentListHost(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `tCast` (`id`,`cast`,`label`) VALUES (?,?,?)";
            default:
                return "DELETE FROM `tCast` WHERE `id` = ?";
        }
    }

    /** Runs the statement for each caste, binding its columns; returns the rows written. */
    public int handle(Iterable<Cast> casts) {
        SupportSQLiteStatement statement = acquire();
        int count = 0;
        try {
            for (Cast cast : casts) {
                statement.bindLong(1, cast.getId());
                if (kind == 0) {
                    statement.bindString(2, cast.getCastCode());
                    statement.bindString(3, cast.getCastLabel());
                    statement.executeInsert();
                    count++;
                } else {
                    count += statement.executeUpdateDelete();
                }
            }
        } finally {
            release(statement);
        }
        return count;
    }
}
