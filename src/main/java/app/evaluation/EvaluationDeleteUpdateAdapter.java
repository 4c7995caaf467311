package app.evaluation;

import app.model.Evaluation;

/**
 * Binds an Evaluation to one of two statements chosen by kind. o() and bindEvaluation must switch
 * on kind the same way, or the values will not line up with the placeholders.
 */
public final class EvaluationDeleteUpdateAdapter extends z1.f_2 {
   // 0 binds the DELETE statement, any other value the UPDATE statement
   public final int kind;

   public EvaluationDeleteUpdateAdapter(z1.y_2 database, int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public final void H(c2.h_2 statement, Object obj) {
      switch(this.kind) {
      case 0:
         bindEvaluation(statement, (Evaluation)obj);
         break;
      default:
         bindEvaluation(statement, (Evaluation)obj);
      }
   }

   /**
    * Parameter indexes follow the column order in o(). The DELETE uses only index 1, while the
    * UPDATE fills all 19 placeholders.
    */
   public final void bindEvaluation(c2.h_2 statement, Evaluation evaluation) {
      switch(this.kind) {
      case 0:
         if (evaluation.getId() == null) {
            statement.G(1);
         } else {
            statement.x(1, evaluation.getId());
         }
         break;
      default:
         if (evaluation.getId() == null) {
            statement.G(1);
         } else {
            statement.x(1, evaluation.getId());
         }

         // These five are primitive bytes and are always bound. Only id, studentId and the eleven
         // marks can be bound as NULL.
         statement.z(2, evaluation.getYear());
         statement.z(3, evaluation.getSem());
         statement.z(4, evaluation.getStd());
         statement.z(5, evaluation.getDiv());
         statement.z(6, evaluation.getSubjectId());
         if (evaluation.getStudentId() == null) {
            statement.G(7);
         } else {
            statement.x(7, evaluation.getStudentId());
         }

         if (evaluation.getFe1() == null) {
            statement.G(8);
         } else {
            statement.z(8, evaluation.getFe1().byteValue());
         }

         if (evaluation.getFe2() == null) {
            statement.G(9);
         } else {
            statement.z(9, evaluation.getFe2().byteValue());
         }

         if (evaluation.getFe3() == null) {
            statement.G(10);
         } else {
            statement.z(10, evaluation.getFe3().byteValue());
         }

         if (evaluation.getFe4() == null) {
            statement.G(11);
         } else {
            statement.z(11, evaluation.getFe4().byteValue());
         }

         if (evaluation.getFe5() == null) {
            statement.G(12);
         } else {
            statement.z(12, evaluation.getFe5().byteValue());
         }

         if (evaluation.getFe6() == null) {
            statement.G(13);
         } else {
            statement.z(13, evaluation.getFe6().byteValue());
         }

         if (evaluation.getFe7() == null) {
            statement.G(14);
         } else {
            statement.z(14, evaluation.getFe7().byteValue());
         }

         if (evaluation.getFe8() == null) {
            statement.G(15);
         } else {
            statement.z(15, evaluation.getFe8().byteValue());
         }

         if (evaluation.getSe1() == null) {
            statement.G(16);
         } else {
            statement.z(16, evaluation.getSe1().byteValue());
         }

         if (evaluation.getSe2() == null) {
            statement.G(17);
         } else {
            statement.z(17, evaluation.getSe2().byteValue());
         }

         if (evaluation.getSe3() == null) {
            statement.G(18);
         } else {
            statement.z(18, evaluation.getSe3().byteValue());
         }

         // Index 19 is the WHERE id and gets the same value as index 1. The SET therefore never
         // changes a row's id, and only the row with this id is updated.
         if (evaluation.getId() == null) {
            statement.G(19);
         } else {
            statement.x(19, evaluation.getId());
         }
      }

   }

   @Override
   public final String o() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM `tEvaluation` WHERE `id` = ?";
      default:
         // OR ABORT makes a constraint violation abort this statement. The placeholder count of 19
         // must match bindEvaluation.
         return "UPDATE OR ABORT `tEvaluation` SET `id` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`studentId` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
      }
   }
}
