/*
 * Runs a prepared RoomSQLiteQuery against the owning DAO's database and turns tTalvivia rows into
 * Allotment objects. With kind 0, call returns every row as a list; with any other kind it returns
 * only the first row, or null when there is none. Both readers find the eighteen columns by name,
 * read them through a cursor that a finally block closes, and map NULL text and mark columns to
 * null. The query object stays with this callable and is released back to Room only in finalize.
 */
package app.talvivia;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import app.model.Allotment;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TalviviaFetchCallable implements Callable {
    // 0: all matching rows, otherwise the first row only
    public final int kind;
    public final TalviviaDao owner;
    public final RoomSQLiteQuery query;

    /**
     * Any kind other than 0 selects the single-row reader.
     */
    public TalviviaFetchCallable(TalviviaDao owner,RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Releasing returns the query to Room's shared pool. Because this happens only at garbage
     * collection, call can run more than once with the same query before then.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0: {
                this.query.release();
            }break;
            default: {
                this.query.release();
            }break;
        }
    }

    private Allotment querySingle() {
        Allotment allotment;
        Cursor query;
        // false skips copying the cursor into memory, and null supplies no cancellation signal.
        query = DBUtil.query((RoomDatabase) owner.database, this.query, false, null);
        try {
            // Looking columns up by name means SELECT column order does not matter, but a missing
            // column throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "classId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sem");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "std");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "div");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "sub");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fe1");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fe2");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "fe3");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "fe4");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "fe5");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fe6");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "fe7");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "fe8");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "se1");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "se2");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "se3");
            // Only the first row is used; an empty result yields null instead of an exception.
            if (query.moveToFirst()) {
                allotment = new Allotment(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        (byte) query.getShort(columnIndexOrThrow3),
                        (byte) query.getShort(columnIndexOrThrow4),
                        (byte) query.getShort(columnIndexOrThrow5),
                        (byte) query.getShort(columnIndexOrThrow6),
                        (byte) query.getShort(columnIndexOrThrow7),
                        query.isNull(columnIndexOrThrow8) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow8)),
                        query.isNull(columnIndexOrThrow9) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow9)),
                        query.isNull(columnIndexOrThrow10) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow10)),
                        query.isNull(columnIndexOrThrow11) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow11)),
                        query.isNull(columnIndexOrThrow12) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow12)),
                        query.isNull(columnIndexOrThrow13) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow13)),
                        query.isNull(columnIndexOrThrow14) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow14)),
                        query.isNull(columnIndexOrThrow15) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow15)),
                        query.isNull(columnIndexOrThrow16) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow16)),
                        query.isNull(columnIndexOrThrow17) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow17)),
                        query.isNull(columnIndexOrThrow18) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow18)));
            } else {
                allotment = null;
            }
            return allotment;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or the constructor
            // throws.
            query.close();
        }
    }
    private List queryList() {
        Cursor query;
        query = DBUtil.query((RoomDatabase) owner.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "classId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sem");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "std");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "div");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "sub");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fe1");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fe2");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "fe3");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "fe4");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "fe5");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fe6");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "fe7");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "fe8");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "se1");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "se2");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "se3");
            // The list is sized to the row count up front, so adding every row needs no regrowth.
            final ArrayList list = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. An empty
            // result gives an empty list, never null.
            while (query.moveToNext()) {
                String id;
                if(query.isNull(columnIndexOrThrow)){
                    id=null;
                }else{
                    id=query.getString(columnIndexOrThrow);
                }

                String classId;
                if(query.isNull(columnIndexOrThrow2)){
                    classId=null;
                }else{
                    classId=query.getString(columnIndexOrThrow2);
                }
                // Same mapping and narrowing as the single-row reader; here the conditional boxes
                // the nullable bytes automatically instead of going through Byte.valueOf.
                list.add(new Allotment(id,
                        classId,
                        (byte)query.getShort(columnIndexOrThrow3),
                        (byte)query.getShort(columnIndexOrThrow4),
                        (byte)query.getShort(columnIndexOrThrow5),
                        (byte)query.getShort(columnIndexOrThrow6),
                        (byte)query.getShort(columnIndexOrThrow7),
                        query.isNull(columnIndexOrThrow8) ? null : (byte)query.getShort(columnIndexOrThrow8),
                        query.isNull(columnIndexOrThrow9) ? null : (byte)query.getShort(columnIndexOrThrow9),
                        query.isNull(columnIndexOrThrow10) ? null : (byte)query.getShort(columnIndexOrThrow10),
                        query.isNull(columnIndexOrThrow11) ? null : (byte)query.getShort(columnIndexOrThrow11),
                        query.isNull(columnIndexOrThrow12) ? null : (byte)query.getShort(columnIndexOrThrow12),
                        query.isNull(columnIndexOrThrow13) ? null : (byte)query.getShort(columnIndexOrThrow13),
                        query.isNull(columnIndexOrThrow14) ? null : (byte)query.getShort(columnIndexOrThrow14),
                        query.isNull(columnIndexOrThrow15) ? null : (byte)query.getShort(columnIndexOrThrow15),
                        query.isNull(columnIndexOrThrow16) ? null : (byte)query.getShort(columnIndexOrThrow16),
                        query.isNull(columnIndexOrThrow17) ? null : (byte)query.getShort(columnIndexOrThrow17),
                        query.isNull(columnIndexOrThrow18) ? null : (byte)query.getShort(columnIndexOrThrow18)));
            }
            return list;
        } finally {
            query.close();
        }
    }


    /**
     * The return type is Object, so callers must cast to List or Allotment according to the kind
     * they chose.
     */
    @Override
    public final Object call()  {
        switch (kind){
            case 0:return this.queryList();
            default:return this.querySingle();
        }
    }
}
