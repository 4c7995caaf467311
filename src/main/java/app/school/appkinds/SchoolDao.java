/*
 * Reads tSchool rows through Room and builds the write adapters for that table. The constructor
 * stores the RoomDatabase in __db and creates two SchoolInsertAdapter and two SchoolWriteAdapter
 * instances that differ only by their kind argument, 0 or 1. getSchoolById and getAllSchools each
 * acquire a pooled query, check they are off the main thread, map the twelve tSchool columns into
 * School objects and release the cursor and query in finally. The two count methods wrap the same
 * database in a new StudentDaoImpl on each call.
 */
package app.school;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.dao.BaseDao;
import app.model.School;
import java.util.ArrayList;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

/**
 * The tSchool DAO, copied from app/school/SchoolDao.java (an R8-merged class whose other kind, the
 * no-arg constructor with build(), is a Google Sign-In settings builder that stays out of the
 * build). The database constructor fills the untyped fields with adapters for tSchool.
 */
public final class SchoolDao implements BaseDao {
    /**
     * Declared as Object, so every method casts it to RoomDatabase; the constructor is what puts a
     * RoomDatabase here, and a different object would fail at the first cast.
     */
    public Object __db;

    /**
     * Insert adapter built with kind 0; its sibling below is the same class with kind 1.
     */
    public Object __insertAdapterOfSchool;

    public Object __insertAdapterOfSchool_1;

    /**
     * Write adapter of kind 0, paired with the final kind 1 field below.
     */
    public Object __updateAdapterOfSchool;

    /**
     * The only final adapter field, so it must be assigned exactly once, in the constructor.
     */
    public final Object __updateAdapterOfSchool_1;

    /**
     * Every adapter receives the same RoomDatabase as __db, so reads and writes go through one
     * database.
     */
    public SchoolDao(RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertAdapterOfSchool = new SchoolInsertAdapter(roomDatabase, 0);
        this.__insertAdapterOfSchool_1 = new SchoolInsertAdapter(roomDatabase, 1);
        this.__updateAdapterOfSchool = new SchoolWriteAdapter(roomDatabase, 0);
        this.__updateAdapterOfSchool_1 = new SchoolWriteAdapter(roomDatabase, 1);
    }

