package app.classroom;

import app.evaluation.DbUtil;
import app.model.Std;
import app.room.SqlQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared query against the StdDao database and maps the result according to kind.
 */
public final class StdQueryTask implements Callable {
   // 0: single Std, 1: list of Std, otherwise: a single int
   public final int kind;
   public final StdDao owner;
   public final SqlQuery statement;

   public StdQueryTask(StdDao dao, SqlQuery query, int kind) {
      this.kind = kind;
      this.owner = dao;
      this.statement = query;
   }

   /**
    * Column indexes are looked up by name, so the order of the selected columns does not matter.
    * NULL id, label, teacher and info values become Java nulls. Year, std and div are read as
    * short and narrowed to byte, so a stored 300 comes back as 44.
    */
   private ArrayList mapIntoArrayList(Cursor cursor) {
      int idIndex = da.h_2.j(cursor, "id");
      int yearIndex = da.h_2.j(cursor, "year");
      int stdIndex = da.h_2.j(cursor, "std");
      int divIndex = da.h_2.j(cursor, "div");
      int labelIndex = da.h_2.j(cursor, "label");
      int teacher1Index = da.h_2.j(cursor, "teacher1");
      int teacher2Index = da.h_2.j(cursor, "teacher2");
      int infoIndex = da.h_2.j(cursor, "info");
      // The list is presized to the row count. An empty result gives an empty list, never null.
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
    * Reads column 0 of the first row. An empty result returns 0, which cannot be told apart from a
    * stored 0.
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
    * Same mapping as mapIntoArrayList, but only the first row is read. Further rows are ignored,
    * and no rows gives null.
    */
   private Std mapFirstStd(Cursor cursor) {
      Std result;
      int idIndex = da.h_2.j(cursor, "id");
      int yearIndex = da.h_2.j(cursor, "year");
      int stdIndex = da.h_2.j(cursor, "std");
      int divIndex = da.h_2.j(cursor, "div");
      int labelIndex = da.h_2.j(cursor, "label");
      int teacher1Index = da.h_2.j(cursor, "teacher1");
      int teacher2Index = da.h_2.j(cursor, "teacher2");
      int infoIndex = da.h_2.j(cursor, "info");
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
    * Both branches run the same code. Any kind other than 0 or 1 ends up here.
    */
   public final Integer queryInt() {
      switch (kind) {
         case 2:
            {
               // The cursor is closed in finally, so it is released even when mapping throws.
               Cursor cursor = DbUtil.query((z1.y_2) owner.db, statement);
               try {
                  return mapFirstInt(cursor);
               } finally {
                  cursor.close();
               }
            }
         default:
            {
               Cursor cursor = DbUtil.query((z1.y_2) owner.db, statement);
               try {
                  return mapFirstInt(cursor);
               } finally {
                  cursor.close();
               }
            }
      }
   }

   @Override
   public final Object call() {
      switch (kind) {
         case 0:
            {
               Cursor cursor = DbUtil.query((z1.y_2) owner.db, statement);
               try {
                  return mapFirstStd(cursor);
               } finally {
                  cursor.close();
               }
            }
         case 1:
            {
               Cursor cursor = DbUtil.query((z1.y_2) owner.db, statement);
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
