package app.subject;

import app.model.Subject;

import c2.h_2;
import z1.f_2;
import z1.y_2;

/**
 * Deletes or updates a tSubject row by id. kind decides both the statement text and which slots
 * are bound.
 */
public final class SubjectDeleteUpdateAdapter extends f_2 {
   // 0 selects the DELETE statement, any other value the UPDATE statement
   public final int kind;

   public SubjectDeleteUpdateAdapter(y_2 database, int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public final void H(h_2 statement, Object entity) {
      switch (this.kind) {
         case 0:
            this.bindEntity(statement, (Subject) entity);
            break;
         default:
            this.bindEntity(statement, (Subject) entity);
      }
   }

   public final void bindEntity(h_2 statement, Subject subject) {
      switch (this.kind) {
         case 0:
            // The delete statement has a single placeholder, so only the id is bound.
            statement.z(1, (long) subject.getId());
            break;
         default:
            // Slots 1 to 14 follow the SET list. The same id goes into slot 1 and slot 15, so an
            // update never changes a row's id.
            statement.z(1, (long) subject.getId());
            statement.z(2, (long) subject.getYear());
            statement.z(3, (long) subject.getStd());
            statement.z(4, (long) subject.getDiv());
            statement.z(5, (long) subject.getSubjectCode());
            if (subject.getFormative() == null) {
               statement.G(6);
            } else {
               statement.z(6, (long) subject.getFormative());
            }

            if (subject.getSummative() == null) {
               statement.G(7);
            } else {
               statement.z(7, (long) subject.getSummative());
            }

            if (subject.getSubjectRegular() == null) {
               statement.G(8);
            } else {
               statement.x(8, subject.getSubjectRegular());
            }

            if (subject.getSubjectLong() == null) {
               statement.G(9);
            } else {
               statement.x(9, subject.getSubjectLong());
            }

            if (subject.getSubjectShort() == null) {
               statement.G(10);
            } else {
               statement.x(10, subject.getSubjectShort());
            }

            if (subject.getTeacherId() == null) {
               statement.G(11);
            } else {
               statement.z(11, (long) subject.getTeacherId());
            }

            statement.z(12, subject.isApplicable() ? 1L : 0L);
            if (subject.getNoteLink() == null) {
               statement.G(13);
            } else {
               statement.x(13, subject.getNoteLink());
            }

            if (subject.getNoteMedium() == null) {
               statement.G(14);
            } else {
               statement.z(14, (long) subject.getNoteMedium());
            }

            // WHERE clause key
            statement.z(15, (long) subject.getId());
      }
   }

   @Override
   public final String o() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `tSubject` WHERE `id` = ?";
         default:
            // OR ABORT makes a constraint failure stop this statement and undo its changes.
            return "UPDATE OR ABORT `tSubject` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`code` = ?,`fe` = ?,`se` = ?,`regular` = ?,`long` = ?,`short` = ?,`teacher` = ?,`applicable` = ?,`link` = ?,`medium` = ? WHERE `id` = ?";
      }
   }
}
