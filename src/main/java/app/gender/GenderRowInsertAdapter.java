package app.gender;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Gender;

/**
 * Insert statement of tGender: kind 0 keeps an existing row with the same id (OR IGNORE), any
 * other kind replaces it (OR REPLACE).
 */
public final class GenderRowInsertAdapter extends EntityInsertionAdapter<Gender> {
    public final int kind;

    public GenderRowInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return (kind == 0 ? "INSERT OR IGNORE" : "INSERT OR REPLACE") + " INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Gender row) {
        statement.bindLong(1, row.getId());
        bindText(statement, 2, row.getGenderCode());
        bindText(statement, 3, row.getGenderLabel());
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
