package app.school2;

import app.model.User;

import c2.h_2;
import z1.RoomDatabase;
import z1.f_2;

/**
 * Binds a User for a delete by id (variant 0) or an update of every column (any other value).
 */
public final class UserDeleteUpdateAdapter extends f_2 {
    // 0 deletes by id, any other value updates the whole row
    public final int variant;

    @Override
    public final void H(h_2 statement, Object entity) {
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
        super(database, 0);
        this.variant = i;
    }

    /**
     * The delete has one placeholder, so it binds only the id. The update binds the eight SET
     * values at 1 to 8 and then the id again for the WHERE clause.
     */
    public final void bindValues(h_2 statement, User user) {
        int i = this.variant;
        if (i == 0) {
            statement.z(1, user.getId());
        } else {
            statement.z(1, user.getId());
            if (user.getName() == null) {
                statement.G(2);
            } else {
                statement.x(2, user.getName());
            }
            if (user.getPhone() == null) {
                statement.G(3);
            } else {
                statement.x(3, user.getPhone());
            }
            if (user.getEmail() == null) {
                statement.G(4);
            } else {
                statement.x(4, user.getEmail());
            }
            if (user.getDistrict() == null) {
                statement.G(5);
            } else {
                statement.x(5, user.getDistrict());
            }
            if (user.getBlock() == null) {
                statement.G(6);
            } else {
                statement.x(6, user.getBlock());
            }
            if (user.getOther() == null) {
                statement.G(7);
            } else {
                statement.x(7, user.getOther());
            }
            if (user.getNote() == null) {
                statement.G(8);
            } else {
                statement.x(8, user.getNote());
            }
            // Index 9 is the WHERE id. Because the same id also goes to SET at index 1, an update
            // never moves a row to another id.
            statement.z(9, user.getId());
        }
    }

    @Override
    public final String o() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tUser` WHERE `id` = ?";
            default:
                // On a constraint failure, OR ABORT undoes this statement and reports an error.
                return "UPDATE OR ABORT `tUser` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`district` = ?,`block` = ?,`other` = ?,`note` = ? WHERE `id` = ?";
        }
    }
}
