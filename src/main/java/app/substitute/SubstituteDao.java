package app.substitute;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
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
 * hold the same RoomDatabase.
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
        this.insertAllAdapter = new SubstituteRowInsertAdapter(database, 0);
        this.insertAdapter = new SubstituteRowInsertAdapter(database, 1);
        this.deletionAdapter = new SubstituteRowChangeAdapter(database, 0);
        this.updateAdapter = new SubstituteRowChangeAdapter(database, 1);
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
        write(insertAdapter, Collections.singletonList(substitute));
    }

    /** Updates the pair with the same id. */
    public final void updateSubstitutes(Substitute substitute) {
        write(updateAdapter, Collections.singletonList(substitute));
    }

    /** Deletes the pair with the same id. */
    public final void deleteSubstitutes(Substitute substitute) {
        write(deletionAdapter, Collections.singletonList(substitute));
    }

    /** Adds the pairs of the list, replacing rows with the same ids (import). */
    public final void saveSubstituteList(List<Substitute> substitutes) {
        write(insertAdapter, substitutes);
    }

    /** Adds the pairs of the list, keeping rows that already exist (first-run seed). */
    public final void insertSubstituteList(List<Substitute> substitutes) {
        write(insertAllAdapter, substitutes);
    }

    /** Runs one adapter over the rows inside a transaction. */
    private void write(Object adapter, List<Substitute> rows) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            if (adapter instanceof EntityInsertionAdapter) {
                ((SubstituteRowInsertAdapter) adapter).insert(rows);
            } else {
                ((SubstituteRowChangeAdapter) adapter).handleMultiple(rows);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
