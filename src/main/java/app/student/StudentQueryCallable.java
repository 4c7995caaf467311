package app.student;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Student;

/**
 * Runs one prepared tStudent query for a LiveData of the student view model. The kind says what
 * the query returns: 0 one student (or null), 6, 7 and 9 a count, every other kind a list of
 * students. (It takes the place of StudentLoader, whose seven inlined copies of the row mapping
 * stay out of the build.)
 */
public final class StudentQueryCallable implements Callable<Object> {
    public final StudentDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public StudentQueryCallable(StudentDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
            switch (kind) {
                case 6:
                case 7:
                case 9:
                    // COUNT(id) always gives one row.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
                case 0:
                    return cursor.moveToFirst() ? readStudent(cursor) : null;
                default:
                    ArrayList<Student> students = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        students.add(readStudent(cursor));
                    }
                    return students;
            }
        } finally {
            cursor.close();
        }
    }

    /** The LiveData runs the query again on every change of tStudent, so it is released only here. */
    @Override
    protected void finalize() {
        query.release();
    }

    /** One row of tStudent; the columns are found by name, so the order of SELECT * does not matter. */
    static Student readStudent(Cursor c) {
        return new Student(
                text(c, "id"), text(c, "name"),
                (byte) c.getShort(c.getColumnIndexOrThrow("std")), (byte) c.getShort(c.getColumnIndexOrThrow("div")),
                smallNumber(c, "roll1"), smallNumber(c, "roll2"),
                text(c, "gender"), text(c, "category"), text(c, "reg"),
                (byte) c.getShort(c.getColumnIndexOrThrow("year")),
                text(c, "fName"), text(c, "fPhone"), text(c, "fWork"),
                text(c, "mName"), text(c, "mPhone"), text(c, "mWork"),
                text(c, "tongue"), text(c, "medium"), text(c, "dob"), text(c, "address"),
                number(c, "weight1"), number(c, "height1"), number(c, "weight2"), number(c, "height2"),
                text(c, "saralId"), text(c, "minority"), text(c, "uid"), text(c, "birthPlace"),
                text(c, "cast"), text(c, "religion"), text(c, "account"), text(c, "branch"),
                text(c, "ifsc"), text(c, "doa"), text(c, "blood"));
    }

    private static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    private static Byte smallNumber(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : (byte) c.getShort(index);
    }

    private static Integer number(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getInt(index);
    }
}
