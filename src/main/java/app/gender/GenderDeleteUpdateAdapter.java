package app.gender;

import app.model.Gender;
import z1.y_2;

/**
 * Binds and issues per-row delete or update statements for tGender.
 */
public final class GenderDeleteUpdateAdapter extends z1.f_2 {
    // 0 deletes by id, anything else updates the row
    public final int mode;

    public GenderDeleteUpdateAdapter(y_2 database, int mode){
        super(database, 0);
        this.mode = mode;
    }

    @Override
    public final void H(c2.h_2 statement, Object value) {
        bind(statement, (Gender) value);
    }

    public final void bind(c2.h_2 statement, Gender value) {
        switch (this.mode) {
            case 0:
                // Delete needs only the id placeholder.
                statement.z(1, (long)value.getId());
                return;
            default:
                statement.z(1, (long)value.getId());
                if(value.getGenderCode() == null) {
                    statement.G(2);
                } else {
                    statement.x(2, value.getGenderCode());
                }

                if(value.getGenderLabel() == null) {
                    statement.G(3);
                } else {
                    statement.x(3, value.getGenderLabel());
                }

                // The fourth placeholder is the WHERE id, bound from the same getId, so an update
                // never changes a row's id.
                statement.z(4, (long)value.getId());
                return;
        }
    }

    @Override
    public final String o() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `tGender` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict fail this statement instead of replacing or
                // skipping the row.
                return "UPDATE OR ABORT `tGender` SET `id` = ?,`code` = ?,`label` = ? WHERE `id` = ?";
        }
    }
}
