/*
 * Runs one prepared Room query on the DAO's database and turns the result into one of three
 * shapes, chosen by kind. Those shapes are a single Subject or null, a list of Subjects, or an
 * Integer taken from the first column. call dispatches to querySubject, queryList or queryCount,
 * and each of these re-checks kind only to pick a branch with the same mapping. Every method opens
 * a fresh cursor, reads Subject rows by column name (or the count by position), and closes the
 * cursor in a finally block. The bound query is kept for repeated call invocations and is released
 * only when this object is finalized.
 */
package app.subject;

import app.model.Subject;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

/**
 * Implemented as a raw Callable, so the result comes back as Object and the caller must cast it to
 * the shape its kind yields.
 */
public final class SubjectQuery implements Callable {
   // Selects which query variant call() runs
   public final int kind;
   /**
    * The DAO whose database field is the connection every query from this callable runs on.
    */
   public final SubjectDaoImpl dao;
   /**
    * A query whose arguments are already bound. Each call reuses it, so it must not be released
    * while call can still run.
    */
   public final RoomSQLiteQuery query;

   /**
    * kind must agree with the SELECT it is paired with. A count kind reads only column 0, while a
    * row kind needs all 14 Subject column names in the result.
    */
   public SubjectQuery(SubjectDaoImpl dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   // Releases the query once this callable is collected
   @Override
   public final void finalize() {
      // Every kind, listed or not, falls through to the same release.
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         default:
            // RoomSQLiteQuery.release hands the query back to Room's shared pool, after which it
            // may be reused for other SQL. That is why it happens only when this object is
            // collected and not after each call.
            this.query.release();
      }
   }

   @Override
   public final Object call() {
      // Dispatch by kind: 0 and 5 give a Subject or null; 1, 3, 4 and 6 give a list; 2 gives a
      // count. Any other value, negative ones included, also gives a count, so an unlisted kind
      // paired with a row query would return the first column of its first row.
      switch (this.kind) {
         case 0:
            return this.querySubject();
         case 1:
            return this.queryList();
         case 2:
            return this.queryCount();
         case 3:
            return this.queryList();
         case 4:
            return this.queryList();
         case 5:
            return this.querySubject();
         case 6:
            return this.queryList();
         default:
            return this.queryCount();
      }
   }

   /**
    * Maps at most one row to a Subject. The result is null when the query returns no rows, so
    * callers must handle null.
    */
   public final Subject querySubject() {
      switch (this.kind) {
         case 0: {
            SubjectDaoImpl dao = this.dao;
            // Passing false asks DBUtil not to copy the cursor into memory first, and the null
            // argument means the query cannot be cancelled. The cursor reads straight from the
            // database and must be closed, which the finally below does.
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            try {
               // Columns are found by name, so the order of columns in the SELECT does not matter.
               // If any of the 14 names is missing, getColumnIndexOrThrow throws
               // IllegalArgumentException before any row is read, and the cursor is still closed
               // by the finally.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               Subject subject;
               // Only the first row is used, so a query matching several rows returns just its
               // first row in the cursor's order. With no rows, moveToFirst returns false and the
               // method returns null.
               if (cursor.moveToFirst()) {
                  int id = cursor.getInt(idIndex);
                  // The narrowing cast keeps the low 8 bits, so values read back unchanged only
                  // within -128..127. For example, a stored 200 becomes -56 and 300 becomes 44.
                  // The same applies to std, div and code here and to the nullable byte columns
                  // below.
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  // isNull is checked first because a numeric getter on a NULL column does not
                  // return null. Without the check, a missing value would come back as a number
                  // instead of an absent Byte.
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     // teacher is read as a full int, unlike the byte columns, so its whole 32-bit
                     // range is kept.
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  // Any nonzero value counts as true: 1, 2 or -1 all give true, and only 0 gives
                  // false. This matches the 1/0 the insert and update adapters write.
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  // Arguments follow the same column order the adapters bind: id, year, std, div,
                  // code, fe, se, regular, long, short, teacher, applicable, link, medium.
                  subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
               } else {
                  subject = null;
               }

               return subject;
            } finally {
               // Closing happens in finally, so the cursor is released whether the method returns
               // a Subject, returns null or throws while mapping.
               cursor.close();
            }
         }
         // Kind 5 runs the same single-row mapping over whatever SQL was bound for it. Its result
         // is likewise the first row or null.
         case 5: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               Subject subject;
               // An empty result leaves subject null here too, and any rows after the first are
               // never visited.
               if (cursor.moveToFirst()) {
                  int id = cursor.getInt(idIndex);
                  // The same 8-bit narrowing applies here: a stored 128 reads back as -128.
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  // A stored 0 yields false; every other integer yields true.
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
               } else {
                  subject = null;
               }

               return subject;
            } finally {
               cursor.close();
            }
         }
         // Reached when querySubject runs for a kind other than 0 or 5. It applies the identical
         // mapping, so the bound SQL must still select all 14 named columns.
         default: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               Subject subject;
               // As in the other branches, this yields the first row or null, and the cursor is
               // closed afterwards in finally.
               if (cursor.moveToFirst()) {
                  int id = cursor.getInt(idIndex);
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
               } else {
                  subject = null;
               }

