package app.attendance;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import app.model.Attendance;

/**
 * Room DAO over tAttendance. Writes run in a transaction through the adapters; reads map rows with
 * AttendanceQueryCallable.
 */
public final class AttendanceDao {
    public final Object database;
    public final Object db;
    public final Object insertAdapter;
    public final Object upsertAdapter;
    public final Object deleteAdapter;
    public final Object updateAdapter;

    public AttendanceDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new AttendanceInsertAdapter(database, 0);
        this.upsertAdapter = new AttendanceInsertAdapter(database, 1);
        this.deleteAdapter = new AttendanceDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new AttendanceDeleteUpdateAdapter(database, 1);
    }

    /** INSERT OR IGNORE of one row. */
    public final void insert(Attendance attendance) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter<Attendance>) this.insertAdapter).insert(attendance);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** INSERT OR REPLACE of every row of the list, in one transaction. */
    public final void insertAll(List<Attendance> attendances) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter<Attendance>) this.upsertAdapter).insert(attendances);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Deletes the row with the attendance's id. */
    public final void delete(Attendance attendance) {
        handle((EntityDeletionOrUpdateAdapter<Attendance>) this.deleteAdapter, attendance);
    }

    /** Updates every column of the row with the attendance's id. */
    public final void update(Attendance attendance) {
        handle((EntityDeletionOrUpdateAdapter<Attendance>) this.updateAdapter, attendance);
    }

    private void handle(EntityDeletionOrUpdateAdapter<Attendance> adapter, Attendance attendance) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            adapter.handle(attendance);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Number of rows with this id: 0 or 1. */
    public final int countById(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tAttendance WHERE id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /** The attendance row of one student, or null when there is none. */
    public final Attendance findById(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The callable releases the statement when it is collected, as Room's query callables do.
        return (Attendance) new AttendanceQueryCallable(this, statement, 1).call();
    }
}
