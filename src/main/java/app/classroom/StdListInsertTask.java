package app.classroom;

import app.model.Std;
import app.result.UnitResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a list of Std rows through one of the DAO's insert adapters. Kind 0 uses the ignoring
 * adapter; any other kind uses the replacing adapter.
 */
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
    * n() is reached only if K returns normally. l() runs in finally, even when K throws.
    */
   private UnitResult insertIgnoring(StdDao dao, List list) {
      ((z1.y_2) dao.db).c();
      UnitResult result;
      try {
         ((z1.f_2) dao.insertIgnoreAdapter).K(list);
         ((z1.y_2) dao.db).n();
         result = UnitResult.VALUE;
      } finally {
         ((z1.y_2) dao.db).l();
      }

      return result;
   }

   private UnitResult insertReplacing(StdDao dao, List list) {
      ((z1.y_2)dao.db).c();
      UnitResult result;
      try {
         dao.insertReplaceAdapter.K(list);
         ((z1.y_2)dao.db).n();
         result = UnitResult.VALUE;
      } finally {
         ((z1.y_2)dao.db).l();
      }

      return result;
   }

   public final UnitResult runInsert() {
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
            return UnitResult.VALUE;
         default:
            runInsert();
            return UnitResult.VALUE;
      }
   }
}
