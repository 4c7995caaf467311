/*
 * Reads and writes rows of the tSubject table through Room as Subject objects. Every read method
 * acquires a pooled RoomSQLiteQuery, binds its byte arguments as longs, runs it on the
 * RoomDatabase held in __db, maps each cursor row column by column into a Subject, and in a
 * finally block closes the cursor and releases the query. Each write method hands its Subject or
 * list to one of the adapters built in the constructor over that same database, inside a
 * transaction that is committed only if the adapter call returns normally. The database and
 * adapters are set once in the constructor and shared by all methods, and the methods need no
 * particular call order.
 */
package app.subject;

import android.database.Cursor;

import app.dao.BaseDao;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import app.model.Subject;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class SubjectDaoImpl implements BaseDao {
    /**
     * Holds the RoomDatabase given to the constructor; it is typed Object, so every method casts
     * it back to RoomDatabase before use.
     */
    public Object __db;
    /**
     * Adapter that insert and insertAll write through.
     */
    public Object __insertAdapterOfSubject;
    public Object __updateAdapterOfSubject;
    /**
     * Adapter that deleteAll removes rows through, via handleMultiple.
     */
    public Object __deleteAdapterOfSubject;
    /**
     * Adapter that update writes through, via handle.
     */
    public Object __updateAdapterOfSubject_1;

    /**
     * Builds all four adapters over the given database, so the writes of this DAO reach the same
     * database its queries read.
     */
    public SubjectDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSubject = new SubjectInsertAdapter(__db, 0);
        this.__updateAdapterOfSubject = new SubjectInsertAdapter(__db, 1);
        this.__deleteAdapterOfSubject = new SubjectDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfSubject_1 = new SubjectDeleteUpdateAdapter(__db, 1);
    }

    /**
     * Returns every row of tSubject as a Subject, in whatever order SQLite yields them, since the
     * query has no ORDER BY; an empty table gives an empty list, never null.
     */
    public final ArrayList getAllSubjects() {
        Byte medium;
        Byte fe;
        // The 0 is the number of bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tSubject", 0);
        ((RoomDatabase) __db).assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory and null passes no cancellation
        // signal, so rows are read from this cursor until it is closed in the finally block.
        final Cursor cursor = DBUtil.query((RoomDatabase) __db, sqlQuery, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order of SELECT *; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, which ends the method before any
            // row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int seIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            // Sized to the row count so the list does not have to grow while rows are added.
            final ArrayList list = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and does
            // nothing for an empty result.
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                // These small-number columns are read as short and narrowed to byte, which keeps
                // only the low 8 bits: a stored 100 stays 100, but a stored 200 would come back as
                // -56.
                final byte b = (byte)cursor.getShort(yearIndex);
                final byte b2 = (byte)cursor.getShort(stdIndex);
                final byte b3 = (byte)cursor.getShort(divIndex);
                final byte b4 = (byte)cursor.getShort(codeIndex);
                // Nullable columns are tested with isNull first so that SQL NULL reaches the
                // Subject as a Java null rather than whatever getShort would return for it.
                if (cursor.isNull(feIndex)) {
                    fe = null;
                }
                else {
                    // fe, like medium, is declared outside the loop but set on both branches for
                    // every row, so no value carries over from the previous row.
                    fe = (byte)cursor.getShort(feIndex);
                }
                Byte se;
                if (cursor.isNull(seIndex)) {
                    se = null;
                }
                else {
                    se = (byte)cursor.getShort(seIndex);
                }
                String regular;
                if (cursor.isNull(regularIndex)) {
                    regular = null;
                }
                else {
                    regular = cursor.getString(regularIndex);
                }
                String longName;
                if (cursor.isNull(longIndex)) {
                    longName = null;
                }
                else {
                    longName = cursor.getString(longIndex);
                }
                String shortName;
                if (cursor.isNull(shortIndex)) {
                    shortName = null;
                }
                else {
                    shortName = cursor.getString(shortIndex);
                }
                Integer teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    // teacher is an Integer, so a NULL column stays distinguishable from a stored
                    // 0.
                    teacher = cursor.getInt(teacherIndex);
                }
                int applicable;
                // Any non-zero stored value counts as applicable; the int is turned into the
                // boolean passed to Subject below.
                if (cursor.getInt(applicableIndex) != 0) {
                    applicable = 1;
                }
                else {
                    applicable = 0;
                }
                String link;
                if (cursor.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkIndex);
                }
                if (cursor.isNull(mediumIndex)) {
                    medium = null;
                }
                else {
                    medium = (byte)cursor.getShort(mediumIndex);
                }
                // Arguments follow Subject's constructor order: id, year, std, div, code, fe, se,
                // regular, long, short, teacher, applicable, link, medium.
                list.add(new Subject(id, b, b2, b3, b4, fe, se, regular, longName, shortName, teacher, (boolean)(applicable != 0), link, medium));
            }
            return list;
        }
        finally {
            // Runs whether mapping finished or threw, so the cursor is closed and the query goes
            // back to Room's pool in both cases; sqlQuery must not be touched after release.
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Returns the applicable subjects of one class and year; the parameters are bound in SQL
     * order, so b is std, b2 is div and b3 is year, unlike the year-first order of Subject's
     * constructor.
     */
    public final ArrayList getApplicableSubjects(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        // applicable=1 matches only a stored 1, while the mapping below treats any non-zero value
        // as true, so a row holding 2 is left out here but reads as applicable in getAllSubjects.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1", 3);
        // bindLong widens each byte with its sign, so a negative byte argument binds a negative
        // number and matches only rows holding that negative value.
        sqlQuery.bindLong(1, (long)b);
        sqlQuery.bindLong(2, (long)b2);
        sqlQuery.bindLong(3, (long)b3);
        ((RoomDatabase) __db).assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query((RoomDatabase) __db, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int seIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            // No matching row gives an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                // The locals b4 to b7 hold the row's year, std, div and code, which are separate
                // from the method arguments b to b3.
                final byte b4 = (byte)cursor.getShort(yearIndex);
                final byte b5 = (byte)cursor.getShort(stdIndex);
                final byte b6 = (byte)cursor.getShort(divIndex);
                final byte b7 = (byte)cursor.getShort(codeIndex);
                if (cursor.isNull(feIndex)) {
                    fe = null;
                }
                else {
                    fe = (byte)cursor.getShort(feIndex);
                }
                Byte se;
                if (cursor.isNull(seIndex)) {
                    se = null;
                }
                else {
                    se = (byte)cursor.getShort(seIndex);
                }
                String regular;
                if (cursor.isNull(regularIndex)) {
                    regular = null;
                }
                else {
                    regular = cursor.getString(regularIndex);
                }
                String longName;
                if (cursor.isNull(longIndex)) {
                    longName = null;
                }
                else {
                    longName = cursor.getString(longIndex);
                }
                String shortName;
                if (cursor.isNull(shortIndex)) {
                    shortName = null;
                }
                else {
                    shortName = cursor.getString(shortIndex);
                }
                Integer teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = cursor.getInt(teacherIndex);
                }
                int applicable;
                if (cursor.getInt(applicableIndex) != 0) {
                    applicable = 1;
                }
                else {
                    applicable = 0;
                }
                String link;
                if (cursor.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkIndex);
                }
                if (cursor.isNull(mediumIndex)) {
                    medium = null;
                }
                else {
                    medium = (byte)cursor.getShort(mediumIndex);
                }
                // Same field mapping as getAllSubjects; the results differ only by the WHERE
                // clause above.
                list.add(new Subject(id, b4, b5, b6, b7, fe, se, regular, longName, shortName, teacher, (boolean)(applicable != 0), link, medium));
            }
            return list;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Like getApplicableSubjects with the added condition fe>0, so b, b2 and b3 are again std, div
     * and year.
     */
    public final ArrayList getApplicableWithFee(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        // In SQLite a NULL fe makes fe>0 not true, so rows with no fe are dropped and each
        // returned Subject has a non-null fe.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1 AND fe>0", 3);
        sqlQuery.bindLong(1, (long)b);
        sqlQuery.bindLong(2, (long)b2);
        sqlQuery.bindLong(3, (long)b3);
        ((RoomDatabase) __db).assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query((RoomDatabase) __db, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int seIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                final byte b4 = (byte)cursor.getShort(yearIndex);
                final byte b5 = (byte)cursor.getShort(stdIndex);
                final byte b6 = (byte)cursor.getShort(divIndex);
                final byte b7 = (byte)cursor.getShort(codeIndex);
                if (cursor.isNull(feIndex)) {
                    fe = null;
                }
                else {
                    // Still narrowed to byte: a stored fe of 150 passes fe>0 in SQL but arrives
                    // here as -106.
                    fe = (byte)cursor.getShort(feIndex);
                }
                Byte se;
                if (cursor.isNull(seIndex)) {
                    se = null;
                }
                else {
                    se = (byte)cursor.getShort(seIndex);
                }
                String regular;
                if (cursor.isNull(regularIndex)) {
                    regular = null;
                }
                else {
                    regular = cursor.getString(regularIndex);
                }
                String longName;
                if (cursor.isNull(longIndex)) {
                    longName = null;
                }
                else {
                    longName = cursor.getString(longIndex);
                }
                String shortName;
                if (cursor.isNull(shortIndex)) {
                    shortName = null;
                }
                else {
                    shortName = cursor.getString(shortIndex);
                }
                Integer teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = cursor.getInt(teacherIndex);
                }
                int applicable;
                if (cursor.getInt(applicableIndex) != 0) {
                    applicable = 1;
                }
                else {
                    applicable = 0;
                }
                String link;
                if (cursor.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkIndex);
                }
                if (cursor.isNull(mediumIndex)) {
                    medium = null;
                }
                else {
                    medium = (byte)cursor.getShort(mediumIndex);
                }
                list.add(new Subject(id, b4, b5, b6, b7, fe, se, regular, longName, shortName, teacher, (boolean)(applicable != 0), link, medium));
            }
            return list;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Returns every subject of one class and year whether or not it is applicable; b, b2 and b3
     * are std, div and year in that order.
     */
    public final ArrayList getSubjectsByClass(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        // Without the applicable condition this result contains every row getApplicableSubjects
        // returns for the same arguments.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=?", 3);
        sqlQuery.bindLong(1, (long)b);
        sqlQuery.bindLong(2, (long)b2);
        sqlQuery.bindLong(3, (long)b3);
        ((RoomDatabase) __db).assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query((RoomDatabase) __db, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int seIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                final byte b4 = (byte)cursor.getShort(yearIndex);
                final byte b5 = (byte)cursor.getShort(stdIndex);
                final byte b6 = (byte)cursor.getShort(divIndex);
                final byte b7 = (byte)cursor.getShort(codeIndex);
                if (cursor.isNull(feIndex)) {
                    fe = null;
                }
                else {
                    fe = (byte)cursor.getShort(feIndex);
                }
                Byte se;
                if (cursor.isNull(seIndex)) {
                    se = null;
                }
                else {
                    se = (byte)cursor.getShort(seIndex);
                }
                String regular;
                if (cursor.isNull(regularIndex)) {
                    regular = null;
                }
                else {
                    regular = cursor.getString(regularIndex);
                }
                String longName;
                if (cursor.isNull(longIndex)) {
                    longName = null;
                }
                else {
                    longName = cursor.getString(longIndex);
                }
                String shortName;
                if (cursor.isNull(shortIndex)) {
                    shortName = null;
                }
                else {
                    shortName = cursor.getString(shortIndex);
                }
                Integer teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = cursor.getInt(teacherIndex);
                }
                int applicable;
                if (cursor.getInt(applicableIndex) != 0) {
                    applicable = 1;
                }
                else {
                    applicable = 0;
                }
                String link;
                if (cursor.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkIndex);
                }
                if (cursor.isNull(mediumIndex)) {
                    medium = null;
                }
                else {
                    medium = (byte)cursor.getShort(mediumIndex);
                }
                // Rows whose applicable is 0 arrive with false here, which is what separates this
                // result from getApplicableSubjects.
                list.add(new Subject(id, b4, b5, b6, b7, fe, se, regular, longName, shortName, teacher, (boolean)(applicable != 0), link, medium));
            }
            return list;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }
    /**
     * Looks up one subject by class, code and year; b is std, b2 div, b3 code and b4 year,
     * matching the placeholders of the SQL in order.
     */
    public final Subject findSubject(final byte b, final byte b2, final byte b3, final byte b4) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND code=? AND year=?", 4);
        sqlQuery.bindLong(1, (long)b);
        sqlQuery.bindLong(2, (long)b2);
        sqlQuery.bindLong(3, (long)b3);
        sqlQuery.bindLong(4, (long)b4);
        ((RoomDatabase) __db).assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query((RoomDatabase) __db, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int seIndex = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int applicableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            Subject subject;
            // Only the first row is mapped: no match returns null, and if several rows match, the
            // rest are ignored, and which one comes first is not fixed because the query has no
            // ORDER BY.
            if (cursor.moveToFirst()) {
                final int id = cursor.getInt(idIndex);
                final byte b5 = (byte)cursor.getShort(yearIndex);
                final byte b6 = (byte)cursor.getShort(stdIndex);
                final byte b7 = (byte)cursor.getShort(divIndex);
                final byte b8 = (byte)cursor.getShort(codeIndex);
                Byte fe;
                if (cursor.isNull(feIndex)) {
                    fe = null;
                }
                else {
                    fe = (byte)cursor.getShort(feIndex);
                }
                Byte se;
                if (cursor.isNull(seIndex)) {
                    se = null;
                }
                else {
                    se = (byte)cursor.getShort(seIndex);
                }
                String regular;
                if (cursor.isNull(regularIndex)) {
                    regular = null;
                }
                else {
                    regular = cursor.getString(regularIndex);
                }
                String longName;
                if (cursor.isNull(longIndex)) {
                    longName = null;
                }
                else {
                    longName = cursor.getString(longIndex);
                }
                String shortName;
                if (cursor.isNull(shortIndex)) {
                    shortName = null;
                }
                else {
                    shortName = cursor.getString(shortIndex);
                }
                Integer teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = cursor.getInt(teacherIndex);
                }
                // Read straight into a boolean, which gives the same result as the
                // int-then-boolean steps of the list methods.
                final boolean applicable = cursor.getInt(applicableIndex) != 0;
                String link;
                if (cursor.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkIndex);
                }
                Byte medium;
                if (cursor.isNull(mediumIndex)) {
                    medium = null;
                }
                else {
                    medium = (byte)cursor.getShort(mediumIndex);
                }
                subject = new Subject(id, b5, b6, b7, b8, fe, se, regular, longName, shortName, teacher, applicable, link, medium);
            }
            else {
                subject = null;
            }
            // Callers must handle null for a subject that is not stored.
            return subject;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /** Inserts a subject; a row with the same id or the same year/std/div/code is left as it is. */
    public final void insert(final Subject subject) {
        final RoomDatabase db = (RoomDatabase) __db;
        db.assertNotSuspendingTransaction();
        // The adapter call runs inside a transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the work back before the exception leaves the method.
        db.beginTransaction();
        try {
            ((SubjectInsertAdapter) __insertAdapterOfSubject).insert(subject);
            // Only marks the transaction for commit; the commit itself happens in endTransaction.
            db.setTransactionSuccessful();
        }
        finally {
            // Ends the transaction opened above on every path, so the database is not left inside
            // a transaction after an exception.
            db.endTransaction();
        }
    }

    /** Inserts every subject of the list, skipping those that exist already. */
    public final void insertAll(final java.util.List<Subject> subjects) {
        final RoomDatabase db = (RoomDatabase) __db;
        db.assertNotSuspendingTransaction();
        // The whole list goes through this one transaction, so an exception on any element also
        // rolls back the elements inserted before it in the same call.
        db.beginTransaction();
        try {
            ((SubjectInsertAdapter) __insertAdapterOfSubject).insert(subjects);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /** Writes every column of the subject to the row with its id. */
    public final void update(final Subject subject) {
        final RoomDatabase db = (RoomDatabase) __db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // If the adapter throws, the transaction is rolled back and the row keeps its previous
        // values.
        try {
            ((SubjectDeleteUpdateAdapter) __updateAdapterOfSubject_1).handle(subject);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /** Deletes the rows of the given subjects, matched by id. */
    public final void deleteAll(final java.util.List<Subject> subjects) {
        final RoomDatabase db = (RoomDatabase) __db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // The list is deleted inside this single transaction, so either all of it is removed or,
        // when an exception occurs, none of it is.
        try {
            ((SubjectDeleteUpdateAdapter) __deleteAdapterOfSubject).handleMultiple(subjects);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }
}
