/*
 * Reads tStd rows and holds the adapters that write them, all built over one RoomDatabase. The
 * constructor makes four adapters, kinds 0 and 1 of the insert and the delete/update type; the
 * task classes in this package reach them through the public fields and run them in transactions.
 * getAll and getById map all eight tStd columns into Std objects. getTeacherName joins tStd with
 * tTeacher to find a class teacher's name, and several public methods are only other names for
 * that lookup or for getById. Each query takes a RoomSQLiteQuery from Room's pool and closes the
 * cursor and releases the query in finally, so the query goes back to the pool even when mapping
 * throws.
 */
package app.classroom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import app.dao.BaseDao;
import androidx.room.util.DBUtil;
import app.model.Std;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;

public final class StdDao implements BaseDao {
    /**
     * The same instance as database, held as Object; every query and task casts it back to
     * RoomDatabase before use.
     */
    public Object db;
    public final RoomDatabase database;
    /**
     * Typed Object, unlike the other adapters; StdListInsertTask casts it to
     * EntityInsertionAdapter before inserting.
     */
    public Object insertIgnoreAdapter;
    /**
     * Kind 1 of StdDeleteUpdateAdapter, which runs the UPDATE statement.
     */
    public final StdDeleteUpdateAdapter updateAdapter;
    public final StdInsertAdapter insertReplaceAdapter;
    /**
     * Kind 0 of StdDeleteUpdateAdapter, which runs the DELETE statement keyed by year, std and
     * div.
     */
    public final StdDeleteUpdateAdapter deleteAdapter;

    public StdDao(RoomDatabase database) {
        super();
        this.db = database;
        this.database = database;
        this.insertIgnoreAdapter = new StdInsertAdapter(database, 0);
        this.insertReplaceAdapter = new StdInsertAdapter(database, 1);
        this.deleteAdapter = new StdDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new StdDeleteUpdateAdapter(database, 1);
    }

    public final ArrayList getAll() {
        // The 0 is the number of bind arguments; this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStd", 0);
        RoomDatabase database = (RoomDatabase) this.db;
        // Room's guard against running this blocking read on a thread that is inside a suspending
        // (coroutine) transaction.
        database.assertNotSuspendingTransaction();
        // The false and null mean the cursor is not copied and there is no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
        // Columns are found by name once, before the loop; getColumnIndexOrThrow throws if the
        // result lacks any of them.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
        int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
        int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        int teacher1Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher1");
        int teacher2Index = CursorUtil.getColumnIndexOrThrow(cursor, "teacher2");
        int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
        // Sized to the row count, so an empty table gives an empty list, not null.
        ArrayList list = new ArrayList(cursor.getCount());

        while(cursor.moveToNext()) {
            String id;
            if (cursor.isNull(idIndex)) {
                id = null;
            } else {
                id = cursor.getString(idIndex);
            }

            // These columns are read as short and narrowed to byte, so a stored value outside
            // -128..127 wraps; for example, 200 becomes -56.
            byte year = (byte)cursor.getShort(yearIndex);
            byte std = (byte)cursor.getShort(stdIndex);
            byte div = (byte)cursor.getShort(divIndex);
            String label;
            if (cursor.isNull(labelIndex)) {
                label = null;
            } else {
                label = cursor.getString(labelIndex);
            }

            // The isNull check lets a missing teacher come back as null instead of a number.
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
        } finally {
            cursor.close();
            // Released after the cursor is closed, so the pooled query is not reused while its
            // cursor is still open.
            query.release();
        }
    }

    /**
     * Only the first matching row is mapped; no match gives null. A null id binds SQL NULL, and
     * "id=NULL" matches no row in SQL, so that call also returns null.
     */
    public final Std getById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tStd WHERE id=?", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        ((RoomDatabase) this.db).assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query((RoomDatabase) db, _statement, false, null);
        try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
        final int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
        final int _cursorIndexOfDivLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
        final int _cursorIndexOfTeacher1 = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher1");
        final int _cursorIndexOfTeacher2 = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher2");
        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
        Std _result = null;
        if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final byte _tmpYear;
            _tmpYear = (byte) _cursor.getShort(_cursorIndexOfYear);
            final byte _tmpStd;
            _tmpStd = (byte) _cursor.getShort(_cursorIndexOfStd);
            final byte _tmpDiv;
            _tmpDiv = (byte) _cursor.getShort(_cursorIndexOfDiv);
            final String _tmpDivLetter;
            if (_cursor.isNull(_cursorIndexOfDivLetter)) {
                _tmpDivLetter = null;
            } else {
                _tmpDivLetter = _cursor.getString(_cursorIndexOfDivLetter);
            }
            final Integer _tmpTeacher1;
            if (_cursor.isNull(_cursorIndexOfTeacher1)) {
                _tmpTeacher1 = null;
            } else {
                _tmpTeacher1 = _cursor.getInt(_cursorIndexOfTeacher1);
            }
            final Integer _tmpTeacher2;
            if (_cursor.isNull(_cursorIndexOfTeacher2)) {
                _tmpTeacher2 = null;
            } else {
                _tmpTeacher2 = _cursor.getInt(_cursorIndexOfTeacher2);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
                _tmpInfo = null;
            } else {
                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            _result = new Std(_tmpId,_tmpYear,_tmpStd,_tmpDiv,_tmpDivLetter,_tmpTeacher1,_tmpTeacher2,_tmpInfo);
        } else {
            _result = null;
        }
        return _result;
        } finally {
        _cursor.close();
        _statement.release();
        }
    }

    // type 1 looks up the first class teacher, otherwise the second
    private String getTeacherName(final String id, int type) {
        final String _sql;
        if (type == 1) {
            _sql = "SELECT tTeacher.name FROM tStd INNER JOIN tTeacher ON tStd.teacher1 = tTeacher.id WHERE tStd.id = ?";
        } else {
            _sql = "SELECT tTeacher.name FROM tStd INNER JOIN tTeacher ON tStd.teacher2 = tTeacher.id WHERE tStd.id = ?";
        }
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        ((RoomDatabase) this.db).assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query((RoomDatabase) db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final String getTeacher1Name(final String id) {
        return getTeacherName(id, 1);
    }

    public final String getTeacher2Name(final String id) {
        // Passes 2, but any value other than 1 would select teacher2 the same way.
        return getTeacherName(id, 2);
    }

    /** The report bridges' names for the class teachers of semester 1 and 2 (tStd teacher1/teacher2). */
    public final String getSem1Teacher(final String id) {
        return getTeacher1Name(id);
    }

    /**
     * Same lookup as getTeacher2Name.
     */
    public final String getSem2Teacher(final String id) {
        return getTeacher2Name(id);
    }

    /**
     * Another name for getTeacher1Name; the result is the same as getSem1Teacher.
     */
    public final String getTeacherSem1(final String id) {
        return getTeacher1Name(id);
    }

    /**
     * Another name for getTeacher2Name; the result is the same as getSem2Teacher.
     */
    public final String getTeacherSem2(final String id) {
        return getTeacher2Name(id);
    }

    /** The class row by its id, under the report bridge's name. */
    public final Std getSubTeacher(final String id) {
        return getById(id);
    }
}
