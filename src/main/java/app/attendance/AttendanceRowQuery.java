package app.attendance;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Attendance;

/**
 * Query callable of tAttendance (compact form of AttendanceQueryCallable, which stays out of the
 * build): mode 0 maps every row to a list, any other mode only the first row (null when none).
 */
public final class AttendanceRowQuery implements Callable<Object> {
    public final int mode;
    public final AttendanceDao dao;
    public final RoomSQLiteQuery statement;

    public AttendanceRowQuery(AttendanceDao dao, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
        try {
            if (mode != 0) {
                return cursor.moveToFirst() ? read(cursor) : null;
            }
            ArrayList<Attendance> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** One row: year, std and div are read as short and narrowed to byte; a NULL month stays null. */
    public static Attendance read(Cursor cursor) {
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        String[] names = {"jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb", "mar", "apr", "may"};
        Double[] months = new Double[12];
        for (int i = 0; i < 12; i++) {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            months[i] = cursor.isNull(column) ? null : cursor.getDouble(column);
        }
        return new Attendance(cursor.isNull(id) ? null : cursor.getString(id),
                (byte) cursor.getShort(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
                (byte) cursor.getShort(CursorUtil.getColumnIndexOrThrow(cursor, "std")),
                (byte) cursor.getShort(CursorUtil.getColumnIndexOrThrow(cursor, "div")),
                months[0], months[1], months[2], months[3], months[4], months[5],
                months[6], months[7], months[8], months[9], months[10], months[11]);
    }
}
