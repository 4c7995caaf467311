package app.defaults;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.DefaultValues;

/**
 * Room query Callable over tDefault: kind 0 maps every row to a list of DefaultValues, any other
 * kind only the first row (null until a row exists). The query is released when the Callable is
 * collected.
 */
public final class DefaultQueryCallable implements Callable<Object> {
    public final DefaultDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public DefaultQueryCallable(DefaultDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tongue = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
            int medium = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            int address = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int fatherWork = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
            int motherWork = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
            int cast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            ArrayList<DefaultValues> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new DefaultValues(cursor.getInt(id), text(cursor, tongue), text(cursor, medium), text(cursor, address),
                        text(cursor, fatherWork), text(cursor, motherWork), text(cursor, cast)));
            }
            if (kind == 0) {
                return rows;
            }
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            cursor.close();
        }
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