               return subject;
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Reads column 0 of the first row as an int, whatever that column is named. For example, a
    * COUNT query over five matching rows yields 5, and a result with no rows yields 0 instead of
    * null.
    */
   public final Integer queryCount() {
      switch (this.kind) {
         case 2: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            try {
               Integer count;
               if (cursor.moveToFirst()) {
                  // Only the first row's first column is read, so extra columns or rows are
                  // ignored.
                  count = cursor.getInt(0);
               } else {
                  count = 0;
               }

               return count;
            } finally {
               cursor.close();
            }
         }
         // Reached for kind 2's sibling kinds (7 and up, or negative). It assigns the value inside
         // try and returns after finally, which gives the same outcome as returning from inside
         // try.
         default: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            Integer result;
            try {
               Integer count;
               if (cursor.moveToFirst()) {
                  // A result set with no rows leaves the count at 0 and does not throw.
                  count = cursor.getInt(0);
               } else {
                  count = 0;
               }

               result = count;
            } finally {
               cursor.close();
            }

            return result;
         }
      }
   }

   /**
    * Maps every row of the cursor to a Subject in cursor order. The result is never null: a query
    * with no matches returns an empty list.
    */
   public final ArrayList queryList() {
      switch (this.kind) {
         case 1: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               // The list is presized to the cursor's row count, so adding rows does not trigger
               // regrowth. Asking for the count may make the cursor step through the whole result
               // first.
               ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());

               // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
               // When moveToNext returns false the list is complete; with no rows that happens at
               // once and the empty list is returned.
               while (true) {
                  if (!cursor.moveToNext()) {
                     result = subjects;
                     break;
                  }

                  int id = cursor.getInt(idIndex);
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  Subject subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
                  // Rows are appended in cursor order, so any ORDER BY in the bound SQL carries
                  // through. Rows with equal values each become their own Subject.
                  subjects.add(subject);
               }
            } finally {
               cursor.close();
            }

            // Each Subject was built from values already read out of the cursor, so the list can
            // still be used after the cursor is closed.
            return result;
         }
         // Kind 3 uses the same all-rows mapping as kind 1; only the SQL bound for it differs.
         case 3: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());

               while (true) {
                  // The loop has one exit, when the cursor runs past its last row. An exception
                  // from a getter instead leaves through the finally, which closes the cursor and
                  // returns no list.
                  if (!cursor.moveToNext()) {
                     result = subjects;
                     break;
                  }

                  int id = cursor.getInt(idIndex);
                  // Each byte column keeps only the low 8 bits of the stored number, so 255 reads
                  // back as -1.
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  Subject subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
                  subjects.add(subject);
               }
            } finally {
               cursor.close();
            }

            return result;
         }
         // Kind 4 uses the same mapping. A missing column name makes the whole call throw before
         // any row is read.
         case 4: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               // getCount is called once, before the loop, and only sizes the list. The loop
               // itself stops on moveToNext, not on that count.
               ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());

               while (true) {
                  if (!cursor.moveToNext()) {
                     result = subjects;
                     break;
                  }

                  int id = cursor.getInt(idIndex);
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  // Any nonzero value becomes true, so a stored 3 reads as true.
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  Subject subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
                  subjects.add(subject);
               }
            } finally {
               cursor.close();
            }

            return result;
         }
         // Kind 6 uses the same mapping again, and its result list keeps the cursor's row order.
         case 6: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());

               while (true) {
                  if (!cursor.moveToNext()) {
                     result = subjects;
                     break;
                  }

                  int id = cursor.getInt(idIndex);
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  // A NULL in fe stays null in the Subject instead of being read as a number, the
                  // same as for se, regular, long, short, teacher, link and medium.
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  Subject subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
                  subjects.add(subject);
               }
            } finally {
               cursor.close();
            }

            return result;
         }
         // Reached when queryList runs for a kind outside 1, 3, 4 and 6, for example through a
         // direct call. The mapping is the same, so the SQL must select all 14 named columns.
         default: {
            SubjectDaoImpl dao = this.dao;
            Cursor cursor = DBUtil.query((RoomDatabase) dao.__db, this.query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
               int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
               int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
               int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
               int formativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
               int summativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
               int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
               int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
               int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
               int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
               int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
               int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());

               while (true) {
                  // With no rows, moveToNext fails on its first call and an empty list is
                  // returned.
                  if (!cursor.moveToNext()) {
                     result = subjects;
                     break;
                  }

                  int id = cursor.getInt(idIndex);
                  byte year = (byte) cursor.getShort(yearIndex);
                  byte std = (byte) cursor.getShort(stdIndex);
                  byte div = (byte) cursor.getShort(divIndex);
                  byte subjectCode = (byte) cursor.getShort(codeIndex);
                  Byte formative;
                  if (cursor.isNull(formativeIndex)) {
                     formative = null;
                  } else {
                     formative = (byte) cursor.getShort(formativeIndex);
                  }

                  Byte summative;
                  if (cursor.isNull(summativeIndex)) {
                     summative = null;
                  } else {
                     summative = (byte) cursor.getShort(summativeIndex);
                  }

                  String subjectRegular;
                  if (cursor.isNull(regularIndex)) {
                     subjectRegular = null;
                  } else {
                     subjectRegular = cursor.getString(regularIndex);
                  }

                  String subjectLong;
                  if (cursor.isNull(longIndex)) {
                     subjectLong = null;
                  } else {
                     subjectLong = cursor.getString(longIndex);
                  }

                  String subjectShort;
                  if (cursor.isNull(shortIndex)) {
                     subjectShort = null;
                  } else {
                     subjectShort = cursor.getString(shortIndex);
                  }

                  Integer teacherId;
                  if (cursor.isNull(teacherIndex)) {
                     teacherId = null;
                  } else {
                     // The teacher id keeps its full int value. A NULL is carried as a null
                     // Integer, not 0.
                     teacherId = cursor.getInt(teacherIndex);
                  }

                  boolean applicable;
                  if (cursor.getInt(applicableIndex) != 0) {
                     applicable = true;
                  } else {
                     applicable = false;
                  }

                  String noteLink;
                  if (cursor.isNull(linkIndex)) {
                     noteLink = null;
                  } else {
                     noteLink = cursor.getString(linkIndex);
                  }

                  Byte noteMedium;
                  if (cursor.isNull(mediumIndex)) {
                     noteMedium = null;
                  } else {
                     noteMedium = (byte) cursor.getShort(mediumIndex);
                  }

                  Subject subject = new Subject(id, year, std, div, subjectCode, formative, summative, subjectRegular, subjectLong, subjectShort, teacherId, applicable, noteLink, noteMedium);
                  // Each row adds one element, so the list ends with as many Subjects as the
                  // cursor had rows.
                  subjects.add(subject);
               }
            } finally {
               // The cursor is closed here on both normal and exceptional exit, before the list is
               // returned.
               cursor.close();
            }

            return result;
         }
      }
   }
}
