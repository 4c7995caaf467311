package app.substitute;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.BaseDao;
import app.model.Substitute;

/**
 * Room DAO for tSubstitute, the he/she word pairs (male, female, medium). The writer and loader
 * Callables of this package read the database through db, the view model through database; both
 * hold the same RoomDatabase. The first-commit adapters, writers (SubstituteArrayWriter inserts,
 * SubstituteListWriter deletes or updates) and SubstituteLoader do the row work.
 */
public final class SubstituteDao implements BaseDao {
    public final Object db;
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object insertAllAdapter;
    public final Object deletionAdapter;
    public final Object updateAdapter;

    public SubstituteDao(RoomDatabase database) {
        this.db = database;
        this.database = database;
        this.insertAllAdapter = new SubstituteInsertAdapter(database, 0);
        this.insertAdapter = new SubstituteInsertAdapter(database, 1);
        this.deletionAdapter = new SubstituteDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new SubstituteDeleteUpdateAdapter(database, 1);
    }

    /** Every pair, ordered by medium, then id. */
    public final ArrayList<Substitute> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSubstitute ORDER BY medium ASC", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int maleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "male");
            int femaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "female");
            int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            ArrayList<Substitute> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String male = cursor.isNull(maleIndex) ? null : cursor.getString(maleIndex);
                String female = cursor.isNull(femaleIndex) ? null : cursor.getString(femaleIndex);
                Byte medium = cursor.isNull(mediumIndex) ? null : Byte.valueOf((byte) cursor.getShort(mediumIndex));
                result.add(new Substitute(cursor.getInt(idIndex), male, female, medium));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Adds one pair (id 0 takes the next free id). */
    public final void saveSubstitute(Substitute substitute) {
        database.assertNotSuspendingTransaction();
        new SubstituteArrayWriter(this, new Substitute[]{substitute}, 1).call();
    }

    /** Updates the pair with the same id. */
    public final void updateSubstitutes(Substitute substitute) {
        database.assertNotSuspendingTransaction();
        new SubstituteListWriter(this, Collections.singletonList(substitute), 1).call();
    }

    /** Deletes the pair with the same id. */
    public final void deleteSubstitutes(Substitute substitute) {
        database.assertNotSuspendingTransaction();
        new SubstituteListWriter(this, Collections.singletonList(substitute), 0).call();
    }

    /** Adds the pairs of the list, replacing rows with the same ids (import). */
    public final void saveSubstituteList(List<Substitute> substitutes) {
        database.assertNotSuspendingTransaction();
        new SubstituteArrayWriter(this, substitutes.toArray(new Substitute[0]), 1).call();
    }

    /** Adds the pairs of the list, keeping rows that already exist (first-run seed). */
    public final void insertSubstituteList(List<Substitute> substitutes) {
        database.assertNotSuspendingTransaction();
        new SubstituteArrayWriter(this, substitutes.toArray(new Substitute[0]), 0).call();
    }
}
