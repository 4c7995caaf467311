/*
 * Binds an Evaluation to either the DELETE or the UPDATE statement on tEvaluation, chosen once by
 * kind. Room takes the SQL from createQuery and calls bind for each entity. bind forwards to
 * bindEvaluation, which fills the placeholders in the exact order createQuery lists them. The two
 * methods must change together: a column added to the SET list needs a matching bind index, and
 * the trailing WHERE id moves up by one.
 */
package app.evaluation;

import app.model.Evaluation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EvaluationDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 binds the DELETE statement, any other value the UPDATE statement
   public final int kind;

   public EvaluationDeleteUpdateAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   /**
    * Both cases forward the same way; the statement choice is made only inside bindEvaluation.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object obj) {
      switch(this.kind) {
      case 0:
         bindEvaluation(statement, (Evaluation)obj);
         break;
      default:
         bindEvaluation(statement, (Evaluation)obj);
      }
   }

   /**
    * Kind 0 binds just index 1. Any other kind binds 19 indexes: 1 to 18 for the SET columns and
    * 19 for the WHERE id.
    */
   public final void bindEvaluation(SupportSQLiteStatement statement, Evaluation evaluation) {
      switch(this.kind) {
      case 0:
         // A null id is bound as SQL NULL; since `id` = NULL is never true in SQLite, such a
         // delete matches no row.
         if (evaluation.getId() == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, evaluation.getId());
         }
         break;
      default:
         if (evaluation.getId() == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, evaluation.getId());
         }

         // Bytes widen to long with their sign kept, so -56 is stored as -56.
         statement.bindLong(2, evaluation.getYear());
         statement.bindLong(3, evaluation.getSem());
         statement.bindLong(4, evaluation.getStd());
         statement.bindLong(5, evaluation.getDiv());
         statement.bindLong(6, evaluation.getSubjectId());
         if (evaluation.getStudentId() == null) {
            statement.bindNull(7);
         } else {
            statement.bindString(7, evaluation.getStudentId());
         }

         // A missing mark is bound as NULL rather than 0, which the DAO reads back as a null Byte.
         if (evaluation.getFe1() == null) {
            statement.bindNull(8);
         } else {
            statement.bindLong(8, evaluation.getFe1().byteValue());
         }

         if (evaluation.getFe2() == null) {
            statement.bindNull(9);
         } else {
            statement.bindLong(9, evaluation.getFe2().byteValue());
         }

         if (evaluation.getFe3() == null) {
            statement.bindNull(10);
         } else {
            statement.bindLong(10, evaluation.getFe3().byteValue());
         }

         if (evaluation.getFe4() == null) {
            statement.bindNull(11);
         } else {
            statement.bindLong(11, evaluation.getFe4().byteValue());
         }

         if (evaluation.getFe5() == null) {
            statement.bindNull(12);
         } else {
            statement.bindLong(12, evaluation.getFe5().byteValue());
         }

         if (evaluation.getFe6() == null) {
            statement.bindNull(13);
         } else {
            statement.bindLong(13, evaluation.getFe6().byteValue());
         }

         if (evaluation.getFe7() == null) {
            statement.bindNull(14);
         } else {
            statement.bindLong(14, evaluation.getFe7().byteValue());
         }

         if (evaluation.getFe8() == null) {
            statement.bindNull(15);
         } else {
            statement.bindLong(15, evaluation.getFe8().byteValue());
         }

         if (evaluation.getSe1() == null) {
            statement.bindNull(16);
         } else {
            statement.bindLong(16, evaluation.getSe1().byteValue());
         }

         if (evaluation.getSe2() == null) {
            statement.bindNull(17);
         } else {
            statement.bindLong(17, evaluation.getSe2().byteValue());
         }

         if (evaluation.getSe3() == null) {
            statement.bindNull(18);
         } else {
            statement.bindLong(18, evaluation.getSe3().byteValue());
         }

         // The same id is bound again for the WHERE, so the row is found by its current id and
         // `id` is rewritten with that same value.
         if (evaluation.getId() == null) {
            statement.bindNull(19);
         } else {
            statement.bindString(19, evaluation.getId());
         }
      }

   }

   /**
    * UPDATE OR ABORT makes SQLite abort the statement and back out its changes on a constraint
    * violation.
    */
   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM `tEvaluation` WHERE `id` = ?";
      default:
         return "UPDATE OR ABORT `tEvaluation` SET `id` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`studentId` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
      }
   }
}
