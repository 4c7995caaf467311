/*
 * Inserts a list of Std rows through a StdDao's insert adapters, as a Callable. Kind 0 uses
 * insertIgnoreAdapter; any other value uses insertReplaceAdapter. The whole list goes in within
 * one Room transaction, and call() returns Unit.INSTANCE once runInsert is done.
 */
package app.classroom;
import androidx.room.RoomDatabase;

import app.model.Std;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class StdListInsertTask implements Callable {
   // 0 inserts ignoring conflicts, otherwise replacing them
   public final int kind;
   public final StdDao owner;
   public final List<Std> values;

   public StdListInsertTask(StdDao dao, List<Std> list, int kind) {
      this.kind = kind;
      this.owner = dao;
      this.values = list;
   }

   /**
    * The cast is needed because StdDao declares this adapter as Object. An exception partway
    * through the list skips setTransactionSuccessful, so none of the rows are kept.
    */
   private Unit insertIgnoring(StdDao dao, List list) {
      ((RoomDatabase) dao.db).beginTransaction();
      Unit result;
      try {
         ((androidx.room.EntityInsertionAdapter) dao.insertIgnoreAdapter).insert(list);
         ((RoomDatabase) dao.db).setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         ((RoomDatabase) dao.db).endTransaction();
      }

      return result;
   }

   private Unit insertReplacing(StdDao dao, List list) {
      ((RoomDatabase)dao.db).beginTransaction();
      Unit result;
      try {
         dao.insertReplaceAdapter.insert(list);
         ((RoomDatabase)dao.db).setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         ((RoomDatabase)dao.db).endTransaction();
      }

      return result;
   }

   /**
    * Kind 0 ignores conflicting rows; every other value, such as 1, replaces them.
    */
   public final Unit runInsert() {
      switch (kind) {
         case 0:
            return insertIgnoring(this.owner, this.values);
         default:
            return insertReplacing(this.owner, this.values);
      }
   }

   @Override
   public final Object call() {
      switch (kind) {
         case 0:
            runInsert();
            return Unit.INSTANCE;
         default:
            runInsert();
            return Unit.INSTANCE;
      }
   }
}
