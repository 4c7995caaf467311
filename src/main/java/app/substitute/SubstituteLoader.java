/*
 * Reads Substitute rows through a Room query and turns them into a list, as a Callable that an
 * executor can run. The DAO supplies the database, and the prepared RoomSQLiteQuery is held for
 * the loader's whole life. Each call() runs readSubstitutes() against that query, and the query is
 * released only in finalize, so repeated calls reuse the same statement. Both selector branches
 * run identical code, so the selector has no effect on the result.
 */
package app.substitute;

import app.model.Substitute;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SubstituteLoader implements Callable {
    public final int switching;
    public final SubstituteDao dao;
    public final RoomSQLiteQuery query;

    public SubstituteLoader(SubstituteDao database, RoomSQLiteQuery query, int switching) {
        super();
        this.switching = switching;
        this.dao = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (switching) {
            case 0:
                return readSubstitutes();
            default:
                return readSubstitutes();
        }
    }

    /**
     * Column indices are looked up by name once, before the loop. getColumnIndexOrThrow fails if
     * the result lacks any of the four columns, so the query must select id, male, female and
     * medium.
     */
    public final ArrayList readSubstitutes() {
        switch (switching) {
            case 0:
                {
                    // Passing false means the cursor is not copied, and null means there is no
                    // cancellation signal.
                    Cursor cursor = DBUtil.query((RoomDatabase) dao.db, query, false, null);

                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int maleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "male");
                        int femaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "female");
                        int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
                        // The list is sized from the row count, so an empty result returns an
                        // empty list, not null.
                        ArrayList<Substitute> substitutes = new ArrayList<>(cursor.getCount());

                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String male;
                            if (cursor.isNull(maleIndex)) {
                                male = null;
                            } else {
                                male = cursor.getString(maleIndex);
                            }

                            String female;
                            if (cursor.isNull(femaleIndex)) {
                                female = null;
                            } else {
                                female = cursor.getString(femaleIndex);
                            }

                            Byte medium;
                            // The null check keeps a NULL medium as null instead of reading it
                            // through getShort.
                            if (cursor.isNull(mediumIndex)) {
                                medium = null;
                            } else {
                                // The value is read as a short and narrowed to byte, which keeps
                                // its low eight bits: 5 stays 5, while 300 (256 + 44) would become
                                // 44.
                                medium = Byte.valueOf((byte) cursor.getShort(mediumIndex));
                            }

                            substitutes.add(new Substitute(id, male, female, medium));
                        }

                        return substitutes;
                    } finally {
                        // Closing in finally frees the cursor both on the normal return and on any
                        // exception from the column lookups or reads.
                        cursor.close();
                    }
                }

            default:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) dao.db, query, false, null);

                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int maleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "male");
                        int femaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "female");
                        int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
                        ArrayList<Substitute> substitutes = new ArrayList<>(cursor.getCount());

                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String male;
                            if (cursor.isNull(maleIndex)) {
                                male = null;
                            } else {
                                male = cursor.getString(maleIndex);
                            }

                            String female;
                            if (cursor.isNull(femaleIndex)) {
                                female = null;
                            } else {
                                female = cursor.getString(femaleIndex);
                            }

                            Byte medium;
                            if (cursor.isNull(mediumIndex)) {
                                medium = null;
                            } else {
                                medium = Byte.valueOf((byte) cursor.getShort(mediumIndex));
                            }

                            substitutes.add(new Substitute(id, male, female, medium));
                        }

                        return substitutes;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    // Releases the query once the loader is collected
    @Override
    public final void finalize() {
        // Once released, the query must not run again; because this happens only at collection, no
        // call() can follow it.
        switch (switching) {
            case 0:
                query.release();
                break;
            default:
                query.release();
        }
    }
}
