/*
 * Runs a prepared Room query and turns its cursor into a result chosen by mode: a list of
 * WorkingDay objects, a single WorkingDay or null, or an Integer count. Each mode opens its own
 * cursor through DBUtil, against the database held by the DAO. Each mode closes the cursor in a
 * finally block, so it is released even when a column lookup or a read throws. The query object is
 * released only in finalize, not after call returns. Row decoding maps each tWorkingDays column by
 * name into the WorkingDay constructor in a fixed argument order.
 */
package app.workingday;

import app.model.WorkingDay;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class WorkingDayQueryCallable implements Callable {
    // 0 loads all rows, 1 loads the first row, anything else reads a count.
    public final int switchingField;
    public final WorkingDayDao database;
    public final RoomSQLiteQuery query;

    /**
     * Only the DAO's database field is read later, and it is cast to RoomDatabase each time a
     * query runs.
     */
    public WorkingDayQueryCallable(WorkingDayDao workingDayDao, RoomSQLiteQuery sqlQuery, int n) {
        this.switchingField = n;
        this.database = workingDayDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.switchingField) {
            case 0: {
                // false tells DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query((RoomDatabase) this.database.database, this.query, false, null);
                ArrayList<WorkingDay> workingDays;
                try {
                    // Indexes are looked up by column name once, before the loop;
                    // getColumnIndexOrThrow throws if the result lacks any of the eighteen
                    // columns, and the finally block still closes the cursor.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int junColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
                    int julColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
                    int augColumn = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
                    int sepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
                    int octColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
                    int novColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
                    int decColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
                    int janColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
                    int febColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
                    int marColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
                    int aprColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
                    int mayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "may");
                    int diwaliDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "diwaliDate");
                    int cardMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
                    int resultDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resultDate");
                    int cardDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardDate");
                    // The list is presized to the cursor's row count; an empty result gives an
                    // empty list, never null.
                    workingDays = new ArrayList<WorkingDay>(cursor.getCount());
                    // The cursor starts before the first row, so each pass reads exactly one row
                    // and the loop ends after the last one.
                    while (cursor.moveToNext()) {
                        // A NULL id becomes null rather than an empty string, matching how the
                        // adapters bind a null id.
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        // The cast to byte keeps only the low 8 bits, so a stored 300 reads back
                        // as 44 and 200 as -56.
                        byte year = (byte) cursor.getShort(yearColumn);
                        // Each month is boxed only when it is non-NULL, so a NULL column stays
                        // null instead of becoming 0.0.
                        Double jun = cursor.isNull(junColumn) ? null : Double.valueOf(cursor.getDouble(junColumn));
                        Double jul = cursor.isNull(julColumn) ? null : Double.valueOf(cursor.getDouble(julColumn));
                        Double aug = cursor.isNull(augColumn) ? null : Double.valueOf(cursor.getDouble(augColumn));
                        Double sep = cursor.isNull(sepColumn) ? null : Double.valueOf(cursor.getDouble(sepColumn));
                        Double oct = cursor.isNull(octColumn) ? null : Double.valueOf(cursor.getDouble(octColumn));
                        Double nov = cursor.isNull(novColumn) ? null : Double.valueOf(cursor.getDouble(novColumn));
                        Double dec = cursor.isNull(decColumn) ? null : Double.valueOf(cursor.getDouble(decColumn));
                        Double jan = cursor.isNull(janColumn) ? null : Double.valueOf(cursor.getDouble(janColumn));
                        Double feb = cursor.isNull(febColumn) ? null : Double.valueOf(cursor.getDouble(febColumn));
                        Double mar = cursor.isNull(marColumn) ? null : Double.valueOf(cursor.getDouble(marColumn));
                        Double apr = cursor.isNull(aprColumn) ? null : Double.valueOf(cursor.getDouble(aprColumn));
                        Double may = cursor.isNull(mayColumn) ? null : Double.valueOf(cursor.getDouble(mayColumn));
                        String diwaliDate = cursor.isNull(diwaliDateColumn) ? null : cursor.getString(diwaliDateColumn);
                        String cardMessage = cursor.isNull(cardMessageColumn) ? null : cursor.getString(cardMessageColumn);
                        String resultDate = cursor.isNull(resultDateColumn) ? null : cursor.getString(resultDateColumn);
                        String cardDate;
                        if (cursor.isNull(cardDateColumn)) {
                            cardDate = null;
                        } else {
                            cardDate = cursor.getString(cardDateColumn);
                        }
                        // Constructor arguments follow the table order: id, year, June through
                        // May, then the four text values.
                        WorkingDay workingDay = new WorkingDay(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may, diwaliDate, cardMessage, resultDate, cardDate);
                        workingDays.add(workingDay);
                    }
                } finally {
                    // Closing in finally releases the cursor on a normal return and on an
                    // exception from a column lookup or a read.
                    cursor.close();
                }
                // workingDays is assigned inside try; if an exception escapes, finally closes the
                // cursor and nothing is returned.
                return workingDays;
            }
            case 1: {
                // Mode 1 repeats the column lookup of mode 0 but reads at most one row.
                Cursor cursor = DBUtil.query((RoomDatabase) this.database.database, this.query, false, null);
                WorkingDay workingDay;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int junColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
                    int julColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
                    int augColumn = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
                    int sepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
                    int octColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
                    int novColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
                    int decColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
                    int janColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
                    int febColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
                    int marColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
                    int aprColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
                    int mayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "may");
                    int diwaliDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "diwaliDate");
                    int cardMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
                    int resultDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resultDate");
                    int cardDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardDate");
                    // Only the first row is read: an empty result makes workingDay null, and any
                    // further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        byte year = (byte) cursor.getShort(yearColumn);
                        Double jun = cursor.isNull(junColumn) ? null : Double.valueOf(cursor.getDouble(junColumn));
                        Double jul = cursor.isNull(julColumn) ? null : Double.valueOf(cursor.getDouble(julColumn));
                        Double aug = cursor.isNull(augColumn) ? null : Double.valueOf(cursor.getDouble(augColumn));
                        Double sep = cursor.isNull(sepColumn) ? null : Double.valueOf(cursor.getDouble(sepColumn));
                        Double oct = cursor.isNull(octColumn) ? null : Double.valueOf(cursor.getDouble(octColumn));
                        Double nov = cursor.isNull(novColumn) ? null : Double.valueOf(cursor.getDouble(novColumn));
                        Double dec = cursor.isNull(decColumn) ? null : Double.valueOf(cursor.getDouble(decColumn));
                        Double jan = cursor.isNull(janColumn) ? null : Double.valueOf(cursor.getDouble(janColumn));
                        Double feb = cursor.isNull(febColumn) ? null : Double.valueOf(cursor.getDouble(febColumn));
                        Double mar = cursor.isNull(marColumn) ? null : Double.valueOf(cursor.getDouble(marColumn));
                        Double apr = cursor.isNull(aprColumn) ? null : Double.valueOf(cursor.getDouble(aprColumn));
                        Double may = cursor.isNull(mayColumn) ? null : Double.valueOf(cursor.getDouble(mayColumn));
                        String diwaliDate = cursor.isNull(diwaliDateColumn) ? null : cursor.getString(diwaliDateColumn);
                        String cardMessage = cursor.isNull(cardMessageColumn) ? null : cursor.getString(cardMessageColumn);
                        String resultDate = cursor.isNull(resultDateColumn) ? null : cursor.getString(resultDateColumn);
                        String cardDate = cursor.isNull(cardDateColumn) ? null : cursor.getString(cardDateColumn);
                        workingDay = new WorkingDay(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may, diwaliDate, cardMessage, resultDate, cardDate);
                    } else {
                        workingDay = null;
                    }
                } finally {
                    cursor.close();
                }
                return workingDay;
            }
            default: {
                // The count mode reads by position and does no column-name lookup, so the query's
                // first column must hold the number.
                Cursor cursor = DBUtil.query((RoomDatabase) this.database.database, this.query, false, null);
                try {
                    // Column 0 of the first row is the count; an empty result yields 0 rather than
                    // null, so callers always get an Integer.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Modes 0, 1 and every other value each end in exactly one release, so the query is
        // released once whatever mode was set.
        switch (this.switchingField) {
            default:
                this.query.release();
                return;
            case 0:
                this.query.release();
                return;
            case 1: 
        }
        this.query.release();
    }
}
