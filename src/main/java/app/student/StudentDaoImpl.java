/*
 * Reads and counts tStudent rows through Room's query helpers, and holds the four adapters that
 * the insert and mutation tasks use for writes. Each read acquires a RoomSQLiteQuery, checks that
 * it is not inside a suspending transaction, and runs it through DBUtil.query. It then maps each
 * cursor row into a Student column by column, and closes the cursor and releases the query in a
 * finally block. The evaluation methods hand their arguments to a fresh EvaluationDao over the
 * same database, and getAll and getFeseList are aliases. Writes go through StudentArrayInsertTask
 * and StudentListInsertTask, which read the adapter fields below.
 */
package app.student;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;

import app.dao.BaseDao;
import app.model.Student;

/**
 * Student table access. The adapter fields are typed Object, and the task classes cast each of
 * them to a Room adapter at use. Whatever the constructor stores in them must survive that cast.
 */
public final class StudentDaoImpl implements BaseDao {
   /**
    * Every query here and both task classes cast this field back to RoomDatabase at each use.
    * Replacing it after construction redirects them, but the adapters stay bound to the database
    * passed to the constructor.
    */
   public Object database;
   public Object insertAdapter;
   public Object replaceAdapter;
   public Object deleteAdapter;
   public Object updateAdapter;

   public StudentDaoImpl(RoomDatabase database) {
      this.database = database;
      // These are the insertion adapters for StudentListInsertTask: that task's mode 0 uses
      // insertAdapter and any other mode uses replaceAdapter. What the 0 and 1 passed here change
      // is decided inside StudentRowInsertAdapter.
      this.insertAdapter = new StudentRowInsertAdapter(database, 0);
      this.replaceAdapter = new StudentRowInsertAdapter(database, 1);
      // Mode 0 makes the DELETE-by-id adapter and mode 1 the full-row UPDATE adapter. This matches
      // StudentArrayInsertTask, which treats 0 as delete and any other value as update.
      this.deleteAdapter = new StudentMutationAdapter(database, 0);
      this.updateAdapter = new StudentMutationAdapter(database, 1);
   }

