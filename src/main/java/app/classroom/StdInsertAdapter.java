/*
 * Binds a Std into the insert statement Room's EntityInsertionAdapter runs for each entity on
 * tStd. Kind 0 makes the adapter use INSERT OR IGNORE; any other kind uses INSERT OR REPLACE. The
 * two bind branches are the same, so only createQuery depends on the kind. StdDao builds one
 * adapter of each kind, and StdListInsertTask runs them inside a transaction.
 */
package app.classroom;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import app.model.Std;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StdInsertAdapter extends EntityInsertionAdapter {
      // 0 ignores conflicting rows, otherwise they are replaced
      public final int kind;

      public StdInsertAdapter(RoomDatabase database, int kind) {
         super(database);
         this.kind = kind;
      }

      /**
       * Kind 1 takes the second branch and every other kind the first; both bind the same values.
       * Placeholders 1–8 follow the column list in createQuery: id, year, std, div, label,
       * teacher1, teacher2 and info. Null fields bind SQL NULL explicitly, and the byte fields
       * widen to long with their sign kept.
       */
      public final void bindStd(SupportSQLiteStatement statement, Std std) {
         switch (kind) {
            case 0:
            default:
               if (std.getId() == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, std.getId());
               }

               statement.bindLong(2, (long)std.getYear());
               statement.bindLong(3, (long)std.getStd());
               statement.bindLong(4, (long)std.getDiv());
               if (std.getDivLetter() == null) {
                  statement.bindNull(5);
               } else {
                  statement.bindString(5, std.getDivLetter());
               }

               if (std.getTeacher1() == null) {
                  statement.bindNull(6);
               } else {
                  statement.bindLong(6, (long)std.getTeacher1());
               }

               if (std.getTeacher2() == null) {
                  statement.bindNull(7);
               } else {
                  statement.bindLong(7, (long)std.getTeacher2());
               }

               if (std.getInfo() == null) {
                  statement.bindNull(8);
               } else {
                  statement.bindString(8, std.getInfo());
               }
         break;
            case 1:
               if (std.getId() == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, std.getId());
               }
               statement.bindLong(2, (long)std.getYear());
               statement.bindLong(3, (long)std.getStd());
               statement.bindLong(4, (long) std.getDiv());
               if (std.getDivLetter() == null) {
                  statement.bindNull(5);
               } else {
                  statement.bindString(5, std.getDivLetter());
               }

               if (std.getTeacher1() == null) {
                  statement.bindNull(6);
               } else {
                  statement.bindLong(6, (long)std.getTeacher1());
               }

               if (std.getTeacher2() == null) {
                  statement.bindNull(7);
               } else {
                  statement.bindLong(7, (long)std.getTeacher2());
               }

               if (std.getInfo() == null) {
                  statement.bindNull(8);
               } else {
                  statement.bindString(8, std.getInfo());
               }
               break;
         }

      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object entity) {
         // Both branches make the same call; the kind only changes the SQL text.
         switch (kind) {
            case 0:
            default:
               bindStd(statement, (Std)entity);
               break;
            case 1:
               bindStd(statement, (Std)entity);
        }

      }

      @Override
      public final String createQuery() {
         switch (kind) {
            case 0:
               // With OR IGNORE, a row that breaks a uniqueness or other constraint is skipped
               // without an error, and the existing row stays.
               return "INSERT OR IGNORE INTO `tStd` (`id`,`year`,`std`,`div`,`label`,`teacher1`,`teacher2`,`info`) VALUES (?,?,?,?,?,?,?,?)";
            default:
               // With OR REPLACE, any existing row that conflicts is deleted before the new row is
               // inserted.
               return "INSERT OR REPLACE INTO `tStd` (`id`,`year`,`std`,`div`,`label`,`teacher1`,`teacher2`,`info`) VALUES (?,?,?,?,?,?,?,?)";
         }
      }
}
