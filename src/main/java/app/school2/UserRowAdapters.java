package app.school2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.User;

/**
 * Room's statements for tUser: insert (variant 0 OR IGNORE, 1 OR REPLACE) and delete (variant 0)
 * or update (variant 1). Columns in table order: id, name, phone, email, district, block, other, note.
 */
public final class UserRowAdapters {
    private static final String COLUMNS = "(`id`,`name`,`phone`,`email`,`district`,`block`,`other`,`note`) VALUES (?,?,?,?,?,?,?,?)";

    private UserRowAdapters() {
    }

    /** Binds the eight columns from index 1; returns the next free index. */
    static int bindRow(SupportSQLiteStatement statement, User user) {
        statement.bindLong(1, user.getId());
        String[] texts = {user.getName(), user.getPhone(), user.getEmail(), user.getDistrict(), user.getBlock(), user.getOther(), user.getNote()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, texts[i]);
            }
        }
        return texts.length + 2;
    }

    public static final class Insert extends EntityInsertionAdapter<User> {
        public final int variant;

        public Insert(RoomDatabase database, int variant) {
            super(database);
            this.variant = variant;
        }

        @Override
        public String createQuery() {
            return (variant == 0 ? "INSERT OR IGNORE INTO `tUser` " : "INSERT OR REPLACE INTO `tUser` ") + COLUMNS;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, User user) {
            bindRow(statement, user);
        }
    }

    public static final class Change extends EntityDeletionOrUpdateAdapter<User> {
        public final int variant;

        public Change(RoomDatabase database, int variant) {
            super(database);
            this.variant = variant;
        }

        @Override
        public String createQuery() {
            return variant == 0 ? "DELETE FROM `tUser` WHERE `id` = ?"
                    : "UPDATE OR ABORT `tUser` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`district` = ?,`block` = ?,`other` = ?,`note` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, User user) {
            if (variant == 0) {
                statement.bindLong(1, user.getId());
            } else {
                statement.bindLong(bindRow(statement, user), user.getId());
            }
        }
    }
}
