/*
 * Binds Gender objects to an insert statement on tGender, writing id, code and label in the column
 * order of the query text; the mode fixed at construction picks the conflict clause.
 */
package app.gender;

import app.model.Gender;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GenderInsertAdapter extends EntityInsertionAdapter{
    // 0 ignores conflicting rows, anything else replaces them
    public final int mode;

    public GenderInsertAdapter(RoomDatabase database, int mode){
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (Gender) value);
    }

    public final void bind(SupportSQLiteStatement statement, Gender value) {
        statement.bindLong(1, (long)value.getId());
        // A null code or label is bound as SQL NULL, since bindString does not accept null; each
        // string column is checked before binding.
        if(value.getGenderCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getGenderCode());
        }

        if(value.getGenderLabel() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getGenderLabel());
        }

    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
        }
    }
}
