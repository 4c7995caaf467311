/*
 * Applies a list of Substitute entities to the database as a Callable that returns Kotlin's Unit.
 * call() runs deleteSubstitutes(), which works inside a transaction. When the selector is 0 it
 * hands the whole list to the DAO's deletionAdapter, and otherwise to its updateAdapter.
 */
package app.substitute;

import app.model.Substitute;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.Unit;

public final class SubstituteListWriter implements Callable {
    /**
     * Selector: 0 means delete, and every other value means update.
     */
    public final int switching;
    public final SubstituteDao dao;
    public final List<Substitute> substitutes;

    public SubstituteListWriter(SubstituteDao database, List<Substitute> substitutes, int switching) {
        super();
        this.switching = switching;
        this.dao = database;
        this.substitutes = substitutes;
    }

    @Override
    public final Object call() {
        return deleteSubstitutes();
    }

    // Applies the list inside a transaction; case 0 deletes, the default updates
    public final Unit deleteSubstitutes() {
        switch (switching) {
            case 0:
                {
                    Object db = dao.db;
                    ((RoomDatabase) db).beginTransaction();
                    try {
                        ((EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handleMultiple(substitutes);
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
                        ((EntityDeletionOrUpdateAdapter) dao.updateAdapter).handleMultiple(substitutes);
                        ((RoomDatabase) db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) db).endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
