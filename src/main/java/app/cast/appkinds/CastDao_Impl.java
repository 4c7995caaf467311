package app.cast;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.BaseDao;
import app.model.Cast;

/**
 * The caste DAO (tCast): the live kind of the first commit's app/cast/CastDao_Impl.java, whose other
 * kind (appcompat's drawable tint hooks, merged in by R8) stays out of the build.
 */
public final class CastDao_Impl implements BaseDao {
    public final Object db;
    public final Object insertCastAdapter;
    public final Object deleteCastAdapter;
    public final Object updateCastAdapter;
    public final Object upsertCastAdapter;
    public final Object clearCastStatement;

    public CastDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertCastAdapter = new StudentListHost(db, 0);
        this.deleteCastAdapter = new StudentListHost(db, 1);
        this.updateCastAdapter = new ButtonClickListener2(db, 0);
        this.upsertCastAdapter = new ButtonClickListener2(db, 1);
        this.clearCastStatement = new TeacherDao(db, 0);
    }

    /**
     * Returns one Cast per row of tCast, or an empty list when the table is empty. Null cast or
     * label columns become null fields.
     */
    public final ArrayList getAllCasts() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tCast", 0);
        Object obj = this.db;
        ((RoomDatabase) obj).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) obj, statement, false, null);
        try {
            // Columns are looked up by name, so this does not depend on the column order of SELECT
            // *.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "label");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndex);
                String label = null;
                String castName = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                if (!query.isNull(columnIndex3)) {
                    label = query.getString(columnIndex3);
                }
                arrayList.add(new Cast(id, castName, label));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    /** Runs one write inside a transaction of the cast database. */
    private int write(Object statement, List<Cast> casts) {
        RoomDatabase database = (RoomDatabase) this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = statement instanceof StudentListHost ? ((StudentListHost) statement).handle(casts) : ((ButtonClickListener2) statement).handle(casts);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes one caste by its id: the runner of the caste list's delete confirmation (TaskRunner kind 20) calls it. */
    public final void castFetchLambda(Cast cast) {
        write(this.deleteCastAdapter, Collections.singletonList(cast));
    }

    /** Adds the whole list, as the onboarding seed does. */
    public final void castListFetchLambda(List<Cast> casts) {
        write(this.insertCastAdapter, casts);
    }

    /** Updates every caste of the list by its id. */
    public final void castListRefreshLambda(List<Cast> casts) {
        write(this.updateCastAdapter, casts);
    }

    /** Saves an existing caste again, replacing the row with its id. */
    public final void castRestoreLambda(Cast cast) {
        write(this.upsertCastAdapter, Collections.singletonList(cast));
    }

    /** Deletes the caste with the given id. */
    public final void castRemoveLambda(Cast cast) {
        write(this.deleteCastAdapter, Collections.singletonList(cast));
    }
}
