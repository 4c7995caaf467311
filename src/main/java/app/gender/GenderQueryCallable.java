package app.gender;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Gender;

/**
 * Room query Callable over tGender: kind 0 returns every row of the query as a list, any other kind
 * the first row or null. Null code or label columns stay null. The query is released when the
 * Callable is collected.
 */
public final class GenderQueryCallable implements Callable<Object> {
    public final GenderDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public GenderQueryCallable(GenderDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            ArrayList<Gender> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                rows.add(new Gender(cursor.getInt(idIndex), code, label));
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
