package app.gender;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.BaseDao;
import app.model.Gender;

/**
 * Gender DAO (tGender): the live kind of the first commit's app/gender/GenderDaoImpl.java, whose other
 * kind (the transport library's event builder, merged in by R8) stays out of the build. The fields
 * keep their first-commit names: code and encodedPayload are the insert adapters (keep / replace an
 * existing id), eventMillis and uptimeMillis the delete and update adapters (the first-commit
 * GenderInsertAdapter / GenderDeleteUpdateAdapter); lists are written by GenderListTask.
 */
public final class GenderDaoImpl implements BaseDao {
    public Object database;
    public Object autoMetadata;
    public Object eventMillis;
    public Object code;
    public Object uptimeMillis;
    public Object encodedPayload;
    /** The update adapter, as GenderListTask's mode 1 reads it. */
    public Object deleteOrUpdateAdapter;

    public GenderDaoImpl() {
    }

    public GenderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.code = new GenderInsertAdapter(database, 0);
        this.encodedPayload = new GenderInsertAdapter(database, 1);
        this.eventMillis = new GenderDeleteUpdateAdapter(database, 0);
        this.uptimeMillis = new GenderDeleteUpdateAdapter(database, 1);
        this.deleteOrUpdateAdapter = this.uptimeMillis;
        this.autoMetadata = new app.cast.StatementAdapter(database, 2);
    }

    public final ArrayList<Gender> getGenders() {
        // The query takes no bind arguments, so the count is 0. It is released in the finally
        // block together with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tGender", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor tabGender = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(tabGender, "id");
            int code = CursorUtil.getColumnIndexOrThrow(tabGender, "code");
            int label = CursorUtil.getColumnIndexOrThrow(tabGender, "label");
            // The list is presized to the row count, so it never grows while rows are read.
            ArrayList<Gender> result = new ArrayList<>(tabGender.getCount());
            while (tabGender.moveToNext()) {
                int genderId = tabGender.getInt(id);
                // code and label may be null in the table. The isNull checks keep them null in
                // Gender.
                String text = tabGender.isNull(code) ? null : tabGender.getString(code);
                result.add(new Gender(genderId, text, tabGender.isNull(label) ? null : tabGender.getString(label)));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            tabGender.close();
            query.release();
        }
    }

    /** Every gender (the backup reads the table through this name). */
    public final ArrayList<Gender> getAll() {
        return getGenders();
    }

    /** Adds the genders of the list, keeping rows whose id already exists (first-run seed). */
    public final void insertAll(List<Gender> genders) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        new GenderListTask(this, genders, 0).call();
    }

    /** Updates every gender of the list by its id. */
    public final void updateAll(List<Gender> genders) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        new GenderListTask(this, genders, 1).call();
    }

    /** Adds one gender, replacing the row with its id. */
    public final void insert(Gender gender) {
        write(this.encodedPayload, Collections.singletonList(gender));
    }

    /** Updates the gender with the same id. */
    public final void update(Gender gender) {
        write(this.uptimeMillis, Collections.singletonList(gender));
    }

    /** Deletes the gender with the same id. */
    public final void delete(Gender gender) {
        write(this.eventMillis, Collections.singletonList(gender));
    }

    /** Runs one adapter over the rows inside a transaction. */
    private void write(Object adapter, List<Gender> rows) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            if (adapter instanceof GenderInsertAdapter) {
                ((GenderInsertAdapter) adapter).insert(rows);
            } else {
                ((GenderDeleteUpdateAdapter) adapter).handleMultiple(rows);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
