/*
 * Builds the SQL and binds the parameters for deleting or updating a User row in tUser, with
 * variant choosing which. Room's EntityDeletionOrUpdateAdapter calls createQuery() to prepare the
 * statement and bind() for each entity. bind() hands the User to bindValues(), which fills the
 * 1-based placeholders to match the query of the same variant.
 */
package app.school2;

import app.model.User;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class UserDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, any other value updates the whole row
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

    public UserDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    public final void bindValues(SupportSQLiteStatement statement, User user) {
        int i = this.variant;
        if (i == 0) {
            // The delete query has one placeholder: the id in its WHERE clause.
            statement.bindLong(1, user.getId());
        } else {
            statement.bindLong(1, user.getId());
            // Placeholders 2 to 8 follow the SET column order, and a null field is bound as SQL
            // NULL.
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
            // Placeholder 9 is the WHERE id. It comes from the same getId() as placeholder 1, so
            // the row is matched by its current id and its id is rewritten to the same value.
            statement.bindLong(9, user.getId());
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tUser` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation back out this statement and raise an
                // error. Inside TransactionCallable, that error skips setTransactionSuccessful.
                return "UPDATE OR ABORT `tUser` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`district` = ?,`block` = ?,`other` = ?,`note` = ? WHERE `id` = ?";
        }
    }
}
