/*
 * Runs a prepared Room query against tAttendance and turns the cursor rows into Attendance
 * objects, as a Callable whose result is typed Object. Value 0 reads every row into an ArrayList,
 * and any other value reads at most the first row. Both branches first look up the sixteen column
 * indexes by name, then read each row field by field in the constructor's order. The cursor is
 * closed in finally even if mapping throws. The bound query is released only from finalize, so
 * call can run it again until this object is collected.
 */
package app.attendance;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.Attendance;

/**
 * Room query callable for the attendance table.
 *
 * <p>Case 0 maps every row to a list; otherwise only the first row is mapped, or null when there
 * is none.
 */
public final class AttendanceQueryCallable implements Callable {
  /**
   * 0 returns a List of every row; any other value returns a single Attendance or null.
   */
  public final int value;
  /**
   * The DAO whose database field holds the RoomDatabase to query; the field is cast on each call.
   */
  public final AttendanceDao database;
  /**
   * An already bound query; this class only runs and releases it and never binds arguments.
   */
  public final RoomSQLiteQuery statement;

  public AttendanceQueryCallable(AttendanceDao database, RoomSQLiteQuery statement, int value) {
    this.value = value;

    this.database = database;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    // The release runs when the garbage collector finalizes this callable, not after call, and
    // both branches do the same.
    switch (this.value) {
      case 0:
        statement.release();
        break;
      default:
        statement.release();
        break;
    }
  }

