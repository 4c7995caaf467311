package app.workingday;

import app.model.WorkingDay;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import da.h_2;
import app.evaluation.l_2;
import z1.b0_2;
import z1.y_2;

/**
 * Runs one prepared query on the database and maps the result into the shape the mode selects.
 * Every mode closes its cursor before returning.
 */
public final class WorkingDayQueryCallable implements Callable {
    // 0 loads all rows, 1 loads the first row, anything else reads a count.
    public final int switchingField;
    public final WorkingDayDao database;
    public final b0_2 query;

    public WorkingDayQueryCallable(WorkingDayDao workingDayDao, b0_2 sqlQuery, int n) {
        this.switchingField = n;
        this.database = workingDayDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.switchingField) {
            case 0: {
                Cursor cursor = l_2.Z((y_2) this.database.database, this.query);
                ArrayList<WorkingDay> workingDays;
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // row mapping does not depend on the query's column order.
                    int idColumn = h_2.j(cursor, "id");
                    int yearColumn = h_2.j(cursor, "year");
                    int junColumn = h_2.j(cursor, "jun");
                    int julColumn = h_2.j(cursor, "jul");
                    int augColumn = h_2.j(cursor, "aug");
                    int sepColumn = h_2.j(cursor, "sep");
                    int octColumn = h_2.j(cursor, "oct");
                    int novColumn = h_2.j(cursor, "nov");
                    int decColumn = h_2.j(cursor, "dec");
                    int janColumn = h_2.j(cursor, "jan");
                    int febColumn = h_2.j(cursor, "feb");
                    int marColumn = h_2.j(cursor, "mar");
                    int aprColumn = h_2.j(cursor, "apr");
                    int mayColumn = h_2.j(cursor, "may");
                    int diwaliDateColumn = h_2.j(cursor, "diwaliDate");
                    int cardMessageColumn = h_2.j(cursor, "cardMsg");
                    int resultDateColumn = h_2.j(cursor, "resultDate");
                    int cardDateColumn = h_2.j(cursor, "cardDate");
                    // Sized from the row count, so adding every row needs no regrowth. An empty
                    // result returns an empty list, never null.
                    workingDays = new ArrayList<WorkingDay>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        // The year has no null check and is narrowed from short to byte, so values
                        // outside -128 to 127 wrap; for example, 300 becomes 44.
                        byte year = (byte) cursor.getShort(yearColumn);
                        // Each month keeps NULL as null rather than reading it as 0.0, so a
                        // missing month stays distinct from a zero.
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
                        // The argument order must follow WorkingDay's constructor. The months run
                        // June through May, not January through December.
                        WorkingDay workingDay = new WorkingDay(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may, diwaliDate, cardMessage, resultDate, cardDate);
                        workingDays.add(workingDay);
                    }
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a read
                    // throws.
                    cursor.close();
                }
                return workingDays;
            }
            case 1: {
                Cursor cursor = l_2.Z((y_2) this.database.database, this.query);
                WorkingDay workingDay;
                try {
                    int idColumn = h_2.j(cursor, "id");
                    int yearColumn = h_2.j(cursor, "year");
                    int junColumn = h_2.j(cursor, "jun");
                    int julColumn = h_2.j(cursor, "jul");
                    int augColumn = h_2.j(cursor, "aug");
                    int sepColumn = h_2.j(cursor, "sep");
                    int octColumn = h_2.j(cursor, "oct");
                    int novColumn = h_2.j(cursor, "nov");
                    int decColumn = h_2.j(cursor, "dec");
                    int janColumn = h_2.j(cursor, "jan");
                    int febColumn = h_2.j(cursor, "feb");
                    int marColumn = h_2.j(cursor, "mar");
                    int aprColumn = h_2.j(cursor, "apr");
                    int mayColumn = h_2.j(cursor, "may");
                    int diwaliDateColumn = h_2.j(cursor, "diwaliDate");
                    int cardMessageColumn = h_2.j(cursor, "cardMsg");
                    int resultDateColumn = h_2.j(cursor, "resultDate");
                    int cardDateColumn = h_2.j(cursor, "cardDate");
                    // Only the first row is mapped, and any further rows are ignored. An empty
                    // result gives null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        // Same short-to-byte narrowing as in the list mode.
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
                Cursor cursor = l_2.Z((y_2) this.database.database, this.query);
                try {
                    // Reads the first column of the first row as the count. An empty result counts
                    // as 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Whatever the mode, finalization calls n() on the query exactly once. Mode 1 leaves the
        // switch and reaches the call after it.
        switch (this.switchingField) {
            default:
                this.query.n();
                return;
            case 0:
                this.query.n();
                return;
            case 1: 
        }
        this.query.n();
    }
}
