/*
 * Writes an array of Allotment rows in one Room transaction, returning Unit.INSTANCE as the
 * callable's result. It uses the owning DAO's insertAdapter when kind is 0 and its replaceAdapter
 * for any other kind.
 */
package app.talvivia;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.model.Allotment;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TalviviaBatchInsertCallable implements Callable {
    // 0: uses the insert adapter, otherwise the replace adapter
    public final int kind;

    public final TalviviaDao owner;
    public final Allotment[] items;

    @Override
    public final Object call() {
        switch (kind){
            case 0:this.insertInTransaction();break;
            default:this.insertInTransaction();break;
        }
        return Unit.INSTANCE;
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
     * block rolls the batch back, so either all of the batch's changes commit or none do. An empty
     * array commits a transaction with no rows.
     */
    public final Unit insertInTransaction()  {
        switch (kind){
            case 0:{
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) owner.insertAdapter).insert(items);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Same transaction steps as kind 0; only the adapter differs.
            default:{
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) owner.replaceAdapter).insert(items);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return Unit.INSTANCE;
            }
        }

    }

    /**
     * Any kind other than 0 selects the replace adapter.
     */
    public TalviviaBatchInsertCallable(TalviviaDao owner,Allotment[] items,int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }
}
