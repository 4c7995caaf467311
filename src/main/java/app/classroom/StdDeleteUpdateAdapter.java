/*
 * Binds a Std into the statement Room's EntityDeletionOrUpdateAdapter runs for each entity, either
 * a DELETE or an UPDATE on tStd. Room compiles the text from createQuery and calls bind once per
 * entity, for example in handleMultiple as used by StdArrayWriteTask. The row is found by year,
 * std and div in both statements, so those three values must identify the row.
 */
package app.classroom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.model.Std;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StdDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
      // 0 deletes the row, otherwise it is updated; rows are matched by year, std and div
      public final int kind;

      public StdDeleteUpdateAdapter(RoomDatabase database, int kind) {
         super(database);
         this.kind = kind;
      }

      /**
       * The placeholder positions must follow the order in createQuery. The delete binds 3 key
       * values. The update binds the 8 SET values at 1–8 and then the WHERE key again at 9–11,
       * both from the same Std.
       */
      public final void bindStd(SupportSQLiteStatement statement, Std std) {
         switch (kind) {
            case 0:
               statement.bindLong(1, (long)std.getYear());
               statement.bindLong(2, (long)std.getStd());
               statement.bindLong(3, (long)std.getDiv());
         break;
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
                  statement.bindLong(6, (long)std.getTeacher1() );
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

               // The WHERE key comes from the same object as the new values, so a Std whose year,
               // std or div was changed is looked up under the new key, not the old one.
               statement.bindLong(9, (long)std.getYear());
               statement.bindLong(10, (long)std.getStd());
               statement.bindLong(11, (long)std.getDiv());
         }

      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object entity) {
         // Both branches make the same call; the kind only matters inside bindStd and createQuery.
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
               return "DELETE FROM `tStd` WHERE `year` = ? AND `std` = ? AND `div` = ?";
            default:
               // With OR ABORT, a constraint violation stops this statement and undoes its change.
               return "UPDATE OR ABORT `tStd` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`label` = ?,`teacher1` = ?,`teacher2` = ?,`info` = ? WHERE `year` = ? AND `std` = ? AND `div` = ?";
         }
      }
}
