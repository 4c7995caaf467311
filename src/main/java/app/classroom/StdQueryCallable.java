package app.classroom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Std;

/**
 * Runs one prepared tStd query for a LiveData of the class view model: kind 0 gives one class (or
 * null), kind 1 a list of classes, any other kind a count. (It takes the place of StdQueryTask,
 * which stays out of the build.)
 */
public final class StdQueryCallable implements Callable<Object> {
    public final StdDao owner;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public StdQueryCallable(StdDao owner, RoomSQLiteQuery statement, int kind) {
        this.owner = owner;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) owner.db, statement, false, null);
        try {
            switch (kind) {
                case 0:
                    return cursor.moveToFirst() ? readStd(cursor) : null;
                case 1:
                    ArrayList<Std> stds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        stds.add(readStd(cursor));
                    }
                    return stds;
                default:
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
            }
        } finally {
            cursor.close();
        }
    }

    /** The LiveData runs the query again on every change of tStd, so it is released only here. */
    @Override
    protected void finalize() {
        statement.release();
    }

    /** One row of tStd; year, std and div are narrowed to byte like the other row mappers. */
    static Std readStd(Cursor c) {
        int teacher1 = c.getColumnIndexOrThrow("teacher1");
        int teacher2 = c.getColumnIndexOrThrow("teacher2");
        return new Std(text(c, "id"),
                (byte) c.getShort(c.getColumnIndexOrThrow("year")),
                (byte) c.getShort(c.getColumnIndexOrThrow("std")),
                (byte) c.getShort(c.getColumnIndexOrThrow("div")),
                text(c, "label"),
                c.isNull(teacher1) ? null : c.getInt(teacher1),
                c.isNull(teacher2) ? null : c.getInt(teacher2),
                text(c, "info"));
    }

    private static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }
}
