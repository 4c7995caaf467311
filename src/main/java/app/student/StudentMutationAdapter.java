package app.student;

import app.model.StudentRecord;

/**
 * Binds a StudentRecord to either the delete or the full-column update SQL returned by o(). The
 * numbered parameters bound here must follow the placeholder order in that SQL.
 */
public final class StudentMutationAdapter extends z1.f_2 {
   // 0 deletes a student by id, any other value updates every column of the student
   public final int mode;

   public StudentMutationAdapter(z1.y_2 database, int mode) {
      super(database, 0);
      this.mode = mode;
   }

   /**
    * Both branches hand off to bindEntity, which does the mode switch itself. Entity must be a
    * StudentRecord or the cast fails.
    */
   @Override
   public final void H(c2.h_2 statement, Object entity) {
      switch (this.mode) {
         case 0:
            this.bindEntity(statement, (StudentRecord) entity);
            break;
         default:
            this.bindEntity(statement, (StudentRecord) entity);
      }

   }

   /**
    * Binds by position. Delete uses only parameter 1. Update uses 36: the 35 SET columns in SQL
    * order, then the id again for the WHERE clause.
    */
   public final void bindEntity(c2.h_2 statement, StudentRecord student) {
      switch (this.mode) {
         case 0:
            // For delete, parameter 1 is the id in the WHERE clause, so only the row with this
            // record's id is matched.
            if (student.getId() == null) {
               statement.G(1);
            } else {
               statement.x(1, student.getId());
            }
            break;
         default:
            if (student.getId() == null) {
               statement.G(1);
            } else {
               statement.x(1, student.getId());
            }

            if (student.getName() == null) {
               statement.G(2);
            } else {
               statement.x(2, student.getName());
            }

            // std and div are bound with no null check, unlike the nullable fields around them.
            statement.z(3, student.getStd());
            statement.z(4, student.getDiv());
            // Roll numbers are narrowed with byteValue, while weights and heights further down go
            // through intValue.
            if (student.getRollNoSem1() == null) {
               statement.G(5);
            } else {
               statement.z(5, student.getRollNoSem1().byteValue());
            }

            if (student.getRollNoSem2() == null) {
               statement.G(6);
            } else {
               statement.z(6, student.getRollNoSem2().byteValue());
            }

            if (student.getGender() == null) {
               statement.G(7);
            } else {
               statement.x(7, student.getGender());
            }

            if (student.getCastId() == null) {
               statement.G(8);
            } else {
               statement.x(8, student.getCastId());
            }

            if (student.getRegNo() == null) {
               statement.G(9);
            } else {
               statement.x(9, student.getRegNo());
            }

            // year, like std and div, has no null branch.
            statement.z(10, student.getYear());
            if (student.getFatherName() == null) {
               statement.G(11);
            } else {
               statement.x(11, student.getFatherName());
            }

            if (student.getFatherPhone() == null) {
               statement.G(12);
            } else {
               statement.x(12, student.getFatherPhone());
            }

            if (student.getFatherWork() == null) {
               statement.G(13);
            } else {
               statement.x(13, student.getFatherWork());
            }

            if (student.getMotherName() == null) {
               statement.G(14);
            } else {
               statement.x(14, student.getMotherName());
            }

            if (student.getMotherPhone() == null) {
               statement.G(15);
            } else {
               statement.x(15, student.getMotherPhone());
            }

            if (student.getMotherWork() == null) {
               statement.G(16);
            } else {
               statement.x(16, student.getMotherWork());
            }

            if (student.getMotherTongue() == null) {
               statement.G(17);
            } else {
               statement.x(17, student.getMotherTongue());
            }

            if (student.getMedium() == null) {
               statement.G(18);
            } else {
               statement.x(18, student.getMedium());
            }

            if (student.getBirthDate() == null) {
               statement.G(19);
            } else {
               statement.x(19, student.getBirthDate());
            }

            if (student.getAddress() == null) {
               statement.G(20);
            } else {
               statement.x(20, student.getAddress());
            }

            if (student.getWeightSem1() == null) {
               statement.G(21);
            } else {
               statement.z(21, student.getWeightSem1().intValue());
            }

            if (student.getHeightSem1() == null) {
               statement.G(22);
            } else {
               statement.z(22, student.getHeightSem1().intValue());
            }

            if (student.getWeightSem2() == null) {
               statement.G(23);
            } else {
               statement.z(23, student.getWeightSem2().intValue());
            }

            if (student.getHeightSem2() == null) {
               statement.G(24);
            } else {
               statement.z(24, student.getHeightSem2().intValue());
            }

            // getStudentID fills the saralId column, which is separate from the id key.
            if (student.getStudentID() == null) {
               statement.G(25);
            } else {
               statement.x(25, student.getStudentID());
            }

            if (student.getMinority() == null) {
               statement.G(26);
            } else {
               statement.x(26, student.getMinority());
            }

            if (student.getAdhaar() == null) {
               statement.G(27);
            } else {
               statement.x(27, student.getAdhaar());
            }

            if (student.getBirthPlace() == null) {
               statement.G(28);
            } else {
               statement.x(28, student.getBirthPlace());
            }

            if (student.getCast() == null) {
               statement.G(29);
            } else {
               statement.x(29, student.getCast());
            }

            if (student.getReligion() == null) {
               statement.G(30);
            } else {
               statement.x(30, student.getReligion());
            }

            if (student.getAccount() == null) {
               statement.G(31);
            } else {
               statement.x(31, student.getAccount());
            }

            if (student.getBranch() == null) {
               statement.G(32);
            } else {
               statement.x(32, student.getBranch());
            }

            if (student.getIFSC() == null) {
               statement.G(33);
            } else {
               statement.x(33, student.getIFSC());
            }

            if (student.getAdmissionDate() == null) {
               statement.G(34);
            } else {
               statement.x(34, student.getAdmissionDate());
            }

            if (student.getBloodGroup() == null) {
               statement.G(35);
            } else {
               statement.x(35, student.getBloodGroup());
            }

            // Parameter 36 is the WHERE id and gets the same value as parameter 1. SET `id`
            // therefore leaves the key unchanged, and this statement cannot move a record to a new
            // id.
            if (student.getId() == null) {
               statement.G(36);
            } else {
               statement.x(36, student.getId());
            }
      }

   }

   /**
    * The placeholder count must equal what bindEntity binds: 1 for delete, 36 for update.
    */
   @Override
   public final String o() {
      switch (this.mode) {
         case 0:
            return "DELETE FROM `tStudent` WHERE `id` = ?";
         default:
            // UPDATE OR ABORT: on a constraint conflict SQLite aborts this statement and backs out
            // only the changes it made.
            return "UPDATE OR ABORT `tStudent` SET `id` = ?,`name` = ?,`std` = ?,`div` = ?,`roll1` = ?,`roll2` = ?,`gender` = ?,`category` = ?,`reg` = ?,`year` = ?,`fName` = ?,`fPhone` = ?,`fWork` = ?,`mName` = ?,`mPhone` = ?,`mWork` = ?,`tongue` = ?,`medium` = ?,`dob` = ?,`address` = ?,`weight1` = ?,`height1` = ?,`weight2` = ?,`height2` = ?,`saralId` = ?,`minority` = ?,`uid` = ?,`birthPlace` = ?,`cast` = ?,`religion` = ?,`account` = ?,`branch` = ?,`ifsc` = ?,`doa` = ?,`blood` = ? WHERE `id` = ?";
      }
   }
}
