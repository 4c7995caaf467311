/*
 * Deletes or updates an array of Std rows through a StdDao's adapters, as a Callable that a caller
 * can run off the main thread. The kind given to the constructor picks the path: 0 goes through
 * deleteAdapter, any other value through updateAdapter. call() and runWrite() both end in one
 * handleMultiple call, made inside a single Room transaction on the DAO's database.
 */
package app.classroom;
import androidx.room.RoomDatabase;

import app.model.Std;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StdArrayWriteTask implements Callable {
   // 0 deletes the rows, otherwise they are updated
   public final int kind;
   public final StdDao owner;
   public final Std[] values;

   public StdArrayWriteTask(StdDao dao, Std[] vals, int kind) {
      this.kind = kind;
      this.owner = dao;
      this.values = vals;
   }

   /**
    * The transaction is ended in finally. If handleMultiple throws, setTransactionSuccessful is
    * skipped and no row of the batch is kept.
    */
   private final Unit deleteAll(StdDao dao, Std[] stds) {
      ((RoomDatabase)dao.db).beginTransaction();
      Unit result;
      try {
         dao.deleteAdapter.handleMultiple(stds);
         ((RoomDatabase)dao.db).setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         ((RoomDatabase)dao.db).endTransaction();
      }

      return result;
   }

   private final Unit updateAll(StdDao dao, Std[] stds) {
      ((RoomDatabase)dao.db).beginTransaction();
      Unit result;
      try {
         dao.updateAdapter.handleMultiple(stds);
         ((RoomDatabase)dao.db).setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         ((RoomDatabase)dao.db).endTransaction();
      }

      return result;
   }

   /**
    * Kind 0 deletes the rows; every other value, such as 1 or -1, updates them.
    */
   public final Unit runWrite() {
      switch (kind) {
         case 0:
            return deleteAll(owner, values);
         default:
            return updateAll(owner, values);
      }
   }

   @Override
   public final Object call() {
      switch (kind) {
         case 0:
            runWrite();
            return Unit.INSTANCE;
         default:
            runWrite();
            return Unit.INSTANCE;
      }
   }
}
