package app.substitute;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Substitute;

/**
 * Room query Callable over tSubstitute: maps every row (id, male, female, medium) of the query to
 * a Substitute; both kinds return the whole list. The query is released when the Callable is
 * collected.
 */
public final class SubstituteQueryCallable implements Callable<ArrayList<Substitute>> {
    public final SubstituteDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SubstituteQueryCallable(SubstituteDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public ArrayList<Substitute> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int maleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "male");
            int femaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "female");
            int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            ArrayList<Substitute> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String male = cursor.isNull(maleIndex) ? null : cursor.getString(maleIndex);
                String female = cursor.isNull(femaleIndex) ? null : cursor.getString(femaleIndex);
                Byte medium = cursor.isNull(mediumIndex) ? null : Byte.valueOf((byte) cursor.getShort(mediumIndex));
                rows.add(new Substitute(cursor.getInt(idIndex), male, female, medium));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