   /**
    * Returns every row of tStudent as a Student, in cursor order, which is unspecified without
    * ORDER BY; an empty table gives an empty list, never null.
    */
   public final ArrayList getAllStudents() {
      // The SQL has no placeholders, so 0 arguments are declared. acquire takes the query object
      // from Room's shared pool, which is why release must run in the finally block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent", 0);
      ((RoomDatabase) this.database).assertNotSuspendingTransaction();
      // The assertNotSuspendingTransaction call just above throws if Room sees a suspending
      // transaction in progress for this blocking call. Here false tells DBUtil.query not to copy
      // the cursor into memory, and null gives no cancellation signal, so the cursor stays live on
      // the database until the finally block closes it.
      Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
      try {
         // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
         // throws IllegalArgumentException if any of these 35 names is missing from the result, so
         // a renamed column fails here before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
         int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
         int roll1Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
         int roll2Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
         int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int regIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
         int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int fNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
         int fPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
         int fWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
         int mNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
         int mPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
         int mWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
         int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
         int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
         int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
         int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
         int weight1Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
         int height1Index = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
         int weight2Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
         int height2Index = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
         int saralIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
         int minorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int birthPlaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthPlace");
         int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
         int religionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "religion");
         int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
         int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
         int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
         int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
         int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
         // getCount only presizes the list; it still grows if more rows arrive than the count
         // predicted.
         ArrayList students = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row once, and the
         // loop body never runs for an empty result.
         while(cursor.moveToNext()) {
            String id;
            // Nullable columns test isNull first, so a SQL NULL becomes a Java null instead of
            // whatever getString or getInt would produce for it. The same pattern repeats for each
            // nullable field below.
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            // std and div are read without a null check and narrowed from short to byte, so values
            // outside -128 to 127 wrap: a stored 200 comes back as -56.
            byte std = (byte) cursor.getShort(stdIndex);
            byte div = (byte) cursor.getShort(divIndex);
            Byte rollNoSem1;
            if (cursor.isNull(roll1Index)) {
               rollNoSem1 = null;
            } else {
               // Roll numbers are nullable Byte. The narrowed byte is boxed, and a NULL roll stays
               // null rather than 0, which matches the IS NOT NULL tests in countRoll1 and
               // countRoll2.
               rollNoSem1 = (byte) cursor.getShort(roll1Index);
            }

            Byte rollNoSem2;
            if (cursor.isNull(roll2Index)) {
               rollNoSem2 = null;
            } else {
               rollNoSem2 = (byte) cursor.getShort(roll2Index);
            }

            String gender;
            if (cursor.isNull(genderIndex)) {
               gender = null;
            } else {
               gender = cursor.getString(genderIndex);
            }

            // The category column fills the castId field, while the separate cast column, read
            // further down, fills cast.
            String castId;
            if (cursor.isNull(categoryIndex)) {
               castId = null;
            } else {
               castId = cursor.getString(categoryIndex);
            }

            String regNo;
            if (cursor.isNull(regIndex)) {
               regNo = null;
            } else {
               regNo = cursor.getString(regIndex);
            }

            // year is read like std and div, with no null check and the same narrowing to byte.
            byte year = (byte) cursor.getShort(yearIndex);
            String fatherName;
            if (cursor.isNull(fNameIndex)) {
               fatherName = null;
            } else {
               fatherName = cursor.getString(fNameIndex);
            }

            String fatherPhone;
            if (cursor.isNull(fPhoneIndex)) {
               fatherPhone = null;
            } else {
               fatherPhone = cursor.getString(fPhoneIndex);
            }

            String fatherWork;
            if (cursor.isNull(fWorkIndex)) {
               fatherWork = null;
            } else {
               fatherWork = cursor.getString(fWorkIndex);
            }

            String motherName;
            if (cursor.isNull(mNameIndex)) {
               motherName = null;
            } else {
               motherName = cursor.getString(mNameIndex);
            }

            String motherPhone;
            if (cursor.isNull(mPhoneIndex)) {
               motherPhone = null;
            } else {
               motherPhone = cursor.getString(mPhoneIndex);
            }

            String motherWork;
            if (cursor.isNull(mWorkIndex)) {
               motherWork = null;
            } else {
               motherWork = cursor.getString(mWorkIndex);
            }

            String motherTongue;
            if (cursor.isNull(tongueIndex)) {
               motherTongue = null;
            } else {
               motherTongue = cursor.getString(tongueIndex);
            }

            String medium;
            if (cursor.isNull(mediumIndex)) {
               medium = null;
            } else {
               medium = cursor.getString(mediumIndex);
            }

            String birthDate;
            if (cursor.isNull(dobIndex)) {
               birthDate = null;
            } else {
               birthDate = cursor.getString(dobIndex);
            }

            String address;
            if (cursor.isNull(addressIndex)) {
               address = null;
            } else {
               address = cursor.getString(addressIndex);
            }

            Integer weightSem1;
            if (cursor.isNull(weight1Index)) {
               weightSem1 = null;
            } else {
               // Weights and heights are read with getInt into a boxed Integer, so they keep the
               // full int range, unlike the byte columns.
               weightSem1 = cursor.getInt(weight1Index);
            }

            Integer heightSem1;
            if (cursor.isNull(height1Index)) {
               heightSem1 = null;
            } else {
               heightSem1 = cursor.getInt(height1Index);
            }

            Integer weightSem2;
            if (cursor.isNull(weight2Index)) {
               weightSem2 = null;
            } else {
               weightSem2 = cursor.getInt(weight2Index);
            }

            Integer heightSem2;
            if (cursor.isNull(height2Index)) {
               heightSem2 = null;
            } else {
               heightSem2 = cursor.getInt(height2Index);
            }

            // The saralId column fills studentId and the uid column fills adhaar. The local names
            // follow the Student constructor, not the column names.
            String studentId;
            if (cursor.isNull(saralIdIndex)) {
               studentId = null;
            } else {
               studentId = cursor.getString(saralIdIndex);
            }

            String minority;
            if (cursor.isNull(minorityIndex)) {
               minority = null;
            } else {
               minority = cursor.getString(minorityIndex);
            }

            String adhaar;
            if (cursor.isNull(uidIndex)) {
               adhaar = null;
            } else {
               adhaar = cursor.getString(uidIndex);
            }

            String birthPlace;
            if (cursor.isNull(birthPlaceIndex)) {
               birthPlace = null;
            } else {
               birthPlace = cursor.getString(birthPlaceIndex);
            }

            String cast;
            if (cursor.isNull(castIndex)) {
               cast = null;
            } else {
               cast = cursor.getString(castIndex);
            }

            String religion;
            if (cursor.isNull(religionIndex)) {
               religion = null;
            } else {
               religion = cursor.getString(religionIndex);
            }

            String account;
            if (cursor.isNull(accountIndex)) {
               account = null;
            } else {
               account = cursor.getString(accountIndex);
            }

            String branch;
            if (cursor.isNull(branchIndex)) {
               branch = null;
            } else {
               branch = cursor.getString(branchIndex);
            }

            String ifsc;
            if (cursor.isNull(ifscIndex)) {
               ifsc = null;
            } else {
               ifsc = cursor.getString(ifscIndex);
            }

            // doa fills admissionDate and blood fills bloodGroup, again named for the constructor
            // parameters rather than the columns.
            String admissionDate;
            if (cursor.isNull(doaIndex)) {
               admissionDate = null;
            } else {
               admissionDate = cursor.getString(doaIndex);
            }

            String bloodGroup;
            if (cursor.isNull(bloodIndex)) {
               bloodGroup = null;
            } else {
               bloodGroup = cursor.getString(bloodIndex);
            }

            // Arguments must follow the Student constructor's parameter order. Every field except
            // std, div and year may be null here, and swapping two String arguments would still
            // compile while storing values in the wrong fields.
            students.add(new Student(id, name, std, div, rollNoSem1, rollNoSem2, gender, castId, regNo, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, motherTongue, medium, birthDate, address, weightSem1, heightSem1, weightSem2, heightSem2, studentId, minority, adhaar, birthPlace, cast, religion, account, branch, ifsc, admissionDate, bloodGroup));
         }

         // Returning from inside try still runs the finally block, so the list reaches the caller
         // only after the cursor is closed and the query is released.
         return students;
      } finally {
         // Closing the cursor and releasing the query run even when mapping throws, and release
         // hands the query object back to Room's pool for reuse.
         cursor.close();
         query.release();
      }
   }

   /**
    * Counts the students of one std, div and year whose roll1 is set; rows with a NULL roll1 are
    * left out. For example, a class of 40 in which 32 students have roll1 gives 32.
    */
   public final int countRoll1(byte std, byte div, byte year) {
      String sql = "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
      // Placeholders are 1-based and bound in the order they appear in the SQL; each byte widens
      // to long, so a std of 7 binds as 7.
      query.bindLong(1, std);
      query.bindLong(2, div);
      query.bindLong(3, year);
      ((RoomDatabase) this.database).assertNotSuspendingTransaction();
      // The cursor from this query has a single column, the count, which is why it is read at
      // index 0.
      Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
      try {
         // COUNT without GROUP BY always returns exactly one row, so moveToFirst succeeds; the 0
         // branch only covers a cursor with no rows.
         if (cursor.moveToFirst()) {
            return cursor.getInt(0);
         } else {
            return 0;
         }
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * The same query path as countRoll1, but it tests roll2 instead of roll1.
    */
   public final int countRoll2(byte std, byte div, byte year) {
      String sql = "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
      query.bindLong(1, std);
      query.bindLong(2, div);
      query.bindLong(3, year);
      ((RoomDatabase) this.database).assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
      try {
         if (cursor.moveToFirst()) {
            return cursor.getInt(0);
         } else {
            return 0;
         }
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Uses the same row mapping as getAllStudents, limited to rows that match all three bound
    * values; a class with no students gives an empty list.
    */
   public final ArrayList getStudentsByClass(byte std, byte div, byte year) {
      // Each ? is filled by bindLong below, so the SQL text stays the same for every class and the
      // values never enter the statement text.
      String sql = "SELECT * FROM tStudent WHERE std=? AND div=? AND year=?";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
      query.bindLong(1, std);
      query.bindLong(2, div);
      query.bindLong(3, year);
      ((RoomDatabase) this.database).assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
         int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
         int roll1Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
         int roll2Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
         int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int regIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
         int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int fNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
         int fPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
         int fWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
         int mNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
         int mPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
         int mWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
         int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
         int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
         int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
         int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
         int weight1Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
         int height1Index = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
         int weight2Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
         int height2Index = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
         int saralIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
         int minorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int birthPlaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthPlace");
         int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
         int religionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "religion");
         int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
         int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
         int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
         int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
         int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
         // This presizes the list from the filtered row count, not the size of the whole table.
         ArrayList students = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            // The row values are named rowStd, rowDiv and rowYear because the parameters std, div
            // and year are already in scope, and Java forbids a local variable with the same name.
            // For each returned row they equal the bound parameters, because the WHERE clause
            // matched them.
            byte rowStd = (byte) cursor.getShort(stdIndex);
            byte rowDiv = (byte) cursor.getShort(divIndex);
            Byte rollNoSem1;
            if (cursor.isNull(roll1Index)) {
               rollNoSem1 = null;
            } else {
               rollNoSem1 = (byte) cursor.getShort(roll1Index);
            }

            Byte rollNoSem2;
            if (cursor.isNull(roll2Index)) {
               rollNoSem2 = null;
            } else {
               rollNoSem2 = (byte) cursor.getShort(roll2Index);
            }

            String gender;
            if (cursor.isNull(genderIndex)) {
               gender = null;
            } else {
               gender = cursor.getString(genderIndex);
            }

            String castId;
            if (cursor.isNull(categoryIndex)) {
               castId = null;
            } else {
               castId = cursor.getString(categoryIndex);
            }

            String regNo;
            if (cursor.isNull(regIndex)) {
               regNo = null;
            } else {
               regNo = cursor.getString(regIndex);
            }

            byte rowYear = (byte) cursor.getShort(yearIndex);
            String fatherName;
            if (cursor.isNull(fNameIndex)) {
               fatherName = null;
            } else {
               fatherName = cursor.getString(fNameIndex);
            }

            String fatherPhone;
            if (cursor.isNull(fPhoneIndex)) {
               fatherPhone = null;
            } else {
               fatherPhone = cursor.getString(fPhoneIndex);
            }

            String fatherWork;
            if (cursor.isNull(fWorkIndex)) {
               fatherWork = null;
            } else {
               fatherWork = cursor.getString(fWorkIndex);
            }

            String motherName;
            if (cursor.isNull(mNameIndex)) {
               motherName = null;
            } else {
               motherName = cursor.getString(mNameIndex);
            }

            String motherPhone;
            if (cursor.isNull(mPhoneIndex)) {
               motherPhone = null;
            } else {
               motherPhone = cursor.getString(mPhoneIndex);
            }

            String motherWork;
            if (cursor.isNull(mWorkIndex)) {
               motherWork = null;
            } else {
               motherWork = cursor.getString(mWorkIndex);
            }

            String motherTongue;
            if (cursor.isNull(tongueIndex)) {
               motherTongue = null;
            } else {
               motherTongue = cursor.getString(tongueIndex);
            }

            String medium;
            if (cursor.isNull(mediumIndex)) {
               medium = null;
            } else {
               medium = cursor.getString(mediumIndex);
            }

            String birthDate;
            if (cursor.isNull(dobIndex)) {
               birthDate = null;
            } else {
               birthDate = cursor.getString(dobIndex);
            }

            String address;
            if (cursor.isNull(addressIndex)) {
               address = null;
            } else {
               address = cursor.getString(addressIndex);
            }

            Integer weightSem1;
            if (cursor.isNull(weight1Index)) {
               weightSem1 = null;
            } else {
               weightSem1 = cursor.getInt(weight1Index);
            }

            Integer heightSem1;
            if (cursor.isNull(height1Index)) {
               heightSem1 = null;
            } else {
               heightSem1 = cursor.getInt(height1Index);
            }

            Integer weightSem2;
            if (cursor.isNull(weight2Index)) {
               weightSem2 = null;
            } else {
               weightSem2 = cursor.getInt(weight2Index);
            }

            Integer heightSem2;
            if (cursor.isNull(height2Index)) {
               heightSem2 = null;
            } else {
               heightSem2 = cursor.getInt(height2Index);
            }

            String studentId;
            if (cursor.isNull(saralIdIndex)) {
               studentId = null;
            } else {
               studentId = cursor.getString(saralIdIndex);
            }

            String minority;
            if (cursor.isNull(minorityIndex)) {
               minority = null;
            } else {
               minority = cursor.getString(minorityIndex);
            }

            String adhaar;
            if (cursor.isNull(uidIndex)) {
               adhaar = null;
            } else {
               adhaar = cursor.getString(uidIndex);
            }

            String birthPlace;
            if (cursor.isNull(birthPlaceIndex)) {
               birthPlace = null;
            } else {
               birthPlace = cursor.getString(birthPlaceIndex);
            }

            String cast;
            if (cursor.isNull(castIndex)) {
               cast = null;
            } else {
               cast = cursor.getString(castIndex);
            }

            String religion;
            if (cursor.isNull(religionIndex)) {
               religion = null;
            } else {
               religion = cursor.getString(religionIndex);
            }

            String account;
            if (cursor.isNull(accountIndex)) {
               account = null;
            } else {
               account = cursor.getString(accountIndex);
            }

            String branch;
            if (cursor.isNull(branchIndex)) {
               branch = null;
            } else {
               branch = cursor.getString(branchIndex);
            }

            String ifsc;
            if (cursor.isNull(ifscIndex)) {
               ifsc = null;
            } else {
               ifsc = cursor.getString(ifscIndex);
            }

            String admissionDate;
            if (cursor.isNull(doaIndex)) {
               admissionDate = null;
            } else {
               admissionDate = cursor.getString(doaIndex);
            }

            String bloodGroup;
            if (cursor.isNull(bloodIndex)) {
               bloodGroup = null;
            } else {
               bloodGroup = cursor.getString(bloodIndex);
            }

            // Same argument order as in getAllStudents; a change to the Student constructor must
            // be made in both mapping loops.
            students.add(new Student(id, name, rowStd, rowDiv, rollNoSem1, rollNoSem2, gender, castId, regNo, rowYear, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, motherTongue, medium, birthDate, address, weightSem1, heightSem1, weightSem2, heightSem2, studentId, minority, adhaar, birthPlace, cast, religion, account, branch, ifsc, admissionDate, bloodGroup));
         }

         return students;
      } finally {
         // Runs whether the loop returns or throws, as in getAllStudents.
         cursor.close();
         query.release();
      }
   }

   /** The evaluation rows (tEvaluation) of a class and semester, as the report bridges read them. */
   public final ArrayList<app.model.Evaluation> getEvaluations(byte std, byte div, byte sem, byte year) {
      // A new EvaluationDao is built over this DAO's database on every call, so no evaluation
      // state is kept here between calls; the four bytes are passed through unchanged.
      return new app.evaluation.EvaluationDao((RoomDatabase) this.database).findByClass(std, div, sem, year);
   }

   /** The formative/summative rows of a class and semester: the same tEvaluation rows. */
   public final ArrayList<app.model.Evaluation> getFeseList(byte std, byte div, byte sem, byte year) {
      return getEvaluations(std, div, sem, year);
   }

   /** Every student row: the backup writer's name for getAllStudents. */
   public final ArrayList getAll() {
      return getAllStudents();
   }
}
