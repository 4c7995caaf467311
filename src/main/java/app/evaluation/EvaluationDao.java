/*
 * Reads tEvaluation rows into Evaluation objects, or drives a popup when built with a context and
 * an anchor view. The table constructor fills the untyped fields with statement adapters over one
 * z1.y_2. The query methods cast database back, bind their parameters and walk the Cursor, closing
 * it and the statement in a finally block. The popup constructor reuses the same fields for the
 * context, the anchor, an i.o_2 and an i.a0_2, which inflateMenu and showPopupMenu cast back. Each
 * method therefore fits only an instance from its matching constructor.
 */
package app.evaluation;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.dravivik.cce.R;

import java.util.ArrayList;

import app.cast.TableStatementAdapter;
import app.dao.BaseDao;
import app.dispatch.MenuCallback;
import app.model.Evaluation;

// Serves either as the evaluation table access or as a popup menu, depending on the constructor used
public final class EvaluationDao implements BaseDao {
    /**
     * Holds the z1.y_2 from the table constructor or the h.f_2 from the popup constructor;
     * findByClass and findById cast it to z1.y_2, inflateMenu casts it to Context.
     */
    public final Object database;
    /**
     * In the table role, an EvaluationDeleteUpdateAdapter of kind 0, which binds the DELETE by id;
     * in the popup role, the i.a0_2 that showPopupMenu casts back.
     */
    public final Object deleteAdapter;
    /**
     * In the table role, an EvaluationInsertionAdapter of kind 0; in the popup role, the i.o_2
     * that inflateMenu inflates into and that the i.a0_2 is built with.
     */
    public final Object insertAdapter;
    /**
     * Set only by the table constructor, with kind 1; the popup constructor leaves it null.
     */
    public TableStatementAdapter tableDeleteAdapter;
    /**
     * Kind 1 EvaluationDeleteUpdateAdapter, which binds the 19-parameter UPDATE; null when built
     * by the popup constructor.
     */
    public Object updateAdapter;
    /**
     * In the table role, an EvaluationInsertionAdapter of kind 1; in the popup role, the anchor
     * View.
     */
    public final Object upsertAdapter;


    /**
     * Every adapter shares the one database, and the kind argument picks the statement; for the
     * delete/update adapter 0 means DELETE and 1 means UPDATE.
     */
    public EvaluationDao(z1.y_2 database) {
        this.database = database;
        this.insertAdapter = new EvaluationInsertionAdapter(database, 0);
        this.upsertAdapter = new EvaluationInsertionAdapter(database, 1);
        this.deleteAdapter = new EvaluationDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new EvaluationDeleteUpdateAdapter(database, 1);
        this.tableDeleteAdapter = new TableStatementAdapter(database, 1);
    }

