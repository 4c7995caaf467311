package app.workingday;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.WorkingDay;

/**
 * Insert adapter of tWorkingDays (compact form of WorkingDayInsertAdapter, which stays out of the
 * build): mode 0 INSERT OR IGNORE, any other mode INSERT OR REPLACE; both bind the 18 columns.
 */
public final class WorkingDayRowInsertAdapter extends EntityInsertionAdapter<WorkingDay> {
    public final int mode;

    public WorkingDayRowInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        return (mode == 0 ? "INSERT OR IGNORE" : "INSERT OR REPLACE")
                + " INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WorkingDay entity) {
        bindRow(statement, entity);
    }

    /** Binds id, year, June..May, diwaliDate, cardMsg, resultDate and cardDate to 1..18. */
    public static void bindRow(SupportSQLiteStatement statement, WorkingDay entity) {
        bindText(statement, 1, entity.getId());
        statement.bindLong(2, entity.getYear());
        Double[] months = {entity.getJun(), entity.getJul(), entity.getAug(), entity.getSep(), entity.getOct(), entity.getNov(),
                entity.getDec(), entity.getJan(), entity.getFeb(), entity.getMar(), entity.getApr(), entity.getMay()};
        for (int i = 0; i < months.length; i++) {
            if (months[i] == null) {
                statement.bindNull(3 + i);
            } else {
                statement.bindDouble(3 + i, months[i]);
            }
        }
        bindText(statement, 15, entity.getDiwaliDate());
        bindText(statement, 16, entity.getCardMessage());
        bindText(statement, 17, entity.getResultDate());
        bindText(statement, 18, entity.getCardAgeDate());
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
