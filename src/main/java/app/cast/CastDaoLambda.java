/*
 * Callable run by Room to read the tCast table: call queries through the DAO's database, turns
 * every row into a Cast by column name, then returns either the whole list or only its first
 * element, depending on kind.
 */
package app.cast;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Cast;

/**
 * Room query Callable over tCast: kind 0 returns every row as a list, kind 1 the first row or null.
 * The query is released when the Callable is collected.
 */
public final class CastDaoLambda implements Callable<Object> {
    public final CastDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public CastDaoLambda(CastDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            // Sized from the cursor's row count; for kind 1 all rows are still read before the
            // first is picked.
            ArrayList<Cast> casts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                casts.add(new Cast(cursor.getInt(idIndex), cursor.getString(castIndex), cursor.getString(labelIndex)));
            }
            if (kind == 0) {
                return casts;
            }
            // Kind 1 on an empty table gives null, for example when no caste has been saved yet.
            return casts.isEmpty() ? null : casts.get(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