  @Override
  public final Object call() {
    switch (this.value) {
      case 0: {

        // Room's DBUtil.query runs the statement with no copy of the cursor into memory and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(((RoomDatabase) database.database), statement, false, null);
        try {
          // Indexes are looked up by name, so the query may select columns in any order. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
          final int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
          final int _cursorIndexOfJun = CursorUtil.getColumnIndexOrThrow(_cursor, "jun");
          final int _cursorIndexOfJul = CursorUtil.getColumnIndexOrThrow(_cursor, "jul");
          final int _cursorIndexOfAug = CursorUtil.getColumnIndexOrThrow(_cursor, "aug");
          final int _cursorIndexOfSep = CursorUtil.getColumnIndexOrThrow(_cursor, "sep");
          final int _cursorIndexOfOct = CursorUtil.getColumnIndexOrThrow(_cursor, "oct");
          final int _cursorIndexOfNov = CursorUtil.getColumnIndexOrThrow(_cursor, "nov");
          final int _cursorIndexOfDec = CursorUtil.getColumnIndexOrThrow(_cursor, "dec");
          final int _cursorIndexOfJan = CursorUtil.getColumnIndexOrThrow(_cursor, "jan");
          final int _cursorIndexOfFeb = CursorUtil.getColumnIndexOrThrow(_cursor, "feb");
          final int _cursorIndexOfMar = CursorUtil.getColumnIndexOrThrow(_cursor, "mar");
          final int _cursorIndexOfApr = CursorUtil.getColumnIndexOrThrow(_cursor, "apr");
          final int _cursorIndexOfMay = CursorUtil.getColumnIndexOrThrow(_cursor, "may");
          // The capacity is the row count, so the list never grows while it fills. With no rows
          // the loop never runs and an empty list is returned, not null.
          final ArrayList<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Attendance _item;
            final String _tmpId;
            // id is the only text column read; a NULL value maps to a null String.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final byte _tmpYear;
            // Year, std and div are read as short and narrowed to byte, which keeps the low 8
            // bits; for example, a stored 130 becomes -126 and 300 becomes 44.
            _tmpYear = (byte) (_cursor.getShort(_cursorIndexOfYear));
            final byte _tmpStd;
            _tmpStd = (byte) (_cursor.getShort(_cursorIndexOfStd));
            final byte _tmpDiv;
            _tmpDiv = (byte) (_cursor.getShort(_cursorIndexOfDiv));
            final Double _tmpJun;
            // Each month checks isNull first because getDouble cannot express NULL. This keeps an
            // empty month as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfJun)) {
              _tmpJun = null;
            } else {
              _tmpJun = _cursor.getDouble(_cursorIndexOfJun);
            }
            final Double _tmpJul;
            if (_cursor.isNull(_cursorIndexOfJul)) {
              _tmpJul = null;
            } else {
              _tmpJul = _cursor.getDouble(_cursorIndexOfJul);
            }
            final Double _tmpAug;
            if (_cursor.isNull(_cursorIndexOfAug)) {
              _tmpAug = null;
            } else {
              _tmpAug = _cursor.getDouble(_cursorIndexOfAug);
            }
            final Double _tmpSep;
            if (_cursor.isNull(_cursorIndexOfSep)) {
              _tmpSep = null;
            } else {
              _tmpSep = _cursor.getDouble(_cursorIndexOfSep);
            }
            final Double _tmpOct;
            if (_cursor.isNull(_cursorIndexOfOct)) {
              _tmpOct = null;
            } else {
              _tmpOct = _cursor.getDouble(_cursorIndexOfOct);
            }
            final Double _tmpNov;
            if (_cursor.isNull(_cursorIndexOfNov)) {
              _tmpNov = null;
            } else {
              _tmpNov = _cursor.getDouble(_cursorIndexOfNov);
            }
            final Double _tmpDec;
            if (_cursor.isNull(_cursorIndexOfDec)) {
              _tmpDec = null;
            } else {
              _tmpDec = _cursor.getDouble(_cursorIndexOfDec);
            }
            final Double _tmpJan;
            if (_cursor.isNull(_cursorIndexOfJan)) {
              _tmpJan = null;
            } else {
              _tmpJan = _cursor.getDouble(_cursorIndexOfJan);
            }
            final Double _tmpFeb;
            if (_cursor.isNull(_cursorIndexOfFeb)) {
              _tmpFeb = null;
            } else {
              _tmpFeb = _cursor.getDouble(_cursorIndexOfFeb);
            }
            final Double _tmpMar;
            if (_cursor.isNull(_cursorIndexOfMar)) {
              _tmpMar = null;
            } else {
              _tmpMar = _cursor.getDouble(_cursorIndexOfMar);
            }
            final Double _tmpApr;
            if (_cursor.isNull(_cursorIndexOfApr)) {
              _tmpApr = null;
            } else {
              _tmpApr = _cursor.getDouble(_cursorIndexOfApr);
            }
            final Double _tmpMay;
            if (_cursor.isNull(_cursorIndexOfMay)) {
              _tmpMay = null;
            } else {
              _tmpMay = _cursor.getDouble(_cursorIndexOfMay);
            }
            // The argument order must match the Attendance constructor: id, year, std, div, then
            // June through May.
            _item = new Attendance(_tmpId,_tmpYear,_tmpStd,_tmpDiv,_tmpJun,_tmpJul,_tmpAug,_tmpSep,_tmpOct,_tmpNov,_tmpDec,_tmpJan,_tmpFeb,_tmpMar,_tmpApr,_tmpMay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the loop finished or a read threw.
          _cursor.close();
        }
      }
      default: {

        // Same query call as case 0; the statement is run again from the start on every call.
        final Cursor _cursor = DBUtil.query(((RoomDatabase) database.database), statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
          final int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
          final int _cursorIndexOfJun = CursorUtil.getColumnIndexOrThrow(_cursor, "jun");
          final int _cursorIndexOfJul = CursorUtil.getColumnIndexOrThrow(_cursor, "jul");
          final int _cursorIndexOfAug = CursorUtil.getColumnIndexOrThrow(_cursor, "aug");
          final int _cursorIndexOfSep = CursorUtil.getColumnIndexOrThrow(_cursor, "sep");
          final int _cursorIndexOfOct = CursorUtil.getColumnIndexOrThrow(_cursor, "oct");
          final int _cursorIndexOfNov = CursorUtil.getColumnIndexOrThrow(_cursor, "nov");
          final int _cursorIndexOfDec = CursorUtil.getColumnIndexOrThrow(_cursor, "dec");
          final int _cursorIndexOfJan = CursorUtil.getColumnIndexOrThrow(_cursor, "jan");
          final int _cursorIndexOfFeb = CursorUtil.getColumnIndexOrThrow(_cursor, "feb");
          final int _cursorIndexOfMar = CursorUtil.getColumnIndexOrThrow(_cursor, "mar");
          final int _cursorIndexOfApr = CursorUtil.getColumnIndexOrThrow(_cursor, "apr");
          final int _cursorIndexOfMay = CursorUtil.getColumnIndexOrThrow(_cursor, "may");
          final Attendance _result;
          // moveToFirst returns false on an empty result, which leads to null. Rows after the
          // first are never read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final byte _tmpYear;
            // The same byte narrowing as in case 0 applies, so values outside -128 to 127 wrap.
            _tmpYear = (byte) (_cursor.getShort(_cursorIndexOfYear));
            final byte _tmpStd;
            _tmpStd = (byte) (_cursor.getShort(_cursorIndexOfStd));
            final byte _tmpDiv;
            _tmpDiv = (byte) (_cursor.getShort(_cursorIndexOfDiv));
            final Double _tmpJun;
            if (_cursor.isNull(_cursorIndexOfJun)) {
              _tmpJun = null;
            } else {
              _tmpJun = _cursor.getDouble(_cursorIndexOfJun);
            }
            final Double _tmpJul;
            if (_cursor.isNull(_cursorIndexOfJul)) {
              _tmpJul = null;
            } else {
              _tmpJul = _cursor.getDouble(_cursorIndexOfJul);
            }
            final Double _tmpAug;
            if (_cursor.isNull(_cursorIndexOfAug)) {
              _tmpAug = null;
            } else {
              _tmpAug = _cursor.getDouble(_cursorIndexOfAug);
            }
            final Double _tmpSep;
            if (_cursor.isNull(_cursorIndexOfSep)) {
              _tmpSep = null;
            } else {
              _tmpSep = _cursor.getDouble(_cursorIndexOfSep);
            }
            final Double _tmpOct;
            if (_cursor.isNull(_cursorIndexOfOct)) {
              _tmpOct = null;
            } else {
              _tmpOct = _cursor.getDouble(_cursorIndexOfOct);
            }
            final Double _tmpNov;
            if (_cursor.isNull(_cursorIndexOfNov)) {
              _tmpNov = null;
            } else {
              _tmpNov = _cursor.getDouble(_cursorIndexOfNov);
            }
            final Double _tmpDec;
            if (_cursor.isNull(_cursorIndexOfDec)) {
              _tmpDec = null;
            } else {
              _tmpDec = _cursor.getDouble(_cursorIndexOfDec);
            }
            final Double _tmpJan;
            if (_cursor.isNull(_cursorIndexOfJan)) {
              _tmpJan = null;
            } else {
              _tmpJan = _cursor.getDouble(_cursorIndexOfJan);
            }
            final Double _tmpFeb;
            if (_cursor.isNull(_cursorIndexOfFeb)) {
              _tmpFeb = null;
            } else {
              _tmpFeb = _cursor.getDouble(_cursorIndexOfFeb);
            }
            final Double _tmpMar;
            if (_cursor.isNull(_cursorIndexOfMar)) {
              _tmpMar = null;
            } else {
              _tmpMar = _cursor.getDouble(_cursorIndexOfMar);
            }
            final Double _tmpApr;
            if (_cursor.isNull(_cursorIndexOfApr)) {
              _tmpApr = null;
            } else {
              _tmpApr = _cursor.getDouble(_cursorIndexOfApr);
            }
            final Double _tmpMay;
            if (_cursor.isNull(_cursorIndexOfMay)) {
              _tmpMay = null;
            } else {
              _tmpMay = _cursor.getDouble(_cursorIndexOfMay);
            }
            // Built only when a first row exists; the fields are read exactly as in case 0.
            _result = new Attendance(_tmpId,_tmpYear,_tmpStd,_tmpDiv,_tmpJun,_tmpJul,_tmpAug,_tmpSep,_tmpOct,_tmpNov,_tmpDec,_tmpJan,_tmpFeb,_tmpMar,_tmpApr,_tmpMay);
          } else {
            // With no row, callers receive null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, as in case 0, so an exception from a read still frees the cursor.
          _cursor.close();
        }
      }
    }
  }
}
