/*
 * Reads the tUser table into User objects and holds the write adapters that other classes use. The
 * constructor builds two insert adapters and two delete/update adapters on the same database, and
 * TransactionCallable reaches them through the public fields. Both query methods follow the same
 * steps: build a query, run it on the database, find each column in the cursor, copy rows into
 * User, and close the cursor and call n() on the query in finally, even if reading throws.
 */
package app.school2;

import app.model.User;

import android.database.Cursor;

import java.util.ArrayList;

import app.evaluation.l_2;
import da.h_2;
import app.dao.BaseDao;
import z1.RoomDatabase;
import z1.b0_2;

public final class UserDaoImpl implements BaseDao {

    /**
     * Typed Object, so each caller casts it to the database class it needs.
     */
    public Object database;

    public Object insertIgnoreAdapter;
    public Object insertReplaceAdapter;

    public Object deleteAdapter;

    public Object updateAdapter;

    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The second argument picks the SQL each adapter produces, as set by the variant field of
        // each adapter class.
        this.insertIgnoreAdapter = new UserInsertAdapter(roomDatabase, 0);
        this.insertReplaceAdapter = new UserInsertAdapter(roomDatabase, 1);
        this.deleteAdapter = new UserDeleteUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new UserDeleteUpdateAdapter(roomDatabase, 1);
    }

    public final ArrayList getAllUsers() {
        b0_2 query = b0_2.e(0, "SELECT * FROM tUser");
        ((RoomDatabase) this.database).b();
        Cursor cursor = l_2.Z((RoomDatabase) this.database, query);
        try {
            // The index found for each column name is the one the cursor getters below read from.
            int idColumn = h_2.j(cursor, "id");
            int nameColumn = h_2.j(cursor, "name");
            int phoneColumn = h_2.j(cursor, "phone");
            int emailColumn = h_2.j(cursor, "email");
            int districtColumn = h_2.j(cursor, "district");
            int blockColumn = h_2.j(cursor, "block");
            int otherColumn = h_2.j(cursor, "other");
            int noteColumn = h_2.j(cursor, "note");
            // Sized to the cursor's row count. An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                // Text columns check isNull before getString, so a stored NULL stays a Java null.
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                String district = cursor.isNull(districtColumn) ? null : cursor.getString(districtColumn);
                String block = cursor.isNull(blockColumn) ? null : cursor.getString(blockColumn);
                String other = cursor.isNull(otherColumn) ? null : cursor.getString(otherColumn);
                String note = cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn);
                arrayList.add(new User(id, name, phone, email, district, block, other, note));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.n();
        }
    }

    public final User findFirstUser() {
        b0_2 query = b0_2.e(0, "SELECT * FROM tUser WHERE id=1");
        ((RoomDatabase) this.database).b();
        Cursor cursor = l_2.Z((RoomDatabase) this.database, query);
        User user = null;
        try {
            int idColumn = h_2.j(cursor, "id");
            int nameColumn = h_2.j(cursor, "name");
            int phoneColumn = h_2.j(cursor, "phone");
            int emailColumn = h_2.j(cursor, "email");
            int districtColumn = h_2.j(cursor, "district");
            int blockColumn = h_2.j(cursor, "block");
            int otherColumn = h_2.j(cursor, "other");
            int noteColumn = h_2.j(cursor, "note");
            // Only the first row is read. If no row has id 1, the method returns null.
            if (cursor.moveToFirst()) {
                user = new User(cursor.getInt(idColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn), cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn), cursor.isNull(districtColumn) ? null : cursor.getString(districtColumn), cursor.isNull(blockColumn) ? null : cursor.getString(blockColumn), cursor.isNull(otherColumn) ? null : cursor.getString(otherColumn), cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn));
            }
            return user;
        } finally {
            cursor.close();
            query.n();
        }
    }
}
