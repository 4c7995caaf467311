package app.workingday;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.WorkingDay;

/**
 * Query callable of tWorkingDays (compact form of WorkingDayQueryCallable, which stays out of the
 * build): mode 0 maps every row to a list, mode 1 the first row (null when none), any other mode
 * reads the first column of the first row as a count (0 when empty).
 */
public final class WorkingDayRowQuery implements Callable<Object> {
    public final int mode;
    public final WorkingDayDao dao;
    public final RoomSQLiteQuery query;

    public WorkingDayRowQuery(WorkingDayDao dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected final void finalize() {
        query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
            if (mode == 0) {
                ArrayList<WorkingDay> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(read(cursor));
                }
                return result;
            }
            if (mode == 1) {
                return cursor.moveToFirst() ? read(cursor) : null;
            }
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
        }
    }

    /** One row: year read as short and narrowed to byte; NULL months and texts stay null. */
    public static WorkingDay read(Cursor cursor) {
        String[] names = {"jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb", "mar", "apr", "may"};
        Double[] months = new Double[12];
        for (int i = 0; i < 12; i++) {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            months[i] = cursor.isNull(column) ? null : cursor.getDouble(column);
        }
        return new WorkingDay(text(cursor, "id"), (byte) cursor.getShort(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
                months[0], months[1], months[2], months[3], months[4], months[5],
                months[6], months[7], months[8], months[9], months[10], months[11],
                text(cursor, "diwaliDate"), text(cursor, "cardMsg"), text(cursor, "resultDate"), text(cursor, "cardDate"));
    }

    private static String text(Cursor cursor, String name) {
        int column = CursorUtil.getColumnIndexOrThrow(cursor, name);
        return cursor.isNull(column) ? null : cursor.getString(column);
    }
}
