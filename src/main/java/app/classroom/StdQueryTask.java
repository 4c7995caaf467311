/*
 * Runs a RoomSQLiteQuery supplied by the caller against a StdDao's database and maps the cursor by
 * kind. Kind 0 gives the first row as a Std or null, kind 1 gives all rows as an ArrayList of Std,
 * and every other kind gives the first column of the first row as an Integer. Each call opens and
 * closes its own cursor, but the statement is released only in finalize, so the task can be called
 * more than once with the same bound query. The row mappers need every tStd column in the result.
 */
package app.classroom;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.Std;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StdQueryTask implements Callable {
   // 0: single Std, 1: list of Std, otherwise: a single int
   public final int kind;
   public final StdDao owner;
   /**
    * Owned by this task from construction; finalize releases it back to Room's pool.
    */
   public final RoomSQLiteQuery statement;

   public StdQueryTask(StdDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.owner = dao;
      this.statement = query;
   }

   /**
    * Every one of the eight tStd columns must be present by name, so a query that selects only
    * some columns throws before any row is read. An empty result gives an empty list. Year, std
    * and div are narrowed from short to byte, so 200 would become -56.
    */
   private ArrayList mapIntoArrayList(Cursor cursor) {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
      int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
      int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
      int teacher1Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher1");
      int teacher2Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher2");
      int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
      ArrayList list = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         String id;
         if (cursor.isNull(idIndex)) {
            id = null;
         } else {
            id = cursor.getString(idIndex);
         }

         byte year = (byte)cursor.getShort(yearIndex);
         byte std = (byte)cursor.getShort(stdIndex);
         byte div = (byte)cursor.getShort(divIndex);
         String label;
         if (cursor.isNull(labelIndex)) {
            label = null;
         } else {
            label = cursor.getString(labelIndex);
         }

         Integer teacher1;
         if (cursor.isNull(teacher1Index)) {
            teacher1 = null;
         } else {
            teacher1 = cursor.getInt(teacher1Index);
         }

         Integer teacher2;
         if (cursor.isNull(teacher2Index)) {
            teacher2 = null;
         } else {
            teacher2 = cursor.getInt(teacher2Index);
         }

         String info;
         if (cursor.isNull(infoIndex)) {
            info = null;
         } else {
            info = cursor.getString(infoIndex);
         }

         list.add(new Std(id, year, std, div, label, teacher1, teacher2, info));
      }

      return list;
   }

   /**
    * Reads column 0 of the first row. An empty result gives 0, so a caller cannot tell no rows
    * from a row holding 0. A query like "SELECT COUNT(*) …" always returns one row.
    */
   private Integer mapFirstInt(Cursor cursor) {
      Integer result;
      if (cursor.moveToFirst()) {
         result = cursor.getInt(0);
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * The column indices are looked up before moveToFirst, so missing columns throw even when the
    * result is empty. Only the first row is mapped, and rows after it are ignored.
    */
   private Std mapFirstStd(Cursor cursor) {
      Std result;
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
      int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
      int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
      int teacher1Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher1");
      int teacher2Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher2");
      int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
      if (cursor.moveToFirst()) {
         String id;
         if (cursor.isNull(idIndex)) {
            id = null;
         } else {
            id = cursor.getString(idIndex);
         }

         byte year = (byte)cursor.getShort(yearIndex);
         byte std = (byte)cursor.getShort(stdIndex);
         byte div = (byte)cursor.getShort(divIndex);
         String label;
         if (cursor.isNull(labelIndex)) {
            label = null;
         } else {
            label = cursor.getString(labelIndex);
         }

         Integer teacher1;
         if (cursor.isNull(teacher1Index)) {
            teacher1 = null;
         } else {
            teacher1 = cursor.getInt(teacher1Index);
         }

         Integer teacher2;
         if (cursor.isNull(teacher2Index)) {
            teacher2 = null;
         } else {
            teacher2 = cursor.getInt(teacher2Index);
         }

         String info;
         if (cursor.isNull(infoIndex)) {
            info = null;
         } else {
            info = cursor.getString(infoIndex);
         }

         result = new Std(id, year, std, div, label, teacher1, teacher2, info);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Both branches are the same; kind 2 and every value outside 0 and 1 end here.
    */
   public final Integer queryInt() {
      switch (kind) {
         case 2:
            {
               // The cursor is not copied and there is no cancellation signal. It is closed in
               // finally, even if getInt throws.
               Cursor cursor = DBUtil.query((RoomDatabase) owner.db, statement, false, null);
               try {
                  return mapFirstInt(cursor);
               } finally {
                  cursor.close();
               }
            }
         default:
            {
               Cursor cursor = DBUtil.query((RoomDatabase) owner.db, statement, false, null);
               try {
                  return mapFirstInt(cursor);
               } finally {
                  cursor.close();
               }
            }
      }
   }

   /**
    * The Object result is a Std or null for kind 0, an ArrayList for kind 1, or an Integer for any
    * other kind.
    */
   @Override
   public final Object call() {
      switch (kind) {
         case 0:
            {
               Cursor cursor = DBUtil.query((RoomDatabase) owner.db, statement, false, null);
               try {
                  return mapFirstStd(cursor);
               } finally {
                  cursor.close();
               }
            }
         case 1:
            {
               Cursor cursor = DBUtil.query((RoomDatabase) owner.db, statement, false, null);
               try {
                  return mapIntoArrayList(cursor);
               } finally {
                  cursor.close();
               }
            }
         case 2:
            return queryInt();
         default:
            return queryInt();
      }
   }

   @Override
   public final void finalize() {
      switch (kind) {
         case 0:
            statement.release();
            break;
         case 1:
            statement.release();
            break;
         case 2:
            statement.release();
            break;
         default:
            statement.release();
      }

   }
}
