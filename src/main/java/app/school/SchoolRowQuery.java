package app.school;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.School;

import java.util.concurrent.Callable;

/**
 * A tSchool query run by Room's LiveData: variant 0 gives the first school row or null, any other
 * variant the single number of a count query (0 when no row comes back).
 */
public final class SchoolRowQuery implements Callable<Object> {
    public final int variant;
    public final SchoolDao database;
    public final RoomSQLiteQuery query;

    public SchoolRowQuery(SchoolDao database, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.database = database;
        this.query = query;
    }

    static School readRow(Cursor cursor) {
        String[] names = {"udise", "name", "cluster", "bit", "block", "district", "hm1", "hm2", "org", "motto", "address"};
        String[] texts = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            texts[i] = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return new School(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")), texts[0], texts[1], texts[2], texts[3], texts[4],
                texts[5], texts[6], texts[7], texts[8], texts[9], texts[10]);
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) this.database.__db, this.query, false, null);
        try {
            if (variant == 0) {
                return cursor.moveToFirst() ? readRow(cursor) : null;
            }
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
