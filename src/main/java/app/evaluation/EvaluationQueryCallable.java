/*
 * Runs a prepared Room query on dao.database and turns each cursor row into a model object. Mode 0
 * looks up the full tEvaluation column set by name and builds Evaluation objects; every other mode
 * reads four columns by position and builds StudentSumEvaluation objects. call() simply returns
 * queryRows(), which lets the callable serve as the compute step of a LiveData from the
 * invalidation tracker, rerun whenever its tables change. The statement is kept for the callable's
 * whole life and released only in finalize.
 */
package app.evaluation;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Evaluation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EvaluationQueryCallable implements Callable {
    public final int mode;
    public final EvaluationDao dao;
    /**
     * Owned by this callable and reused on every run; it is released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public EvaluationQueryCallable(EvaluationDao evaluationDao, RoomSQLiteQuery query, int selectedMode) {
        mode = selectedMode;
        dao = evaluationDao;
        statement = query;
    }

    /**
     * Each branch opens a cursor on dao.database with no cancellation signal and closes it in
     * finally, so the cursor is closed even when a column lookup or a row conversion throws.
     */
    public final ArrayList queryRows() {
        int selectedMode = mode;
        RoomSQLiteQuery sqlQuery = statement;
        EvaluationDao dao = this.dao;
        switch (selectedMode) {
            case 0:
                ArrayList evaluationList = null;
                Cursor query = DBUtil.query((RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    // Columns are looked up by name, so the query must return all 18 of these
                    // names; a missing one throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "year");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sem");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "std");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "div");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "sub");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "studentId");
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
                    // The list is presized to the row count; an empty result gives an empty list,
                    // not null.
                    evaluationList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id and studentId keep NULL as null. The five key columns are read as
                        // short and cast to byte, so a stored 300 would come back as 44 (300 -
                        // 256). Each mark column maps NULL to a null Byte and otherwise narrows
                        // the same way.
                        evaluationList.add(new Evaluation(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow),
                                (byte) query.getShort(columnIndexOrThrow2),
                                (byte) query.getShort(columnIndexOrThrow3),
                                (byte) query.getShort(columnIndexOrThrow4),
                                (byte) query.getShort(columnIndexOrThrow5), (byte) query.getShort(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7),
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
                                query.isNull(columnIndexOrThrow18) ? null : Byte.valueOf((byte) query.getShort(columnIndexOrThrow18))));
                    }
                    return evaluationList;
                } finally {
                    query.close();
                }
            // Columns are read by position: 0 is the name, 1 the id, 2 sub narrowed to byte, and 3
            // the summed marks as int, so the SELECT must keep this order.
            case 1:
                ArrayList sumList = null;
                Cursor query2 = DBUtil.query((RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    sumList = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        // For a subject with two rows, one with fe1=5 and se3=7 and one with
                        // fe1=4, and all other marks NULL (counted as 0 by COALESCE), column 3
                        // reads 16.
                        sumList.add(new StudentSumEvaluation(query2.isNull(0) ? null : query2.getString(0),
                                query2.isNull(1) ? null : query2.getString(1),
                                (byte) query2.getShort(2),
                                query2.getInt(3)));
                    }
                    return sumList;
                } finally {
                    query2.close();
                }
            // Identical to mode 1; the summary loader passes 2 for its second-semester query,
            // which lands here.
            default:
                ArrayList sumList2 = null;
                Cursor query3 = DBUtil.query((RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    sumList2 = new ArrayList<>(query3.getCount());
                    while (query3.moveToNext()) {
                        sumList2.add(new StudentSumEvaluation(query3.isNull(0) ? null : query3.getString(0),
                                query3.isNull(1) ? null : query3.getString(1),
                                (byte) query3.getShort(2),
                                query3.getInt(3)));
                    }
                    return sumList2;
                } finally {
                    query3.close();
                }
        }
    }

    /**
     * Every mode returns queryRows(); the mode only picks the row mapping.
     */
    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return queryRows();
            case 1:
                return queryRows();
            default:
                return queryRows();
        }
    }

    /**
     * The statement is released only when this callable is garbage-collected, so it stays usable
     * for every recomputation of the LiveData holding the callable; the exact release time depends
     * on the collector.
     */
    @Override
    public final void finalize() {
        int i = mode;
        RoomSQLiteQuery sqlQuery = statement;
        switch (i) {
            case 0:
                sqlQuery.release();
                return;
            case 1:
                sqlQuery.release();
                return;
            default:
                sqlQuery.release();
                return;
        }
    }
}
