package app.defaults;

import androidx.room.RoomDatabase;

import java.util.List;

import app.dao.BaseDao;
import app.model.DefaultValues;

/**
 * Room DAO for tDefault, the default values (mother tongue, medium, address, parents' work, caste)
 * that pre-fill a new student. Writes replace the row with the same id.
 */
public final class DefaultDao implements BaseDao {
    public final RoomDatabase database;
    public final int kind;
    public final InsertAdapter insertAdapter;

    public DefaultDao(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
        this.insertAdapter = new InsertAdapter(this, database, 0);
    }

    /** Inserts or replaces one row of default values. */
    public final void insert(DefaultValues values) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Inserts or replaces every row of the list in one transaction. */
    public final void insertAll(List<DefaultValues> values) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