    /**
     * Returns every row of one class and semester, ordered by id ascending. No match gives an
     * empty list, never null.
     */
    public final ArrayList<Evaluation> findByClass(byte std, byte div, byte sem, byte year) {
        final String _sql = "SELECT * FROM tEvaluation WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC";
        final z1.b0_2 _statement = z1.b0_2.e(4, _sql);
        // Indexes 1 to 4 follow the ? order in _sql: std, div, sem, year. All four are bytes, so
        // swapping two compiles but filters on the wrong columns.
        _statement.z(1, std);
        _statement.z(2, div);
        _statement.z(3, sem);
        _statement.z(4, year);
        final z1.y_2 _db = (z1.y_2) this.database;
        _db.b();
        final Cursor _cursor = DbUtil.query(_db, _statement);


        String _tmpId;
        byte _tmpYear;
        byte _tmpSem;
        byte _tmpStd;
        byte _tmpDiv;
        byte _tmpSubjectId;
        String _tmpStudentId;
        Byte _tmpFe1;
        Byte _tmpFe2;
        Byte _tmpFe3;
        Byte _tmpFe4;
        Byte _tmpFe5;
        Byte _tmpFe6;
        Byte _tmpFe7;
        Byte _tmpFe8;
        Byte _tmpSe1;
        Byte _tmpSe2;
        Byte _tmpSe3;
        ArrayList<Evaluation> _result;
         int _result_cursorIndexOfString;
         int _result_cursorIndexOfShort;
         int _result_cursorIndexOfShort_0;
         int _result_cursorIndexOfShort_1;
         int _result_cursorIndexOfShort_2;
         int _result_cursorIndexOfShort_3;
        // The try begins before the column lookups, so the cursor is closed and _statement.n()
        // runs even if any lookup or row read throws.
        try {
            // Each column's int is fetched once by name before the loop and then passed to isNull,
            // getShort and getString as the Cursor column index, so the row reads do no name
            // lookups.
            _result_cursorIndexOfString = da.h_2.j(_cursor, "id");
            _result_cursorIndexOfShort = da.h_2.j(_cursor, "year");
            int _cursorIndexOfSem = da.h_2.j(_cursor, "sem");
            int _cursorIndexOfStd = da.h_2.j(_cursor, "std");
            int _cursorIndexOfDiv = da.h_2.j(_cursor, "div");
            _result_cursorIndexOfShort_0 = da.h_2.j(_cursor, "sub");
            int _cursorIndexOfStudentId = da.h_2.j(_cursor, "studentId");
            _result_cursorIndexOfShort_1 = da.h_2.j(_cursor, "fe1");
            _result_cursorIndexOfShort_2 = da.h_2.j(_cursor, "fe2");
            int _cursorIndexOfFe3 = da.h_2.j(_cursor, "fe3");
            _result_cursorIndexOfShort_3 = da.h_2.j(_cursor, "fe4");
            int _cursorIndexOfFe5 = da.h_2.j(_cursor, "fe5");
            int _cursorIndexOfFe6 = da.h_2.j(_cursor, "fe6");
            int _cursorIndexOfFe7 = da.h_2.j(_cursor, "fe7");
            int _cursorIndexOfFe8 = da.h_2.j(_cursor, "fe8");
            int _cursorIndexOfSe1 = da.h_2.j(_cursor, "se1");
            int _cursorIndexOfSe2 = da.h_2.j(_cursor, "se2");
            int _cursorIndexOfSe3 = da.h_2.j(_cursor, "se3");
            // Sized from getCount, so the list does not grow while rows are added.
            ArrayList<Evaluation> _list = new ArrayList<Evaluation>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // id and studentId are nullable text; an SQL NULL stays a Java null.
                if (_cursor.isNull(_result_cursorIndexOfString)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_result_cursorIndexOfString);
                }

                // These integer columns are read as short and narrowed to byte, so values outside
                // -128..127 wrap: a stored 200 becomes (byte) 200 = -56.
                _tmpYear = (byte)_cursor.getShort(_result_cursorIndexOfShort);
                _tmpSem = (byte)_cursor.getShort(_cursorIndexOfSem);
                _tmpStd = (byte)_cursor.getShort(_cursorIndexOfStd);
                _tmpDiv = (byte)_cursor.getShort(_cursorIndexOfDiv);
                _tmpSubjectId = (byte)_cursor.getShort(_result_cursorIndexOfShort_0);
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    _tmpStudentId = null;
                } else {
                    _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }

                // Each fe and se mark maps SQL NULL to a null Byte, which keeps an unmarked slot
                // apart from a mark of 0; non-null values narrow to byte like the fields above.
                if (_cursor.isNull(_result_cursorIndexOfShort_1)) {
                    _tmpFe1 = null;
                } else {
                    _tmpFe1 = (byte)_cursor.getShort(_result_cursorIndexOfShort_1);
                }

                if (_cursor.isNull(_result_cursorIndexOfShort_2)) {
                    _tmpFe2 = null;
                } else {
                    _tmpFe2 = (byte)_cursor.getShort(_result_cursorIndexOfShort_2);
                }

                if (_cursor.isNull(_cursorIndexOfFe3)) {
                    _tmpFe3 = null;
                } else {
                    _tmpFe3 = (byte)_cursor.getShort(_cursorIndexOfFe3);
                }

                if (_cursor.isNull(_result_cursorIndexOfShort_3)) {
                    _tmpFe4 = null;
                } else {
                    _tmpFe4 = (byte)_cursor.getShort(_result_cursorIndexOfShort_3);
                }

                if (_cursor.isNull(_cursorIndexOfFe5)) {
                    _tmpFe5 = null;
                } else {
                    _tmpFe5 = (byte)_cursor.getShort(_cursorIndexOfFe5);
                }

                if (_cursor.isNull(_cursorIndexOfFe6)) {
                    _tmpFe6 = null;
                } else {
                    _tmpFe6 = (byte)_cursor.getShort(_cursorIndexOfFe6);
                }

                if (_cursor.isNull(_cursorIndexOfFe7)) {
                    _tmpFe7 = null;
                } else {
                    _tmpFe7 = (byte)_cursor.getShort(_cursorIndexOfFe7);
                }

                if (_cursor.isNull(_cursorIndexOfFe8)) {
                    _tmpFe8 = null;
                } else {
                    _tmpFe8 = (byte)_cursor.getShort(_cursorIndexOfFe8);
                }

                if (_cursor.isNull(_cursorIndexOfSe1)) {
                    _tmpSe1 = null;
                } else {
                    _tmpSe1 = (byte)_cursor.getShort(_cursorIndexOfSe1);
                }

                if (_cursor.isNull(_cursorIndexOfSe2)) {
                    _tmpSe2 = null;
                } else {
                    _tmpSe2 = (byte)_cursor.getShort(_cursorIndexOfSe2);
                }

