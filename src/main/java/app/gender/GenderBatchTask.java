/*
 * Runs one batch write of a Gender array against a GenderDaoImpl inside a Room transaction, as a
 * Callable so the work can be run wherever a Callable is accepted. Mode 0 passes the array to
 * handleMultiple on the DAO's uptimeMillis adapter. Any other mode passes it to insert on the
 * encodedPayload adapter. Both branches return Unit.INSTANCE, so the result carries no data.
 */
package app.gender;

import java.util.concurrent.Callable;

import app.model.Gender;
import androidx.room.RoomDatabase;

public final class GenderBatchTask implements Callable {
    // Selects which insert adapter of the DAO handles the rows
    public final int mode;
    public final GenderDaoImpl database;
    public final Gender[] bazaar;

    public GenderBatchTask(GenderDaoImpl database, Gender[] bazaar, int mode) {
        this.mode = mode;
        this.database = database;
        this.bazaar = bazaar;
    }

    public final kotlin.Unit runInTransaction() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((RoomDatabase) this.database.database).beginTransaction();

                // setTransactionSuccessful is reached only if the adapter returns normally, and
                // endTransaction runs in finally, so an exception on any row rolls back every row
                // of the batch and then propagates to the caller.
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) this.database.uptimeMillis).handleMultiple(this.bazaar);
                    ((RoomDatabase) this.database.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.database.database).endTransaction();
                }

                return result;
            default:
                ((RoomDatabase) this.database.database).beginTransaction();

                try {
                    ((androidx.room.EntityInsertionAdapter) this.database.encodedPayload).insert(this.bazaar);
                    ((RoomDatabase) this.database.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.database.database).endTransaction();
                }

                return result;
        }
    }

    @Override
    public final Object call() {
        return this.runInTransaction();
    }
}
