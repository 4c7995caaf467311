package app.classroom;

import app.model.Std;
import app.result.UnitResult;

import java.util.concurrent.Callable;

/**
 * Deletes or updates an array of Std rows through the DAO adapters. Each row is matched on year,
 * std and div.
 */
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
    * n() runs only after the whole array has been handled without an exception. l() runs in
    * finally either way.
    */
   private final UnitResult deleteAll(StdDao dao, Std[] stds) {
      ((z1.y_2)dao.db).c();
      UnitResult result;
      try {
         dao.deleteAdapter.I(stds);
         ((z1.y_2)dao.db).n();
         result = UnitResult.VALUE;
      } finally {
         ((z1.y_2)dao.db).l();
      }

      return result;
   }

   private final UnitResult updateAll(StdDao dao, Std[] stds) {
      ((z1.y_2)dao.db).c();
      UnitResult result;
      try {
         dao.updateAdapter.I(stds);
         ((z1.y_2)dao.db).n();
         result = UnitResult.VALUE;
      } finally {
         ((z1.y_2)dao.db).l();
      }

      return result;
   }

   public final UnitResult runWrite() {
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
            return UnitResult.VALUE;
         default:
            runWrite();
            return UnitResult.VALUE;
      }
   }
}
