/*
 * Runs one write of a list of Gender rows on a GenderDaoImpl inside a Room transaction, as a
 * Callable. Mode 0 inserts the list through the DAO's code adapter. Any other mode hands it to
 * handleMultiple on deleteOrUpdateAdapter. The transaction is marked successful only after the
 * adapter returns and is ended in finally, so a failure partway through rolls back the rows
 * already written.
 */
package app.gender;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class GenderListTask implements Callable {
    // Selects which delete/update adapter of the DAO handles the rows
    public final int mode;
    public final GenderDaoImpl database;
    /**
     * Raw list: its elements reach the adapters' bind casts, so anything other than a Gender
     * throws ClassCastException and rolls back the batch.
     */
    public final List gender;

    public GenderListTask(GenderDaoImpl database, List gender, int mode) {
        this.mode = mode;
        this.database = database;
        this.gender = gender;
    }

    public final Unit runInTransaction() {
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((RoomDatabase) this.database.database).beginTransaction();

                try {
                    ((EntityInsertionAdapter) this.database.code).insert(this.gender);
                    ((RoomDatabase) this.database.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.database.database).endTransaction();
                }

                return result;
            default:
                ((RoomDatabase) this.database.database).beginTransaction();

                try {
                    ((EntityDeletionOrUpdateAdapter) this.database.deleteOrUpdateAdapter).handleMultiple(this.gender);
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
