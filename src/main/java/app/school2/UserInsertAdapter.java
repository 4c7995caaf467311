/*
 * Builds the INSERT statement for a User row in tUser and binds its eight fields, with variant
 * choosing how a row whose id already exists is handled. Room's EntityInsertionAdapter calls
 * createQuery() to prepare the statement and bind() for each entity, and bind() passes the User to
 * bindValues(). Both variants bind the same eight placeholders in the same order, so the conflict
 * clause in the SQL is the only difference between them.
 */
package app.school2;

import app.model.User;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int variant;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                bindValues(statement, (User) entity);
                return;
            default:
                bindValues(statement, (User) entity);
                return;
        }
    }

    public UserInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    public final void bindValues(SupportSQLiteStatement statement, User user) {
        int i = this.variant;
        if (i == 0) {
            // Placeholder 1 is id. Placeholders 2 to 8 follow the column list name, phone, email,
            // district, block, other, note, and these positions must match that list in
            // createQuery().
            statement.bindLong(1, user.getId());
            // A null field is bound as SQL NULL instead of being passed to bindString.
            if (user.getName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, user.getName());
            }
            if (user.getPhone() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, user.getPhone());
            }
            if (user.getEmail() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, user.getEmail());
            }
            if (user.getDistrict() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, user.getDistrict());
            }
            if (user.getBlock() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, user.getBlock());
            }
            if (user.getOther() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, user.getOther());
            }
            if (user.getNote() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, user.getNote());
            }
        } else {
            // These are the same bindings as the branch above. The OR REPLACE query has the same
            // column list, so one set of positions serves both.
            statement.bindLong(1, user.getId());
            if (user.getName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, user.getName());
            }
            if (user.getPhone() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, user.getPhone());
            }
            if (user.getEmail() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, user.getEmail());
            }
            if (user.getDistrict() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, user.getDistrict());
            }
            if (user.getBlock() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, user.getBlock());
            }
            if (user.getOther() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, user.getOther());
            }
            if (user.getNote() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, user.getNote());
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR IGNORE, a User whose id already exists is skipped and the stored row
                // stays as it was.
                return "INSERT OR IGNORE INTO `tUser` (`id`,`name`,`phone`,`email`,`district`,`block`,`other`,`note`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, an existing row with that id is deleted and the new values are
                // inserted in its place. Fields left null in the User become NULL in the table.
                return "INSERT OR REPLACE INTO `tUser` (`id`,`name`,`phone`,`email`,`district`,`block`,`other`,`note`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }
}
