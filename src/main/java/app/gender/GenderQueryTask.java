/*
 * Reads Gender rows from a prepared RoomSQLiteQuery on the DAO's database and maps each row to a
 * Gender(id, code, label). Mode 0 returns every row as a List, which is empty when nothing
 * matches. Any other mode returns only the first row's Gender, or null when there is no row. Each
 * call opens its own cursor and closes it in finally, so the same query can be run more than once.
 * The query itself is released only when the task is finalized.
 */
package app.gender;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Gender;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GenderQueryTask implements Callable{
    // 0 reads all rows as a list, anything else reads only the first row
    public final int mode;
    public final GenderDaoImpl database;
    public final RoomSQLiteQuery query;

    public GenderQueryTask(GenderDaoImpl database, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                final Cursor cursor = DBUtil.query((RoomDatabase) this.database.database, this.query, false, null);
                try {
                    // Columns are found by name, so the query must select id, code and label; a
                    // missing column throws IllegalArgumentException before any row is read, and
                    // the cursor is still closed in finally.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    // getCount sizes the list up front, so a 3-row result fills an ArrayList of
                    // capacity 3 without resizing.
                    List<Gender> result = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String code;
                        // A NULL code or label stays null in the Gender instead of becoming text.
                        if(cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = cursor.getString(codeIndex);
                        }

                        String label;
                        if(cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }

                        result.add(new Gender(id, code, label));
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }
            default: {
                final Cursor cursor = DBUtil.query((RoomDatabase) this.database.database, this.query, false, null);
                Gender found = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");

                    // Only the first row is mapped; any later rows are ignored.
                    if(cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String code;
                        if(cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = cursor.getString(codeIndex);
                        }

                        String label;
                        if(cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }

                        found = new Gender(id, code, label);
                    }
                } finally {
                    cursor.close();
                }
                return found;
            }
        }
    }

    @Override
    public final void finalize(){
        this.query.release();
    }
}
