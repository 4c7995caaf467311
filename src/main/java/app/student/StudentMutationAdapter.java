/*
 * Binds Student fields into the SQL that Room's EntityDeletionOrUpdateAdapter runs for each entity
 * passed to handleMultiple. The mode set at construction picks both the statement in createQuery
 * and the binding in bindEntity, so the two must stay in step. Mode 0 deletes by id with one
 * placeholder, and any other mode rewrites all 35 columns of the matching row using 36
 * placeholders. StudentDaoImpl builds one adapter of each kind, and StudentArrayInsertTask picks
 * between them.
 */
package app.student;

import app.model.Student;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StudentMutationAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes a student by id, any other value updates every column of the student
   public final int mode;

   public StudentMutationAdapter(RoomDatabase database, int mode) {
      // Room compiles the createQuery statement against this database when it is first needed and
      // reuses it between calls.
      super(database);
      this.mode = mode;
   }

   /**
    * Room calls bind once per entity before executing the statement. Both branches cast to
    * Student, so any other entity type throws ClassCastException.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.mode) {
         case 0:
            this.bindEntity(statement, (Student) entity);
            break;
         default:
            this.bindEntity(statement, (Student) entity);
      }

   }

   /**
    * Placeholder numbers follow the order of the question marks in createQuery for the same mode.
    * Shifting any index, or reordering columns in the SQL without changing the binds, writes
    * values into the wrong columns.
    */
   public final void bindEntity(SupportSQLiteStatement statement, Student student) {
      switch (this.mode) {
         case 0:
            // A delete binds only the id. A null id binds NULL, and because `id` = NULL is never
            // true in SQL, that delete matches no row and counts zero.
            if (student.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, student.getId());
            }
            break;
         default:
            if (student.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, student.getId());
            }

            if (student.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, student.getName());
            }

            // std, div and year come from primitives and are bound without a null check. The Byte
            // roll numbers are unboxed and widened to long, so a roll number of 12 binds as the
            // long 12.
            statement.bindLong(3, student.getStd());
            statement.bindLong(4, student.getDiv());
            if (student.getRollNoSem1() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, student.getRollNoSem1().byteValue());
            }

            if (student.getRollNoSem2() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, student.getRollNoSem2().byteValue());
            }

            if (student.getGender() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, student.getGender());
            }

            if (student.getCastId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, student.getCastId());
            }

            if (student.getRegNo() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, student.getRegNo());
            }

            // year takes placeholder 10, between reg and fName, matching its place in the SET
            // list.
            statement.bindLong(10, student.getYear());
            if (student.getFatherName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, student.getFatherName());
            }

            if (student.getFatherPhone() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, student.getFatherPhone());
            }

            if (student.getFatherWork() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, student.getFatherWork());
            }

            if (student.getMotherName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, student.getMotherName());
            }

            if (student.getMotherPhone() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, student.getMotherPhone());
            }

            if (student.getMotherWork() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, student.getMotherWork());
            }

            if (student.getMotherTongue() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, student.getMotherTongue());
            }

            if (student.getMedium() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, student.getMedium());
            }

            if (student.getBirthDate() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, student.getBirthDate());
            }

            if (student.getAddress() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, student.getAddress());
            }

            // Weights and heights bind as longs through intValue; a null binds SQL NULL rather
            // than 0, so an unknown measurement stays distinct from zero.
            if (student.getWeightSem1() == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, student.getWeightSem1().intValue());
            }

            if (student.getHeightSem1() == null) {
               statement.bindNull(22);
            } else {
               statement.bindLong(22, student.getHeightSem1().intValue());
            }

            if (student.getWeightSem2() == null) {
               statement.bindNull(23);
            } else {
               statement.bindLong(23, student.getWeightSem2().intValue());
            }

            if (student.getHeightSem2() == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, student.getHeightSem2().intValue());
            }

            // getStudentID feeds the saralId column and, at placeholder 27, getAdhaar feeds uid.
            // The getter names differ from the column names, so match them by position.
            if (student.getStudentID() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, student.getStudentID());
            }

            if (student.getMinority() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, student.getMinority());
            }

            if (student.getAdhaar() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, student.getAdhaar());
            }

            if (student.getBirthPlace() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, student.getBirthPlace());
            }

            if (student.getCast() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, student.getCast());
            }

            if (student.getReligion() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, student.getReligion());
            }

            if (student.getAccount() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, student.getAccount());
            }

            if (student.getBranch() == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, student.getBranch());
            }

            if (student.getIFSC() == null) {
               statement.bindNull(33);
            } else {
               statement.bindString(33, student.getIFSC());
            }

            if (student.getAdmissionDate() == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, student.getAdmissionDate());
            }

            if (student.getBloodGroup() == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, student.getBloodGroup());
            }

            // Placeholder 36 is the WHERE id and takes the same id as placeholder 1. The update
            // therefore finds the row by its current id and writes that id back unchanged, and a
            // student with a null id updates no row.
            if (student.getId() == null) {
               statement.bindNull(36);
            } else {
               statement.bindString(36, student.getId());
            }
      }

   }

   @Override
   public final String createQuery() {
      // Mode 0 yields the one-placeholder delete. Any other value yields UPDATE OR ABORT, which on
      // a constraint violation backs out the current statement and throws, and inside the task's
      // transaction that exception leads to a rollback.
      switch (this.mode) {
         case 0:
            return "DELETE FROM `tStudent` WHERE `id` = ?";
         default:
            return "UPDATE OR ABORT `tStudent` SET `id` = ?,`name` = ?,`std` = ?,`div` = ?,`roll1` = ?,`roll2` = ?,`gender` = ?,`category` = ?,`reg` = ?,`year` = ?,`fName` = ?,`fPhone` = ?,`fWork` = ?,`mName` = ?,`mPhone` = ?,`mWork` = ?,`tongue` = ?,`medium` = ?,`dob` = ?,`address` = ?,`weight1` = ?,`height1` = ?,`weight2` = ?,`height2` = ?,`saralId` = ?,`minority` = ?,`uid` = ?,`birthPlace` = ?,`cast` = ?,`religion` = ?,`account` = ?,`branch` = ?,`ifsc` = ?,`doa` = ?,`blood` = ? WHERE `id` = ?";
      }
   }
}
