/*
 * Reads school rows from the tSchool table into School objects, and holds the database handle plus
 * the adapters built over it. getSchoolById returns the first row with a given id, or null when
 * none matches. getAllSchools returns every row in cursor order. Both fetch twelve columns by name
 * once, copy each one with SQL NULL kept as a null string, and close the cursor in a finally
 * block. build hands the five stored slots to a new s4.f_2 and uses whatever those public fields
 * hold at that moment.
 */
package app.school;

import android.accounts.Account;
import android.database.Cursor;

import app.dao.BaseDao;
import app.model.School;
import java.util.ArrayList;
import z1.b0_2;
import z1.y_2;

public final class SchoolDao implements BaseDao {
    /**
     * Both queries cast this to y_2; the no-argument constructor leaves it null, so calling either
     * query on such an instance throws NullPointerException.
     */
    public Object __db;

    /**
     * The two insert adapters are built over the same database and differ only in the flag 0 or 1
     * given to SchoolInsertAdapter.
     */
    public Object __insertAdapterOfSchool;

    public Object __insertAdapterOfSchool_1;

    /**
     * The two write adapters follow the same pattern, with the flag 0 or 1 given to
     * SchoolWriteAdapter.
     */
    public Object __updateAdapterOfSchool;

    /**
     * The only final slot: the no-argument constructor sets it to i5.a_2.a, and the database
     * constructor sets it to a write adapter.
     */
    public final Object __updateAdapterOfSchool_1;

    // No database attached; only the last slot gets its default for build().
    public SchoolDao() {
        super();
        this.__updateAdapterOfSchool_1 = i5.a_2.a;
    }

    /**
     * All four adapters share the one database instance passed in, which is also kept in __db for
     * the queries.
     */
    public SchoolDao(y_2 roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertAdapterOfSchool = new SchoolInsertAdapter(roomDatabase, 0);
        this.__insertAdapterOfSchool_1 = new SchoolInsertAdapter(roomDatabase, 1);
        this.__updateAdapterOfSchool = new SchoolWriteAdapter(roomDatabase, 0);
        this.__updateAdapterOfSchool_1 = new SchoolWriteAdapter(roomDatabase, 1);
    }

    /**
     * Each field is cast to the matching parameter type of s4.f_2, so each must be null or of that
     * type when build runs; otherwise a ClassCastException is thrown.
     */
    public final s4.f_2 build() {
        s4.f_2 settings = new s4.f_2((Account) this.__db, (o.c_2) this.__insertAdapterOfSchool, (String) this.__insertAdapterOfSchool_1, (String) this.__updateAdapterOfSchool, (i5.a_2) this.__updateAdapterOfSchool_1);
        return settings;
    }

    public final School getSchoolById(int schoolId) {
        // The statement has one ? placeholder, matching the 1 given to b0_2.e; the next line
        // passes position 1 and schoolId.
        final b0_2 query = b0_2.e(1, "SELECT * FROM tSchool WHERE id=?");
        query.z(1, schoolId);
        ((y_2) this.__db).b();
        // Everything after the cursor is obtained sits inside try, so the finally block runs even
        // when a column read throws.
        final Cursor cursor = h9.l_2.Z((y_2) this.__db, query);
        try {
            // Each name's value from da.h_2.j is kept and used as the cursor index for that column
            // in every read below.
            final int indexOfId = da.h_2.j(cursor, "id");
            final int indexOfUdise = da.h_2.j(cursor, "udise");
            final int indexOfName = da.h_2.j(cursor, "name");
            final int indexOfCluster = da.h_2.j(cursor, "cluster");
            final int indexOfBit = da.h_2.j(cursor, "bit");
            final int indexOfBlock = da.h_2.j(cursor, "block");
            final int indexOfDistrict = da.h_2.j(cursor, "district");
            final int indexOfHm1 = da.h_2.j(cursor, "hm1");
            final int indexOfHm2 = da.h_2.j(cursor, "hm2");
            final int indexOfOrg = da.h_2.j(cursor, "org");
            final int indexOfMotto = da.h_2.j(cursor, "motto");
            final int indexOfAddress = da.h_2.j(cursor, "address");
            final School school;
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
            // moveToFirst is false on an empty result, which yields null; if several rows share
            // the id, only the first is read.
            if (cursor.moveToFirst()) {
                // The id is read with getInt without an isNull check, unlike the eleven text
                // columns.
                final int id = cursor.getInt(indexOfId);
                // Each text column is checked with isNull and set to null, otherwise read as a
                // string; a row with only udise and name filled gives a School whose other nine
                // text fields are null.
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
                // Arguments follow the column order. All of them except id are strings, so
                // swapping two would compile and silently mix up fields.
                school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto, address);
            } else {
                school = null;
            }
            return school;
        } finally {
            // This runs on a normal return, on a null result and on an exception alike, closing
            // the cursor before query.n().
            cursor.close();
            query.n();
        }
    }

    public final ArrayList getAllSchools() {
        // 0 matches the query having no placeholders, so nothing is passed for it.
        final b0_2 query = b0_2.e(0, "SELECT * FROM tSchool");
        ((y_2) this.__db).b();
        final Cursor cursor = h9.l_2.Z((y_2) this.__db, query);
        try {
            final int indexOfId = da.h_2.j(cursor, "id");
            final int indexOfUdise = da.h_2.j(cursor, "udise");
            final int indexOfName = da.h_2.j(cursor, "name");
            final int indexOfCluster = da.h_2.j(cursor, "cluster");
            final int indexOfBit = da.h_2.j(cursor, "bit");
            final int indexOfBlock = da.h_2.j(cursor, "block");
            final int indexOfDistrict = da.h_2.j(cursor, "district");
            final int indexOfHm1 = da.h_2.j(cursor, "hm1");
            final int indexOfHm2 = da.h_2.j(cursor, "hm2");
            final int indexOfOrg = da.h_2.j(cursor, "org");
            final int indexOfMotto = da.h_2.j(cursor, "motto");
            final int indexOfAddress = da.h_2.j(cursor, "address");
            // Presized to the row count; an empty table yields an empty list, never null.
            final ArrayList schools = new ArrayList(cursor.getCount());
            // A new cursor sits before the first row, so moveToNext visits each row once in cursor
            // order; the query has no ORDER BY, so that order is not fixed by it.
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
                // Same argument order as in getSchoolById, one new School per row.
                final School school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto, address);
                schools.add(school);
            }
            return schools;
        } finally {
            cursor.close();
            // The cursor is closed on every exit, including when a partially filled list is
            // abandoned by an exception.
            query.n();
        }
    }
}
