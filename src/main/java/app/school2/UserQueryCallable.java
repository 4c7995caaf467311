/*
 * Runs a prepared Room query against the DAO's database and maps the rows to User objects. Type 0
 * returns a list with one User per row. Any other type returns the first row's User, or null when
 * there are no rows. Columns are found by name, so the query must select id, name, phone, email,
 * district, block, other and note. The query is released only in finalize and not after call, so
 * each call can run it again until then.
 */
package app.school2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.User;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class UserQueryCallable implements java.util.concurrent.Callable {
  public final int type;
  public final UserDaoImpl dao;
  public final RoomSQLiteQuery query;

  public UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery query, int type) {
    this.type = type;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final java.lang.Object call() {
    Cursor cursor;
    switch (type) {
      case 0: {
        cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
          // getColumnIndexOrThrow throws if any of the eight columns is missing, before any row is
          // read.
          int idx0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int idx1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int idx2 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
          int idx3 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
          int idx4 = CursorUtil.getColumnIndexOrThrow(cursor, "district");
          int idx5 = CursorUtil.getColumnIndexOrThrow(cursor, "block");
          int idx6 = CursorUtil.getColumnIndexOrThrow(cursor, "other");
          int idx7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
          // The capacity is the row count. With no rows the result is an empty list, never null.
          ArrayList items = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            // Each text column becomes null when its cell is SQL NULL, while id is read with
            // getInt and has no null check.
            items.add(new User(
              cursor.getInt(idx0),
              cursor.isNull(idx1) ? null : cursor.getString(idx1),
              cursor.isNull(idx2) ? null : cursor.getString(idx2),
              cursor.isNull(idx3) ? null : cursor.getString(idx3),
              cursor.isNull(idx4) ? null : cursor.getString(idx4),
              cursor.isNull(idx5) ? null : cursor.getString(idx5),
              cursor.isNull(idx6) ? null : cursor.getString(idx6),
              cursor.isNull(idx7) ? null : cursor.getString(idx7)));
          }
          return items;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or row read
          // throws.
          cursor.close();
        }
      }
      default: {
        cursor = DBUtil.query((RoomDatabase) dao.database,
          query, false, null);
        try {
          int idx0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int idx1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int idx2 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
          int idx3 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
          int idx4 = CursorUtil.getColumnIndexOrThrow(cursor, "district");
          int idx5 = CursorUtil.getColumnIndexOrThrow(cursor, "block");
          int idx6 = CursorUtil.getColumnIndexOrThrow(cursor, "other");
          int idx7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
          // Only the first row is mapped and any further rows are ignored. An empty result yields
          // null.
          User result = cursor.moveToFirst() ?
            new User(
              cursor.getInt(idx0),
              cursor.isNull(idx1) ? null : cursor.getString(idx1),
              cursor.isNull(idx2) ? null : cursor.getString(idx2),
              cursor.isNull(idx3) ? null : cursor.getString(idx3),
              cursor.isNull(idx4) ? null : cursor.getString(idx4),
              cursor.isNull(idx5) ? null : cursor.getString(idx5),
              cursor.isNull(idx6) ? null : cursor.getString(idx6),
              cursor.isNull(idx7) ? null : cursor.getString(idx7)) : null;
          return result;
        } finally {
          // Closed in finally, as in the list branch.
          cursor.close();
        }
    }
    }
  }

  @Override
  public final void finalize() {
    switch (type) {
      case 0: {
        query.release();
        return;
      }
      default: {
        query.release();
        return;
      }
    }
  }
}
