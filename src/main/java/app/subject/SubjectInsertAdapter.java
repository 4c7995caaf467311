/*
 * Binds every column of a Subject into an INSERT statement for the tSubject table and supplies
 * that statement's SQL. kind picks how a conflict with an existing row is settled: 0 keeps the
 * existing row, and any other value replaces it. Room's base insertion adapter asks createQuery
 * for the SQL, then calls bind once per entity before executing. Both branches of bindEntity fill
 * the same 14 positions, so only the conflict clause differs between the two kinds.
 */
package app.subject;

import app.model.Subject;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SubjectInsertAdapter extends androidx.room.EntityInsertionAdapter {
   // 0 selects the INSERT OR IGNORE statement, any other value INSERT OR REPLACE
   public final int kind;

   /**
    * The database goes to the base adapter, which prepares the insert statement on it. kind is
    * fixed here and chooses the conflict clause for every later insert.
    */
   public SubjectInsertAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Room passes each entity as Object, so the cast throws ClassCastException for anything that
      // is not a Subject. Both cases hand over to bindEntity, where kind is checked again.
      switch (this.kind) {
         case 0:
            this.bindEntity(statement, (Subject) entity);
            break;
         default:
            this.bindEntity(statement, (Subject) entity);
      }
   }

   public final void bindEntity(SupportSQLiteStatement statement, Subject subject) {
      switch (this.kind) {
         case 0:
            // Positions 1 to 14 must line up with the column list in createQuery. For example,
            // position 5 feeds the code column, so adding a column means updating the list, the
            // placeholders and these calls together.
            statement.bindLong(1, (long) subject.getId());
            statement.bindLong(2, (long) subject.getYear());
            statement.bindLong(3, (long) subject.getStd());
            statement.bindLong(4, (long) subject.getDiv());
            statement.bindLong(5, (long) subject.getSubjectCode());
            // Binding through bindNull avoids unboxing a null Byte, which would throw
            // NullPointerException. The column then holds SQL NULL. The same guard applies to
            // every boxed or String field here.
            if (subject.getFormative() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long) subject.getFormative());
            }

            if (subject.getSummative() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long) subject.getSummative());
            }

            if (subject.getSubjectRegular() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, subject.getSubjectRegular());
            }

            if (subject.getSubjectLong() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, subject.getSubjectLong());
            }

            if (subject.getSubjectShort() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, subject.getSubjectShort());
            }

            if (subject.getTeacherId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long) subject.getTeacherId());
            }

            // Stored as 1 for true and 0 for false. Readers treat any nonzero value as true.
            statement.bindLong(12, subject.isApplicable() ? 1L : 0L);
            if (subject.getNoteLink() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, subject.getNoteLink());
            }

            // When medium is null this branch returns at once, and otherwise it binds and breaks.
            // Either way the method ends with all 14 positions set, because nothing follows the
            // switch.
            if (subject.getNoteMedium() == null) {
               statement.bindNull(14);
               return;
            }

            statement.bindLong(14, (long) subject.getNoteMedium());
            break;
         default:
            // These are the same 14 bindings in the same order as kind 0. Only the conflict clause
            // in createQuery separates the two.
            statement.bindLong(1, (long) subject.getId());
            statement.bindLong(2, (long) subject.getYear());
            statement.bindLong(3, (long) subject.getStd());
            statement.bindLong(4, (long) subject.getDiv());
            statement.bindLong(5, (long) subject.getSubjectCode());
            if (subject.getFormative() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long) subject.getFormative());
            }

            if (subject.getSummative() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long) subject.getSummative());
            }

            if (subject.getSubjectRegular() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, subject.getSubjectRegular());
            }

            if (subject.getSubjectLong() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, subject.getSubjectLong());
            }

            if (subject.getSubjectShort() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, subject.getSubjectShort());
            }

            if (subject.getTeacherId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long) subject.getTeacherId());
            }

            statement.bindLong(12, subject.isApplicable() ? 1L : 0L);
            if (subject.getNoteLink() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, subject.getNoteLink());
            }

            if (subject.getNoteMedium() == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long) subject.getNoteMedium());
            }
      }
   }

   @Override
   public final String createQuery() {
      // The choice mirrors bindEntity. Kind 0 gets OR IGNORE, and every other value, negative ones
      // included, gets OR REPLACE.
      switch (this.kind) {
         case 0:
            // With OR IGNORE, a row that breaks a uniqueness constraint such as the id key is
            // skipped without error and the stored row is left untouched. For example, inserting
            // id 7 when id 7 already exists changes nothing.
            return "INSERT OR IGNORE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            // With OR REPLACE, SQLite deletes any row that conflicts on a uniqueness constraint
            // and then inserts the new one. All 14 columns therefore take the new values, and a
            // null field overwrites a stored value with NULL.
            return "INSERT OR REPLACE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
