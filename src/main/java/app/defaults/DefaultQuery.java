/*
 * Runs a Room query on tDefault and maps its rows to DefaultValues objects. DefaultRepository
 * wraps instances in invalidation-tracker LiveData, which calls call() again whenever tDefault
 * changes. Each call opens a cursor on the DAO's database, resolves the seven column indexes by
 * name, maps the rows and closes the cursor before returning. finalize hands the query back to
 * Room when the object is collected.
 */
package app.defaults;

import app.model.DefaultValues;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class DefaultQuery implements Callable {
    // 0 reads all rows as a list, any other value reads the first row only
    public final int kind;
    /**
     * Supplies the RoomDatabase the cursor is opened on.
     */
    public final DefaultDao dao;
    public final RoomSQLiteQuery query;

    public DefaultQuery(DefaultDao dao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = dao;
        this.query = query;
    }

    /**
     * For kind 0 the result is an ArrayList, empty when nothing matches; otherwise it is one
     * DefaultValues, or null when no row comes back. For example, with WHERE id=? bound to 1 and
     * rows 1 and 2 stored, the second branch returns row 1.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so a table without any of these seven names fails before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
                    int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int fatherWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
                    int motherWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    // Sized from getCount so the list does not need to grow while rows are added.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Each text column is checked with isNull so SQL NULL stays Java null
                        // rather than being read as text; id is read with no such check.
                        String tongue = cursor.isNull(tongueIndex) ? null : cursor.getString(tongueIndex);
                        String medium = cursor.isNull(mediumIndex) ? null : cursor.getString(mediumIndex);
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        String fatherWork = cursor.isNull(fatherWorkIndex) ? null : cursor.getString(fatherWorkIndex);
                        String motherWork = cursor.isNull(motherWorkIndex) ? null : cursor.getString(motherWorkIndex);
                        list.add(new DefaultValues(id, tongue, medium, address, fatherWork, motherWork, cursor.isNull(castIndex) ? null : cursor.getString(castIndex)));
                    }
                    return list;
                } finally {
                    // Closes the cursor even when a column lookup or row read throws.
                    cursor.close();
                }
            default:
                Cursor rowCursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "id");
                    int tongueIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "tongue");
                    int mediumIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "medium");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "address");
                    int fatherWorkIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "fWork");
                    int motherWorkIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "mWork");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "cast");
                    DefaultValues familyInfo = null;
                    // moveToFirst is false on an empty result, which leaves familyInfo null; rows
                    // after the first are ignored.
                    if (rowCursor.moveToFirst()) {
                        int id = rowCursor.getInt(idIndex);
                        String tongue = rowCursor.isNull(tongueIndex) ? null : rowCursor.getString(tongueIndex);
                        String medium = rowCursor.isNull(mediumIndex) ? null : rowCursor.getString(mediumIndex);
                        String address = rowCursor.isNull(addressIndex) ? null : rowCursor.getString(addressIndex);
                        String fatherWork = rowCursor.isNull(fatherWorkIndex) ? null : rowCursor.getString(fatherWorkIndex);
                        String motherWork = rowCursor.isNull(motherWorkIndex) ? null : rowCursor.getString(motherWorkIndex);
                        String cast = null;
                        if (!rowCursor.isNull(castIndex)) {
                            cast = rowCursor.getString(castIndex);
                        }
                        familyInfo = new DefaultValues(id, tongue, medium, address, fatherWork, motherWork, cast);
                    }
                    return familyInfo;
                } finally {
                    rowCursor.close();
                }
        }
    }

    /**
     * Releases the query back to Room's shared pool once the object is collected; both branches do
     * the same thing, so kind makes no difference here.
     */
    @Override // java.lang.Object
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery sqlQuery = this.query;
        switch (i) {
            case 0:
                sqlQuery.release();
                return;
            default:
                sqlQuery.release();
                return;
        }
    }
}