    /**
     * Returns the School whose id matches, or null when no row has that id; only the first
     * matching row is read.
     */
    public final School getSchoolById(int schoolId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSchool WHERE id=?", 1);
        // SQLite parameters are 1-based, so index 1 fills the single ? of the WHERE clause.
        query.bindLong(1, schoolId);
        ((RoomDatabase) this.__db).assertNotMainThread();
        // The main-thread check just above throws before this query runs, so callers must call
        // from a background thread.
        final Cursor cursor = DBUtil.query((RoomDatabase) this.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before reading; if a column is missing,
            // getColumnIndexOrThrow throws here instead of letting a later read use the wrong
            // position.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfUdise = CursorUtil.getColumnIndexOrThrow(cursor, "udise");
            final int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int indexOfCluster = CursorUtil.getColumnIndexOrThrow(cursor, "cluster");
            final int indexOfBit = CursorUtil.getColumnIndexOrThrow(cursor, "bit");
            final int indexOfBlock = CursorUtil.getColumnIndexOrThrow(cursor, "block");
            final int indexOfDistrict = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            final int indexOfHm1 = CursorUtil.getColumnIndexOrThrow(cursor, "hm1");
            final int indexOfHm2 = CursorUtil.getColumnIndexOrThrow(cursor, "hm2");
            final int indexOfOrg = CursorUtil.getColumnIndexOrThrow(cursor, "org");
            final int indexOfMotto = CursorUtil.getColumnIndexOrThrow(cursor, "motto");
            final int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final School school;
            // Declared outside the branch so that both the found and the not-found paths leave
            // school assigned before the return.
            String udise;
            String name;
            String cluster;
            String bit;
            String block;
            String district;
            String hm1;
            String hm2;
            String org;
            String motto;
            String address;
            // moveToFirst is false on an empty result, so asking for an id with no row gives null
            // rather than an exception.
            if (cursor.moveToFirst()) {
                final int id = cursor.getInt(indexOfId);
                // The isNull check keeps a SQL NULL as a Java null; the same test repeats for each
                // of the eleven text columns.
                if (cursor.isNull(indexOfUdise)) {
                    udise = null;
                } else {
                    udise = cursor.getString(indexOfUdise);
                }
                if (cursor.isNull(indexOfName)) {
                    name = null;
                } else {
                    name = cursor.getString(indexOfName);
                }
                if (cursor.isNull(indexOfCluster)) {
                    cluster = null;
                } else {
                    cluster = cursor.getString(indexOfCluster);
                }
                if (cursor.isNull(indexOfBit)) {
                    bit = null;
                } else {
                    bit = cursor.getString(indexOfBit);
                }
                if (cursor.isNull(indexOfBlock)) {
                    block = null;
                } else {
                    block = cursor.getString(indexOfBlock);
                }
                if (cursor.isNull(indexOfDistrict)) {
                    district = null;
                } else {
                    district = cursor.getString(indexOfDistrict);
                }
                if (cursor.isNull(indexOfHm1)) {
                    hm1 = null;
                } else {
                    hm1 = cursor.getString(indexOfHm1);
                }
                if (cursor.isNull(indexOfHm2)) {
                    hm2 = null;
                } else {
                    hm2 = cursor.getString(indexOfHm2);
                }
                if (cursor.isNull(indexOfOrg)) {
                    org = null;
                } else {
                    org = cursor.getString(indexOfOrg);
                }
                if (cursor.isNull(indexOfMotto)) {
                    motto = null;
                } else {
                    motto = cursor.getString(indexOfMotto);
                }
                if (cursor.isNull(indexOfAddress)) {
                    address = null;
                } else {
                    address = cursor.getString(indexOfAddress);
                }
                // Arguments follow School's parameter order; since ten of them are Strings,
                // swapping two would still compile but store values under the wrong fields.
                school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto, address);
            } else {
                school = null;
            }
            return school;
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the query
            // returned to Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns a raw ArrayList of School; the query has no ORDER BY, so row order is whatever
     * SQLite yields.
     */
    public final ArrayList getAllSchools() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSchool", 0);
        ((RoomDatabase) this.__db).assertNotMainThread();
        // Same main-thread rule as getSchoolById: the check above throws before the cursor is
        // opened.
        final Cursor cursor = DBUtil.query((RoomDatabase) this.__db, query, false, null);
        try {
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfUdise = CursorUtil.getColumnIndexOrThrow(cursor, "udise");
            final int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int indexOfCluster = CursorUtil.getColumnIndexOrThrow(cursor, "cluster");
            final int indexOfBit = CursorUtil.getColumnIndexOrThrow(cursor, "bit");
            final int indexOfBlock = CursorUtil.getColumnIndexOrThrow(cursor, "block");
            final int indexOfDistrict = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            final int indexOfHm1 = CursorUtil.getColumnIndexOrThrow(cursor, "hm1");
            final int indexOfHm2 = CursorUtil.getColumnIndexOrThrow(cursor, "hm2");
            final int indexOfOrg = CursorUtil.getColumnIndexOrThrow(cursor, "org");
            final int indexOfMotto = CursorUtil.getColumnIndexOrThrow(cursor, "motto");
            final int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            // Sized from getCount, so an empty table gives an empty list, never null.
            final ArrayList schools = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row once, including
            // the first.
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(indexOfId);
                String udise;
                if (cursor.isNull(indexOfUdise)) {
                    udise = null;
                } else {
                    udise = cursor.getString(indexOfUdise);
                }
                String name;
                if (cursor.isNull(indexOfName)) {
                    name = null;
                } else {
                    name = cursor.getString(indexOfName);
                }
                String cluster;
                if (cursor.isNull(indexOfCluster)) {
                    cluster = null;
                } else {
                    cluster = cursor.getString(indexOfCluster);
                }
                String bit;
                if (cursor.isNull(indexOfBit)) {
                    bit = null;
                } else {
                    bit = cursor.getString(indexOfBit);
                }
                String block;
                if (cursor.isNull(indexOfBlock)) {
                    block = null;
                } else {
                    block = cursor.getString(indexOfBlock);
                }
                String district;
                if (cursor.isNull(indexOfDistrict)) {
                    district = null;
                } else {
                    district = cursor.getString(indexOfDistrict);
                }
                String hm1;
                if (cursor.isNull(indexOfHm1)) {
                    hm1 = null;
                } else {
                    hm1 = cursor.getString(indexOfHm1);
                }
                String hm2;
                if (cursor.isNull(indexOfHm2)) {
                    hm2 = null;
                } else {
                    hm2 = cursor.getString(indexOfHm2);
                }
                String org;
                if (cursor.isNull(indexOfOrg)) {
                    org = null;
                } else {
                    org = cursor.getString(indexOfOrg);
                }
                String motto;
                if (cursor.isNull(indexOfMotto)) {
                    motto = null;
                } else {
                    motto = cursor.getString(indexOfMotto);
                }
                String address;
                if (cursor.isNull(indexOfAddress)) {
                    address = null;
                } else {
                    address = cursor.getString(indexOfAddress);
                }
                // Same column-to-argument mapping as getSchoolById; a change to School's
                // constructor must be made in both places.
                final School school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto, address);
                schools.add(school);
            }
            return schools;
        } finally {
            cursor.close();
            // Released after the cursor is closed, in the same order as getSchoolById.
            query.release();
        }
    }

    /** Every school row: the backup writer's name for getAllSchools. */
    public final ArrayList getAll() {
        return getAllSchools();
    }

    /** Students of a class with a semester-1 roll number (the progress screen's roll count). */
    public final int countSem1(byte std, byte div, byte year) {
        // A new StudentDaoImpl over this DAO's database on each call; the count comes entirely
        // from its countRoll1 for the given std, div and year.
        return new app.student.StudentDaoImpl((RoomDatabase) __db).countRoll1(std, div, year);
    }

    /** Students of a class with a semester-2 roll number. */
    public final int countSem2(byte std, byte div, byte year) {
        // Same pattern with countRoll2 for the semester-2 roll count.
        return new app.student.StudentDaoImpl((RoomDatabase) __db).countRoll2(std, div, year);
    }
}
