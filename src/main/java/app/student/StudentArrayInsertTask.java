/*
 * Deletes or updates an array of Student rows inside one Room transaction, packaged as a Callable.
 * Mode 0 sends the array to owner.deleteAdapter and any other mode sends it to
 * owner.updateAdapter. call() only forwards to insertInTransaction and yields Unit. The owner's
 * database and adapter fields are read when the task runs, so the DAO must be fully constructed by
 * then.
 */
package app.student;
import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.concurrent.Callable;

import app.model.Student;

public final class StudentArrayInsertTask implements Callable {
    public final int mode;
    public final StudentDaoImpl owner;
    public final Student[] students;

    public StudentArrayInsertTask(StudentDaoImpl owner, Student[] students, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.students = students;
    }

    public final Unit insertInTransaction() {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        Student[] students = this.students;
        StudentDaoImpl owner = this.owner;
        switch (mode) {
            case 0:
                ((RoomDatabase) owner.database).beginTransaction();
                // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction
                // in the finally block rolls the whole batch back, so either every student in the
                // array is deleted or none is.
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.deleteAdapter).handleMultiple(students);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return result;
            default:
                ((RoomDatabase) owner.database).beginTransaction();
                // The same transaction pattern as the delete branch, but through the full-row
                // UPDATE adapter; the row count that handleMultiple returns is discarded.
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.updateAdapter).handleMultiple(students);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return result;
        }
    }

    /**
     * Always returns Unit.INSTANCE, and the mode only matters inside insertInTransaction.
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
