package app.substitute;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Substitute;

/**
 * Insert statement of tSubstitute: kind 0 keeps an existing row with the same id (OR IGNORE), any
 * other kind replaces it (OR REPLACE). An id of 0 is bound as NULL, so SQLite assigns the next id.
 */
public final class SubstituteRowInsertAdapter extends EntityInsertionAdapter<Substitute> {
    public final int kind;

    public SubstituteRowInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return (kind == 0 ? "INSERT OR IGNORE" : "INSERT OR REPLACE") + " INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Substitute row) {
        statement.bindLong(1, row.getId());
        bindText(statement, 2, row.getMale());
        bindText(statement, 3, row.getFemale());
        if (row.getMedium() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, row.getMedium());
        }
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
