package app.subject;

import app.model.Subject;

import c2.h_2;
import z1.f_2;
import z1.y_2;

/**
 * Binds a Subject into the fourteen placeholders of a tSubject insert. Slot n holds the n-th
 * column named in the statement text, id first and medium last.
 */
public final class SubjectInsertAdapter extends f_2 {
   // 0 selects the INSERT OR IGNORE statement, any other value INSERT OR REPLACE
   public final int kind;

   public SubjectInsertAdapter(y_2 database, int kind) {
      super(database, 1);
      this.kind = kind;
   }

   @Override
   public final void H(h_2 statement, Object entity) {
      // Both kinds bind identically, so the choice between ignoring and replacing lies only in the
      // statement text.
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
            statement.z(1, (long) subject.getId());
            statement.z(2, (long) subject.getYear());
            statement.z(3, (long) subject.getStd());
            statement.z(4, (long) subject.getDiv());
            statement.z(5, (long) subject.getSubjectCode());
            // The null check must come before the (long) cast, because unboxing a null Byte throws
            // NullPointerException.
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

            // applicable is written as 1 or 0, which the read side turns back into true or false.
            statement.z(12, subject.isApplicable() ? 1L : 0L);
            if (subject.getNoteLink() == null) {
               statement.G(13);
            } else {
               statement.x(13, subject.getNoteLink());
            }

            // This branch returns early instead of using else; either way, slot 14 is filled
            // exactly once.
            if (subject.getNoteMedium() == null) {
               statement.G(14);
               return;
            }

            statement.z(14, (long) subject.getNoteMedium());
            break;
         default:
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
      }
   }

   @Override
   public final String o() {
      switch (this.kind) {
         case 0:
            // With OR IGNORE, a row whose key already exists is kept and the new values are
            // dropped. With OR REPLACE, the old row is removed and the new one is written.
            return "INSERT OR IGNORE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
