/*
 * Runs the RoomSQLiteQuery it holds against the database owned by the PeldevanDao and turns the
 * cursor into a result chosen by kind. Kind 0 builds a list of Peldevan from every row; any other
 * kind reads a single integer and falls back to 0. Both paths close the cursor in a finally block.
 * The query is released only in finalize, not in call.
 */
package app.peldevan;

import androidx.room.util.DBUtil;

import app.model.Peldevan;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Runs a query on PeldevanDao's database. Kind 0 maps every row to a Peldevan list; any other kind
 * returns the first column of the first row as an Integer.
 */
public final class PeldevanLoadCallable implements Callable {
	public final int kind;
	public final PeldevanDao database;
	public final RoomSQLiteQuery query;

	public PeldevanLoadCallable(PeldevanDao database, RoomSQLiteQuery query, int kind) {
		this.kind = kind;
		this.database = database;
		this.query = query;
	}

	@NonNull
	@Override
    public final Object call() {
        int id;
        switch (kind) {
            case 0: {
                // Passing false tells DBUtil.query not to copy the cursor into memory. The null
                // cancellation signal means the query cannot be cancelled.
                final Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these six columns.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfPeldevanCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int _cursorIndexOfPeldevanRegular = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
                    int _cursorIndexOfPeldevanLong = CursorUtil.getColumnIndexOrThrow(cursor, "long");
                    int _cursorIndexOfPeldevanShort =
                            CursorUtil.getColumnIndexOrThrow(cursor, "short");
                    int _cursorIndexOfPeldevanCategory = CursorUtil
                            .getColumnIndexOrThrow(cursor, "category");
                    // The list is presized to the row count, and an empty result returns an empty
                    // list rather than null.
                    final List<Peldevan> _result = new ArrayList<Peldevan>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Peldevan _item;
                        id = (cursor.getInt(_cursorIndexOfId));
                        final byte _tmpPeldevanCode;
                        // The code column is read as a short and narrowed to a byte, so a stored
                        // value outside -128 to 127 wraps; for example, 200 becomes -56.
                        _tmpPeldevanCode = (byte) (cursor.getShort(_cursorIndexOfPeldevanCode));
                        final String _tmpPeldevanRegular;
                        // Text columns that hold SQL NULL stay null in the Peldevan rather than
                        // becoming empty strings.
                        if (cursor.isNull(_cursorIndexOfPeldevanRegular)) {
                            _tmpPeldevanRegular = null;
                        } else {
                            _tmpPeldevanRegular = cursor.getString(_cursorIndexOfPeldevanRegular);
                        }
                        final String _tmpPeldevanLong;
                        if (cursor.isNull(_cursorIndexOfPeldevanLong)) {
                            _tmpPeldevanLong = null;
                        } else {
                            _tmpPeldevanLong = cursor.getString(_cursorIndexOfPeldevanLong);
                        }
                        final String _tmpPeldevanShort;
                        if (cursor.isNull(_cursorIndexOfPeldevanShort)) {
                            _tmpPeldevanShort = null;
                        } else {
                            _tmpPeldevanShort = cursor.getString(_cursorIndexOfPeldevanShort);
                        }
                        final String _tmpPeldevanCategory;
                        if (cursor.isNull(_cursorIndexOfPeldevanCategory)) {
                            _tmpPeldevanCategory = null;
                        } else {
                            _tmpPeldevanCategory = cursor.getString(_cursorIndexOfPeldevanCategory);
                        }
                        _item = new Peldevan(id, _tmpPeldevanCode, _tmpPeldevanRegular, _tmpPeldevanLong,
                                _tmpPeldevanShort, _tmpPeldevanCategory);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            default: {
                final Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                try {
                    final Integer _result;
                    // Only the first column of the first row is read. With no rows the result is
                    // 0, so a stored 0 and an empty result look the same to the caller.
                    if (cursor.moveToFirst()) {
                        id = cursor.getInt(0);
                        _result = id;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0: {
                // release hands the query back to Room's pool for reuse, so its bindings must not
                // be used afterwards.
                query.release();
                break;
            }
            default: {
                query.release();

            }
        }
    }
}
