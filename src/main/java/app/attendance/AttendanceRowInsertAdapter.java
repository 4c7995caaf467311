package app.attendance;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Attendance;

/**
 * Insert adapter of tAttendance (compact form of AttendanceInsertAdapter, which stays out of the
 * build): mode 0 INSERT OR IGNORE, any other mode INSERT OR REPLACE; both bind the 16 columns.
 */
public final class AttendanceRowInsertAdapter extends EntityInsertionAdapter<Attendance> {
    public final int mode;

    public AttendanceRowInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        return (mode == 0 ? "INSERT OR IGNORE" : "INSERT OR REPLACE")
                + " INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Attendance entity) {
        bindRow(statement, entity);
    }

    /** Binds id, year, std, div and June..May to placeholders 1..16; a null month binds NULL. */
    public static void bindRow(SupportSQLiteStatement statement, Attendance entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getYear());
        statement.bindLong(3, entity.getStd());
        statement.bindLong(4, entity.getDiv());
        Double[] months = {entity.getJun(), entity.getJul(), entity.getAug(), entity.getSep(), entity.getOct(), entity.getNov(),
                entity.getDec(), entity.getJan(), entity.getFeb(), entity.getMar(), entity.getApr(), entity.getMay()};
        for (int i = 0; i < months.length; i++) {
            if (months[i] == null) {
                statement.bindNull(5 + i);
            } else {
                statement.bindDouble(5 + i, months[i]);
            }
        }
    }
}
