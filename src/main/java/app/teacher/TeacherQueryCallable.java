package app.teacher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.ClassTeacher;

/**
 * Room query Callable over tTeacher: kind 0 maps every row to a list, kind 1 reads one integer (a
 * count; an empty result counts as 0), any other kind maps only the first row (null when none).
 * The query is released when the Callable is collected.
 */
public final class TeacherQueryCallable implements Callable<Object> {
    public final TeacherDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public TeacherQueryCallable(TeacherDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (kind == 1) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            ArrayList<ClassTeacher> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                rows.add(new ClassTeacher(cursor.getInt(idIndex), name, (byte) cursor.getShort(yearIndex), (byte) cursor.getShort(genderIndex)));
            }
            if (kind == 0) {
                return rows;
            }
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
