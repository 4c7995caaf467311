package app.talvivia;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Allotment;

/**
 * Reads tTalvivia rows from a prepared query, in compact form (the R8-inlined
 * TalviviaFetchCallable stays out of the build). kind 0 returns every row as a list; any other
 * kind returns the first row or null. A NULL mark stays null. The query is released when this
 * object is collected, so LiveData can run it again.
 */
public final class TalviviaRowQuery implements Callable<Object> {
    public final TalviviaDao owner;
    public final RoomSQLiteQuery query;
    public final int kind;

    public TalviviaRowQuery(TalviviaDao owner, RoomSQLiteQuery query, int kind) {
        this.owner = owner;
        this.query = query;
        this.kind = kind;
    }

    static Allotment read(Cursor c) {
        return new Allotment(string(c, "id"), string(c, "classId"), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "year")),
                (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "sem")), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "std")),
                (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "div")), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "sub")),
                mark(c, "fe1"), mark(c, "fe2"), mark(c, "fe3"), mark(c, "fe4"), mark(c, "fe5"), mark(c, "fe6"), mark(c, "fe7"), mark(c, "fe8"),
                mark(c, "se1"), mark(c, "se2"), mark(c, "se3"));
    }

    static String string(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getString(i);
    }

    static Byte mark(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : Byte.valueOf((byte) c.getShort(i));
    }

    @Override
    public final Object call() {
        Cursor c = DBUtil.query((RoomDatabase) owner.database, query, false, null);
        try {
            if (kind != 0) {
                return c.moveToFirst() ? read(c) : null;
            }
            ArrayList<Allotment> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                list.add(read(c));
            }
            return list;
        } finally {
            c.close();
        }
    }

    @Override
    protected final void finalize() {
        query.release();
    }
}
