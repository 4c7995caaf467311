/*
 * Binds a Subject's fields to the parameters of one of two prepared SQL statements on the tSubject
 * table: a delete by id, or a full-row update keyed on id. Which one is fixed once by kind. Room's
 * base adapter gets the SQL text from createQuery and then calls bind for each entity before it
 * runs the statement. So bindEntity must fill exactly the placeholders of that SQL, by position.
 */
package app.subject;

import app.model.Subject;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class SubjectDeleteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   // 0 selects the DELETE statement, any other value the UPDATE statement
   public final int kind;

   /**
    * The database is handed to the base adapter, which prepares statements against it. kind stays
    * fixed for the adapter's lifetime, so one instance always runs the same statement.
    */
   public SubjectDeleteUpdateAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Room calls bind with the entity typed as Object. The cast to Subject throws
      // ClassCastException for any other type. Both branches do the same work here; the kind split
      // takes effect in bindEntity and createQuery.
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
            // The DELETE text has a single placeholder, so only position 1 is filled. For example,
            // a Subject with id 42 removes the row whose id is 42 and leaves the other rows alone.
            statement.bindLong(1, (long) subject.getId());
            break;
         default:
            // Positions 1 to 14 follow the SET list in createQuery in order, so reordering either
            // side without the other writes values into the wrong columns. The byte fields widen
            // to long unchanged, so a year of 5 binds as 5.
            statement.bindLong(1, (long) subject.getId());
            statement.bindLong(2, (long) subject.getYear());
            statement.bindLong(3, (long) subject.getStd());
            statement.bindLong(4, (long) subject.getDiv());
            statement.bindLong(5, (long) subject.getSubjectCode());
            // The null check comes first because casting a null boxed value to long unboxes it and
            // throws NullPointerException. bindNull stores SQL NULL instead, and the same pattern
            // repeats for each nullable column below.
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

            // The boolean is stored as 1 or 0, since SQLite has no boolean type.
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

            // WHERE clause key
            statement.bindLong(15, (long) subject.getId());
      }
   }

   @Override
   public final String createQuery() {
      // Only kind 0 yields the DELETE. Any other value, negative ones included, yields the UPDATE,
      // matching the branches in bindEntity.
      switch (this.kind) {
         case 0:
            return "DELETE FROM `tSubject` WHERE `id` = ?";
         default:
            // This has 15 placeholders: 14 in SET, then the id in WHERE. Because the id is bound
            // to both, the row keeps its key. If the update breaks a constraint, OR ABORT stops
            // the statement, rolls back its changes and raises an error.
            return "UPDATE OR ABORT `tSubject` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`code` = ?,`fe` = ?,`se` = ?,`regular` = ?,`long` = ?,`short` = ?,`teacher` = ?,`applicable` = ?,`link` = ?,`medium` = ? WHERE `id` = ?";
      }
   }
}
