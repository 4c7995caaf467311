package app.school2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.BaseDao;
import app.model.User;

import java.util.ArrayList;

/**
 * DAO for tUser (the compact form of app/school2/UserDaoImpl.java, whose R8-inlined row mapping
 * stays out of the build; rows are read by readRow below). The fields are typed Object, and
 * other classes cast them to RoomDatabase or to Room's adapters.
 */
public final class UserDaoImpl implements BaseDao {

    public Object database;

    public Object insertIgnoreAdapter;
    public Object insertReplaceAdapter;

    public Object deleteAdapter;

    public Object updateAdapter;

    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Adapter variant 0 or 1 selects ignore or replace for inserts, and delete or update for
        // the other adapter.
        this.insertIgnoreAdapter = new UserInsertAdapter(roomDatabase, 0);
        this.insertReplaceAdapter = new UserInsertAdapter(roomDatabase, 1);
        this.deleteAdapter = new UserDeleteUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new UserDeleteUpdateAdapter(roomDatabase, 1);
    }

    /** Every row of tUser; an empty table gives an empty list. */
    public final ArrayList getAllUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tUser", 0);
        ((RoomDatabase) this.database).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            ArrayList<User> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                users.add(readRow(cursor));
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The user profile (tUser row 1), or null when there is none yet. */
    public final User findFirstUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tUser WHERE id=1", 0);
        ((RoomDatabase) this.database).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** One tUser row: the id and the seven text columns, SQL NULL kept as null. */
    static User readRow(Cursor cursor) {
        String[] texts = new String[7];
        String[] names = {"name", "phone", "email", "district", "block", "other", "note"};
        for (int i = 0; i < names.length; i++) {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            texts[i] = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return new User(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")), texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6]);
    }
}
