package app.school2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.User;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A tUser query run by Room's LiveData: type 0 gives every row (a list, empty when there is none),
 * any other type the first row or null.
 */
public final class UserRowQuery implements Callable<Object> {
    public final int type;
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UserRowQuery(UserDaoImpl dao, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.dao = dao;
        this.query = query;
    }

    static User readRow(Cursor cursor) {
        String[] texts = new String[7];
        String[] names = {"name", "phone", "email", "district", "block", "other", "note"};
        for (int i = 0; i < names.length; i++) {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            texts[i] = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return new User(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")), texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6]);
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
            if (type == 0) {
                ArrayList<User> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(readRow(cursor));
                }
                return items;
            }
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
