/*
 * Runs one Room write inside a database transaction, picked by the integer kind, against a DAO
 * owner and a payload that the caller must pair with that kind. call() is the Callable entry point
 * and always delegates to runTransaction(), returning Unit.INSTANCE so Kotlin callers that expect
 * Unit can use it. Each branch casts both owner and payload, so a kind given the wrong DAO or
 * payload type fails with ClassCastException.
 */
package app.school2;

import app.model.User;
import app.model.WorkingDay;
import app.workingday.WorkingDayDao;

import java.util.List;
import java.util.concurrent.Callable;

import app.dao.BaseDao;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TransactionCallable implements Callable {
    /**
     * Selects the branch: 0 updates a User array, 1 inserts one WorkingDay, 2 passes a List to
     * insert on the WorkingDay DAO's deletionAdapter field, and any other value updates a
     * WorkingDay array.
     */
    public final int kind;
    public final BaseDao owner;
    public final Object payload;

    public TransactionCallable(BaseDao baseDao, Object payload, int i) {
        this.kind = i;
        this.owner = baseDao;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                runTransaction();
                return unit;
            case 1:
                runTransaction();
                return unit;
            case 2:
                runTransaction();
                return unit;
            default:
                runTransaction();
                return unit;
        }
    }

    public final Unit runTransaction() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                UserDaoImpl userDaoImpl = (UserDaoImpl) this.owner;
                ((RoomDatabase) userDaoImpl.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) ((UserDaoImpl) this.owner).updateAdapter).handleMultiple((User[]) this.payload);
                    ((RoomDatabase) ((UserDaoImpl) this.owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) userDaoImpl.database).endTransaction();
                }

            case 1:
                WorkingDayDao singleDao = (WorkingDayDao) this.owner;
                ((RoomDatabase) singleDao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((WorkingDayDao) this.owner).insertionAdapter).insert((WorkingDay) this.payload);
                    ((RoomDatabase) ((WorkingDayDao) this.owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) singleDao.database).endTransaction();
                }

            case 2:
                WorkingDayDao listDao = (WorkingDayDao) this.owner;
                ((RoomDatabase) listDao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((WorkingDayDao) this.owner).deletionAdapter).insert((List) this.payload);
                    ((RoomDatabase) ((WorkingDayDao) this.owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) listDao.database).endTransaction();
                }

            // Every kind other than 0, 1 and 2, negative values included, lands here and expects a
            // WorkingDay array.
            default:
                WorkingDayDao arrayDao = (WorkingDayDao) this.owner;
                ((RoomDatabase) arrayDao.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) ((WorkingDayDao) this.owner).updateAdapter).handleMultiple((WorkingDay[]) this.payload);
                    ((RoomDatabase) ((WorkingDayDao) this.owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) arrayDao.database).endTransaction();
                }

        }
    }
}
