package app.workingday;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dravivik.cce.database.CCEDatabase;

import java.util.ArrayList;

import app.dao.BaseDao;
import app.model.School;
import app.model.WorkingDay;

/**
 * Room DAO of tWorkingDays (compact form of app/workingday/WorkingDayDao.java, whose R8-inlined row
 * mapping stays out of the build; same fields, same queries). Rows are mapped by
 * WorkingDayQueryCallable, which closes its cursor in finally.
 */
public final class WorkingDayDao implements BaseDao {
    /** Held as Object and cast to RoomDatabase wherever it is used. */
    public Object database;
    /** INSERT OR REPLACE (the original's field name is kept). */
    public Object deletionAdapter;
    /** INSERT OR IGNORE. */
    public Object insertionAdapter;
    /** UPDATE of the whole row by id. */
    public Object invalidationAdapter;
    /** DELETE by id. */
    public Object updateAdapter;

    public WorkingDayDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WorkingDayInsertAdapter(database, 0);
        this.deletionAdapter = new WorkingDayInsertAdapter(database, 1);
        this.updateAdapter = new WorkingDayDeleteUpdateAdapter(database, 0);
        this.invalidationAdapter = new WorkingDayDeleteUpdateAdapter(database, 1);
    }

    /**
     * The row whose id is the given key ("year" + year, e.g. "year20"), or null when none.
     */
    public final WorkingDay findById(String year) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays WHERE id=?", 1);
        if (year == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, year);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The callable releases the statement when it is collected, as Room's query callables do.
        return (WorkingDay) new WorkingDayQueryCallable(this, statement, 1).call();
    }

    /** Every row, or an empty list. */
    public final ArrayList findAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        return (ArrayList) new WorkingDayQueryCallable(this, statement, 0).call();
    }

    /** Every row of tWorkingDays (same as findAll). */
    public final ArrayList getAll() {
        return findAll();
    }

    /** Inserts the row in a transaction; a row with the same id is kept (INSERT OR IGNORE). */
    public final void insert(WorkingDay workingDay) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // kind 1 of the first commit's transaction callable: insertionAdapter inside a transaction
        new app.school2.TransactionCallable(this, workingDay, 1).runTransaction();
    }

    /** Updates every column of the row with the same id, in a transaction. */
    public final void update(WorkingDay workingDay) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter<WorkingDay>) this.invalidationAdapter).handle(workingDay);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The school row of a year (tSchool's id is the year). Report and backup callers reach it
     * through getWorkingDaysDao(); it is read with the database's SchoolDao.
     */
    public final School getSchool(byte year) {
        return ((CCEDatabase) this.database).getSchoolDao().getSchoolById(year);
    }

    public final School getSchoolById(byte year) {
        return getSchool(year);
    }

    public final School getByYear(byte year) {
        return getSchool(year);
    }
}