                if (_cursor.isNull(_cursorIndexOfSe3)) {
                    _tmpSe3 = null;
                } else {
                    _tmpSe3 = (byte)_cursor.getShort(_cursorIndexOfSe3);
                }

                // Arguments follow Evaluation's constructor order (year, sem, std, div, subject,
                // student, fe1-fe8, se1-se3), not the WHERE clause's std, div, sem, year.
                Evaluation evaluation = new Evaluation(_tmpId, _tmpYear, _tmpSem, _tmpStd, _tmpDiv,_tmpSubjectId, _tmpStudentId,_tmpFe1,
                        _tmpFe2,_tmpFe3,_tmpFe4,_tmpFe5,_tmpFe6,_tmpFe7,_tmpFe8,_tmpSe1,_tmpSe2,_tmpSe3);
                _list.add(evaluation);
            }
            _result = _list;
        } finally {
            // Runs on both normal return and exception, releasing the cursor first and then the
            // statement.
            _cursor.close();
            _statement.n();
        }

        return _result;
    }

    /**
     * Returns the row whose id matches, or null when none does; if several match, only the first
     * is read.
     */
    public final Evaluation findById(String id) {
        final String _sql = "SELECT * FROM tEvaluation WHERE id=?";
        final z1.b0_2 _statement = z1.b0_2.e(1, _sql);
        // A null id takes the G(1) branch; any other id is passed as a string through x.
        if (id == null) {
            _statement.G(1);
        } else {
            _statement.x(1, id);
        }

        final z1.y_2 _db = (z1.y_2) this.database;
        _db.b();
        final Cursor _cursor = DbUtil.query(_db, _statement);


        Evaluation _evaluation;
        try {
            int _result_cursorIndexOfString = da.h_2.j(_cursor, "id");
            int _result_cursorIndexOfShort = da.h_2.j(_cursor, "year");
            int _cursorIndexOfSem = da.h_2.j(_cursor, "sem");
            int _cursorIndexOfStd = da.h_2.j(_cursor, "std");
            int _cursorIndexOfDiv = da.h_2.j(_cursor, "div");
            int _result_cursorIndexOfShort_0 = da.h_2.j(_cursor, "sub");
            int _cursorIndexOfStudentId = da.h_2.j(_cursor, "studentId");
            int _result_cursorIndexOfShort_1 = da.h_2.j(_cursor, "fe1");
            int _result_cursorIndexOfShort_2 = da.h_2.j(_cursor, "fe2");
            int _cursorIndexOfFe3 = da.h_2.j(_cursor, "fe3");
            int _result_cursorIndexOfShort_3 = da.h_2.j(_cursor, "fe4");
            int _cursorIndexOfFe5 = da.h_2.j(_cursor, "fe5");
            int _cursorIndexOfFe6 = da.h_2.j(_cursor, "fe6");
            int _cursorIndexOfFe7 = da.h_2.j(_cursor, "fe7");
            int _cursorIndexOfFe8 = da.h_2.j(_cursor, "fe8");
            int _cursorIndexOfSe1 = da.h_2.j(_cursor, "se1");
            int _cursorIndexOfSe2 = da.h_2.j(_cursor, "se2");
            int _cursorIndexOfSe3 = da.h_2.j(_cursor, "se3");
            // moveToFirst is false on an empty result, which leads to the null return; rows after
            // the first are never visited.
            if (_cursor.moveToFirst()) {
                String tmpId;
                if (_cursor.isNull(_result_cursorIndexOfString)) {
                    tmpId = null;
                } else {
                    tmpId = _cursor.getString(_result_cursorIndexOfString);
                }

                // Conversions mirror findByClass: ids and marks keep NULL as null, and the five
                // class columns narrow from short to byte.
                byte tmpYear = (byte) _cursor.getShort(_result_cursorIndexOfShort);
                byte tmpSem = (byte) _cursor.getShort(_cursorIndexOfSem);
                byte tmpStd = (byte) _cursor.getShort(_cursorIndexOfStd);
                byte tmpDiv = (byte) _cursor.getShort(_cursorIndexOfDiv);
                byte tmpSubjectId = (byte) _cursor.getShort(_result_cursorIndexOfShort_0);
                String tmpStudentId;
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    tmpStudentId = null;
                } else {
                    tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }

                Byte tmpFe1;
                if (_cursor.isNull(_result_cursorIndexOfShort_1)) {
                    tmpFe1 = null;
                } else {
                    tmpFe1 = (byte) _cursor.getShort(_result_cursorIndexOfShort_1);
                }

                Byte tmpFe2;
                if (_cursor.isNull(_result_cursorIndexOfShort_2)) {
                    tmpFe2 = null;
                } else {
                    tmpFe2 = (byte) _cursor.getShort(_result_cursorIndexOfShort_2);
                }

                Byte tmpFe3;
                if (_cursor.isNull(_cursorIndexOfFe3)) {
                    tmpFe3 = null;
                } else {
                    tmpFe3 = (byte) _cursor.getShort(_cursorIndexOfFe3);
                }

                Byte tmpFe4;
                if (_cursor.isNull(_result_cursorIndexOfShort_3)) {
                    tmpFe4 = null;
                } else {
                    tmpFe4 = (byte) _cursor.getShort(_result_cursorIndexOfShort_3);
                }

                Byte tmpFe5;
                if (_cursor.isNull(_cursorIndexOfFe5)) {
                    tmpFe5 = null;
                } else {
                    tmpFe5 = (byte) _cursor.getShort(_cursorIndexOfFe5);
                }

                Byte tmpFe6;
                if (_cursor.isNull(_cursorIndexOfFe6)) {
                    tmpFe6 = null;
                } else {
                    tmpFe6 = (byte) _cursor.getShort(_cursorIndexOfFe6);
                }

                Byte tmpFe7;
                if (_cursor.isNull(_cursorIndexOfFe7)) {
                    tmpFe7 = null;
                } else {
                    tmpFe7 = (byte) _cursor.getShort(_cursorIndexOfFe7);
                }

                Byte tmpFe8;
                if (_cursor.isNull(_cursorIndexOfFe8)) {
                    tmpFe8 = null;
                } else {
                    tmpFe8 = (byte) _cursor.getShort(_cursorIndexOfFe8);
                }

                Byte tmpSe1;
                if (_cursor.isNull(_cursorIndexOfSe1)) {
                    tmpSe1 = null;
                } else {
                    tmpSe1 = (byte) _cursor.getShort(_cursorIndexOfSe1);
                }

                Byte tmpSe2;
                if (_cursor.isNull(_cursorIndexOfSe2)) {
                    tmpSe2 = null;
                } else {
                    tmpSe2 = (byte) _cursor.getShort(_cursorIndexOfSe2);
                }

                Byte tmpSe3;
                if (_cursor.isNull(_cursorIndexOfSe3)) {
                    tmpSe3 = null;
                } else {
                    tmpSe3 = (byte) _cursor.getShort(_cursorIndexOfSe3);
                }

                _evaluation = new Evaluation(tmpId, tmpYear, tmpSem, tmpStd, tmpDiv, tmpSubjectId, tmpStudentId, tmpFe1, tmpFe2, tmpFe3, tmpFe4, tmpFe5, tmpFe6, tmpFe7, tmpFe8, tmpSe1, tmpSe2, tmpSe3);
            } else {
                _evaluation = null;
            }
        } finally {
            // Closed in a finally block, as in findByClass, whether or not a row was found.
            _cursor.close();
            _statement.n();
        }

        return _evaluation;
    }

    /**
     * Relies on the fields set by the popup constructor: database is cast to Context and
     * insertAdapter to i.o_2, and menuRes is inflated into that i.o_2 through a new h.k_2.
     */
    public final void inflateMenu(int menuRes) {
        new h.k_2((Context) database).inflate(menuRes, (i.o_2) insertAdapter);
    }

    /**
     * Succeeds when b() returns true. Otherwise it needs the helper's View field f to be set, in
     * which case d(0, 0, false, false) is called. With neither, it throws IllegalStateException.
     */
    public final void showPopupMenu() {
        i.a0_2 popupHelper = (i.a0_2) this.deleteAdapter;
        boolean result = false;
        if (!popupHelper.b()) {
            View anchor = popupHelper.f;
            if (anchor != null) {
                popupHelper.d(0, 0, false, false);
                result = true;
            }
        } else {
            result = true;
        }

        if (!result) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Popup role: the same fields now hold the context, the anchor and the popup objects, while
     * tableDeleteAdapter and updateAdapter stay null.
     */
    public EvaluationDao(h.f_2 context, View anchor) {
        this.database = context;
        this.upsertAdapter = anchor;
        // Created before deleteAdapter, which receives it; its x field gets a MenuCallback of kind
        // 7 bound to this instance.
        insertAdapter = new i.o_2(context);
        ((i.o_2) insertAdapter).x = new MenuCallback(this, 7);
        // Built with R.attr.popupMenuStyle, the context, the anchor and the i.o_2. Its g and k
        // fields are then set, with k an i.y_2 of kind 1 bound to this instance.
        this.deleteAdapter = new i.a0_2(R.attr.popupMenuStyle, 0, context, anchor, (i.o_2) insertAdapter, false);

        // Gravity.END
        ((i.a0_2) this.deleteAdapter).g = 8388613;
        ((i.a0_2) this.deleteAdapter).k = new i.y_2(this, 1);
    }
}
