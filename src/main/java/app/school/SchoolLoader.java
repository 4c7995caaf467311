/*
 * Runs a prepared Room query against the database held by SchoolDao and turns the cursor into a
 * result chosen by variant. Variant 0 maps the first row to a School, or returns null when no row
 * comes back. Any other value returns the integer in the first column of the first row, boxed as
 * an Integer. The loader keeps the query and releases it only when the loader is finalized, so
 * call() can run more than once.
 */
package app.school;

import android.database.Cursor;
import app.model.School;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SchoolLoader implements Callable {
    public final int variant;
    public final SchoolDao database;
    public final RoomSQLiteQuery query;

    public SchoolLoader(SchoolDao database, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.database = database;
        this.query = query;
    }

    /**
     * call() never releases the query, so it stays usable until the garbage collector finalizes
     * this object; other holders of the same query must not use it after that.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    School school;
                    // DBUtil.query runs here without copying the cursor and without a cancellation
                    // signal. The finally block closes the cursor even if mapping throws.
                    Cursor cursor = DBUtil.query((RoomDatabase) this.database.__db, this.query, false, null);
                    try {
                        // Indices are looked up by column name, so the column order of the query
                        // does not matter. A missing column throws before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int udiseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "udise");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int clusterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cluster");
                        int bitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bit");
                        int blockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block");
                        int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
                        int hm1Index = CursorUtil.getColumnIndexOrThrow(cursor, "hm1");
                        int hm2Index = CursorUtil.getColumnIndexOrThrow(cursor, "hm2");
                        int orgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "org");
                        int mottoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "motto");
                        int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                        // Only the first row is read; any further rows the query returns are
                        // ignored.
                        if (cursor.moveToFirst()) {
                            int id = cursor.getInt(idIndex);
                            // Each text column is checked with isNull first, so a SQL NULL becomes
                            // a Java null rather than whatever getString would give.
                            String udise = cursor.isNull(udiseIndex) ? null : cursor.getString(udiseIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String cluster = cursor.isNull(clusterIndex) ? null : cursor.getString(clusterIndex);
                            String bit = cursor.isNull(bitIndex) ? null : cursor.getString(bitIndex);
                            String block = cursor.isNull(blockIndex) ? null : cursor.getString(blockIndex);
                            String district = cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex);
                            String hm1 = cursor.isNull(hm1Index) ? null : cursor.getString(hm1Index);
                            String hm2 = cursor.isNull(hm2Index) ? null : cursor.getString(hm2Index);
                            String org = cursor.isNull(orgIndex) ? null : cursor.getString(orgIndex);
                            // Constructor arguments follow the column order from id through
                            // address; motto and address are read inline here.
                            school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, cursor.isNull(mottoIndex) ? null : cursor.getString(mottoIndex), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex));
                        } else {
                            school = null;
                        }
                    } finally {
                        cursor.close();
                    }
                    return school;
                }
            default:
                {
                    // Single-column count query; 0 when no row comes back
                    Cursor cursor = DBUtil.query((RoomDatabase) this.database.__db, this.query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                    }
                }
        }
    }
}
