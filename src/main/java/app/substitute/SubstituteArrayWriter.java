/*
 * Inserts an array of Substitute entities as a Callable that returns Kotlin's Unit. The
 * constructor captures the DAO, the array and a selector. call() hands off to insertSubstitutes(),
 * which wraps the insert in a database transaction. When the selector is 0 it uses the DAO's
 * insertAllAdapter, and for any other value its insertAdapter.
 */
package app.substitute;

import app.model.Substitute;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;

public final class SubstituteArrayWriter implements Callable {
    /**
     * Selector fixed at construction: 0 chooses insertAllAdapter, and every other value chooses
     * insertAdapter.
     */
    public final int switching;
    public final SubstituteDao dao;
    public final Substitute[] substitutes;

    public SubstituteArrayWriter(SubstituteDao database, Substitute[] substitutes, int switching) {
        super();
        this.switching = switching;
        this.dao = database;
        this.substitutes = substitutes;
    }

    @Override
    public final Object call() {
        return insertSubstitutes();
    }

    // Inserts the array inside a transaction; each case uses its own insertion adapter
    public final Unit insertSubstitutes() {
        switch (switching) {
            case 0:
                {
                    Object db = dao.db;
                    ((RoomDatabase) db).beginTransaction();
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                    // the finally block rolls the whole array back, so no partial batch is kept.
                    try {
                        ((EntityInsertionAdapter) dao.insertAllAdapter).insert(substitutes);
                        ((RoomDatabase) db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) db).endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object db = dao.db;
                    ((RoomDatabase) db).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) dao.insertAdapter).insert(substitutes);
                        ((RoomDatabase) db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) db).endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
