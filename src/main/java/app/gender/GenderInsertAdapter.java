package app.gender;

import app.model.Gender;
import z1.y_2;

/**
 * Binds a Gender to the three placeholders in column order id, code, label.
 */
public final class GenderInsertAdapter extends z1.f_2{
    // 0 ignores conflicting rows, anything else replaces them
    public final int mode;

    public GenderInsertAdapter(y_2 database, int mode){
        super(database, 1);
        this.mode = mode;
    }

    @Override
    public final void H(c2.h_2 statement, Object value) {
        bind(statement, (Gender) value);
    }

    public final void bind(c2.h_2 statement, Gender value) {
        // Placeholder indexes start at 1 and must match the column list in o().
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

    }

    @Override
    public final String o() {
        switch (this.mode) {
            case 0:
                // IGNORE silently skips a row that conflicts with an existing one. REPLACE
                // overwrites it.
                return "INSERT OR IGNORE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
        }
    }
}
