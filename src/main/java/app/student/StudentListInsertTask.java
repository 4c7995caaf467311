/*
 * Inserts a list of Student rows through one of the owning DAO's insertion adapters inside a
 * single Room transaction, packaged as a Callable. Mode 0 uses owner.insertAdapter, built with 0
 * in StudentDaoImpl, and any other mode uses owner.replaceAdapter, built with 1. call() forwards
 * to insertInTransaction and yields Unit.INSTANCE.
 */
package app.student;
import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class StudentListInsertTask implements Callable {
    public final int mode;
    public final StudentDaoImpl owner;
    public final List students;

    public StudentListInsertTask(StudentDaoImpl owner, List students, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.students = students;
    }

    public final Unit insertInTransaction() {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        List students = this.students;
        StudentDaoImpl owner = this.owner;
        switch (mode) {
            case 0:
                ((RoomDatabase) owner.database).beginTransaction();
                // EntityInsertionAdapter.insert reuses one compiled statement for each element of
                // the list. If any element throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back the rows already written. An empty list opens and
                // commits a transaction with no writes.
                try {
                    ((androidx.room.EntityInsertionAdapter) owner.insertAdapter).insert(students);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return result;
            default:
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) owner.replaceAdapter).insert(students);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return result;
        }
    }

    /**
     * Both modes do the same thing here, because the mode only matters inside insertInTransaction.
     * The result is always Unit.INSTANCE.
     */
    @Override
    public final Object call() {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                insertInTransaction();
                return result;
            default:
                insertInTransaction();
                return result;
        }
    }
}
