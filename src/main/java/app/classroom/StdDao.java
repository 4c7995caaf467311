package app.classroom;

import app.dao.BaseDao;
import app.evaluation.DbUtil;
import app.model.Std;
import app.room.SqlQuery;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Data access for the tStd table. All adapters built here share the one database passed to the
 * constructor.
 */
public final class StdDao implements BaseDao {
    public Object db;
    public Object insertIgnoreAdapter;
    public final StdDeleteUpdateAdapter updateAdapter;
    public final StdInsertAdapter insertReplaceAdapter;
    public final StdDeleteUpdateAdapter deleteAdapter;

    public StdDao(z1.y_2 database) {
        super();
        this.db = database;
        // Kind 0 is the ignoring insert and kind 1 the replacing one. The same split applies to
        // delete (0) and update (1) below.
        this.insertIgnoreAdapter = new StdInsertAdapter(database, 0);
        this.insertReplaceAdapter = new StdInsertAdapter(database, 1);
        this.deleteAdapter = new StdDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new StdDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final ArrayList getAll() {
        // The query has no placeholders, hence an argument count of 0.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM tStd");
        z1.y_2 database = (z1.y_2) this.db;
        database.b();
        // The cursor and the query are both released in finally, even when mapping a row throws.
        Cursor cursor = DbUtil.query(database, query);
        try {
        int idIndex = da.h_2.j(cursor, "id");
        int yearIndex = da.h_2.j(cursor, "year");
        int stdIndex = da.h_2.j(cursor, "std");
        int divIndex = da.h_2.j(cursor, "div");
        int labelIndex = da.h_2.j(cursor, "label");
        int teacher1Index = da.h_2.j(cursor, "teacher1");
        int teacher2Index = da.h_2.j(cursor, "teacher2");
        int infoIndex = da.h_2.j(cursor, "info");
        ArrayList list = new ArrayList(cursor.getCount());

        while(cursor.moveToNext()) {
            String id;
            if (cursor.isNull(idIndex)) {
                id = null;
            } else {
                id = cursor.getString(idIndex);
            }

            // Narrowed to byte in the same way as in StdQueryTask, so values outside -128..127
            // wrap. For example, 200 reads as -56.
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

        // An empty table gives an empty list, never null.
        return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first row whose id matches, or null. A null id is bound as NULL, and "id = NULL"
     * never matches in SQL, so a null id always returns null.
     */
    public final Std getById(final String id) {
        final SqlQuery _statement = SqlQuery.acquire(1, "SELECT * FROM tStd WHERE id=?");
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        ((z1.y_2) this.db).b();
        final Cursor _cursor = DbUtil.query((z1.y_2) db, _statement);
        try {
        final int _cursorIndexOfId = da.h_2.j(_cursor, "id");
        final int _cursorIndexOfYear = da.h_2.j(_cursor, "year");
        final int _cursorIndexOfStd = da.h_2.j(_cursor, "std");
        final int _cursorIndexOfDiv = da.h_2.j(_cursor, "div");
        final int _cursorIndexOfDivLetter = da.h_2.j(_cursor, "label");
        final int _cursorIndexOfTeacher1 = da.h_2.j(_cursor, "teacher1");
        final int _cursorIndexOfTeacher2 = da.h_2.j(_cursor, "teacher2");
        final int _cursorIndexOfInfo = da.h_2.j(_cursor, "info");
        Std _result = null;
        if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final byte _tmpYear;
            // Read as short, then narrowed to byte, matching the other row mappers.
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
        // Only type 1 selects teacher1. Any other value selects teacher2.
        if (type == 1) {
            _sql = "SELECT tTeacher.name FROM tStd INNER JOIN tTeacher ON tStd.teacher1 = tTeacher.id WHERE tStd.id = ?";
        } else {
            _sql = "SELECT tTeacher.name FROM tStd INNER JOIN tTeacher ON tStd.teacher2 = tTeacher.id WHERE tStd.id = ?";
        }
        final int _argCount = 1;
        final SqlQuery _statement = SqlQuery.acquire(_argCount, _sql);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        ((z1.y_2) this.db).b();
        final Cursor _cursor = DbUtil.query((z1.y_2) db, _statement);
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
        // Any type other than 1 would select teacher2; 2 is passed here.
        return getTeacherName(id, 2);
    }
}
