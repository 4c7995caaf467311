/*
 * Turns one prepared student query into Java values when called. call() switches on the kind fixed
 * at construction and returns one StudentRecord or null for kind 0, an ArrayList of StudentRecord
 * for kinds 1 to 5 and 8, and an Integer from the first column of the first row for kinds 6, 7 and
 * any other value. Each read passes db.database, cast to y_2, and the stored query to l_2.Z to get
 * a new Cursor, reads from it, and closes it in a finally block before the result leaves the
 * method. Every row-mapping path reads the same 35 named columns and passes them, in the same
 * order, to the StudentRecord constructor. finalize() makes the same query.n() call whatever the
 * kind.
 */
package app.student;

import android.database.Cursor;

import app.model.StudentRecord;
import da.h_2;
import app.evaluation.l_2;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import z1.b0_2;
import z1.y_2;

/* Runs a student DAO query and maps the result to a single record, a list of records or a count, depending on the kind. */
public final class StudentLoader implements Callable {
    /**
     * Chooses the result shape in call(). 0 gives a single record or null, 1 to 5 and 8 give a
     * list, and 6, 7 and every other value give an Integer. The field is final and set once, so
     * one loader always produces the same shape. queryStudents and queryCount switch on it again,
     * but only to pick between branches that do the same work.
     */
    public final int kind;
    /**
     * Source of the database handed to l_2.Z on every read. The cast to y_2 is checked when a read
     * runs, not in the constructor, so a database field of another runtime type fails only at call
     * time.
     */
    public final StudentDaoImpl db;
    /**
     * Passed unchanged to l_2.Z on every read and to n() in finalize(). Nothing in this class
     * reassigns or edits it, so repeated calls run with the same query object.
     */
    public final b0_2 query;

    /**
     * Stores the three values without checks. A null db or query surfaces only when call()
     * dereferences it. An unexpected kind is not rejected; call() routes it to the count branch.
     */
    public StudentLoader(StudentDaoImpl db, b0_2 query, int kind) {
        this.kind = kind;
        this.db = db;
        this.query = query;
    }

    /**
     * Maps every row of a fresh cursor to a StudentRecord and returns them in the order the cursor
     * yields them; queryStudents uses it for kind 3. The int for each column name is obtained
     * once, before the loop, and reused for every row, so the per-row work is only positional
     * reads and one constructor call.
     */
    private ArrayList readStudentRows1() {
        // Each call opens its own cursor. The finally block below closes it even when a column
        // read or the StudentRecord constructor throws, so a failing row does not leave it open.
        Cursor cursor = l_2.Z((y_2) db.database, query);
        try {
            // Each int obtained here is later passed to getString, getShort or getInt as the
            // column position. Changing the set of columns means editing these lookups, the reads
            // in the loop and the constructor call together.
            int col0 = h_2.j(cursor, "id");
            int col1 = h_2.j(cursor, "name");
            int col2 = h_2.j(cursor, "std");
            int col3 = h_2.j(cursor, "div");
            int col4 = h_2.j(cursor, "roll1");
            int col5 = h_2.j(cursor, "roll2");
            int col6 = h_2.j(cursor, "gender");
            int col7 = h_2.j(cursor, "category");
            int col8 = h_2.j(cursor, "reg");
            int col9 = h_2.j(cursor, "year");
            int col10 = h_2.j(cursor, "fName");
            int col11 = h_2.j(cursor, "fPhone");
            int col12 = h_2.j(cursor, "fWork");
            int col13 = h_2.j(cursor, "mName");
            int col14 = h_2.j(cursor, "mPhone");
            int col15 = h_2.j(cursor, "mWork");
            int col16 = h_2.j(cursor, "tongue");
            int col17 = h_2.j(cursor, "medium");
            int col18 = h_2.j(cursor, "dob");
            int col19 = h_2.j(cursor, "address");
            int col20 = h_2.j(cursor, "weight1");
            int col21 = h_2.j(cursor, "height1");
            int col22 = h_2.j(cursor, "weight2");
            int col23 = h_2.j(cursor, "height2");
            int col24 = h_2.j(cursor, "saralId");
            int col25 = h_2.j(cursor, "minority");
            int col26 = h_2.j(cursor, "uid");
            int col27 = h_2.j(cursor, "birthPlace");
            int col28 = h_2.j(cursor, "cast");
            int col29 = h_2.j(cursor, "religion");
            int col30 = h_2.j(cursor, "account");
            int col31 = h_2.j(cursor, "branch");
            int col32 = h_2.j(cursor, "ifsc");
            int col33 = h_2.j(cursor, "doa");
            int col34 = h_2.j(cursor, "blood");
            // The row count is the initial capacity, so the list does not regrow while it fills.
            // With zero rows the method returns an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            // A fresh cursor sits before its first row, so the first moveToNext lands on row one,
            // and the call returns false after the last row. Each row is visited once, and an
            // empty cursor skips the loop.
            while (cursor.moveToNext()) {
                // Text columns share one rule: an SQL NULL becomes a Java null instead of being
                // read with getString.
                String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                // std and div are read with no isNull check and narrowed from short to byte. Only
                // values from -128 to 127 come through unchanged; a stored 200 becomes (byte) 200
                // = -56.
                byte std = (byte) cursor.getShort(col2);
                byte div = (byte) cursor.getShort(col3);
                // roll1 and roll2 are nullable Byte values. NULL maps to null, and any other value
                // gets the same short-to-byte narrowing as std, so 130 would become -126.
                Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                // year is a primitive byte with no null check, like std and div. A stored 300
                // wraps to 300 - 256 = 44.
                byte year = (byte) cursor.getShort(col9);
                // Parent name, phone and work columns are all nullable text and are passed through
                // exactly as read.
                String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                // Weights and heights keep the full int range and are boxed to Integer. NULL stays
                // null rather than becoming 0, so callers can tell a missing measurement from a
                // zero.
                Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                // Identifier and bank-related columns are kept as text, so leading zeros and mixed
                // characters survive as stored.
                String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                // The StudentRecord constructor receives 35 arguments by position, so their order
                // must follow its parameter list. Every mapping block in this class passes them in
                // the same order, and all of them must change together.
                list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
            }
            // The list holds only values already read from the cursor. It stays usable after the
            // finally block closes the cursor.
            return list;
        } finally {
            // Runs on both the normal and the exceptional path, so the cursor opened at the top is
            // always closed before the method exits.
            cursor.close();
        }
    }

    /**
     * Same row mapping as readStudentRows1, reached from queryStudents for kind 4. A change to the
     * column set or to the record's shape has to be repeated here.
     */
    private ArrayList readStudentRows2() {
        // New cursor for this call, closed by the finally block at the end of the method.
        Cursor cursor = l_2.Z((y_2) db.database, query);
        try {
            int col0 = h_2.j(cursor, "id");
            int col1 = h_2.j(cursor, "name");
            int col2 = h_2.j(cursor, "std");
            int col3 = h_2.j(cursor, "div");
            int col4 = h_2.j(cursor, "roll1");
            int col5 = h_2.j(cursor, "roll2");
            int col6 = h_2.j(cursor, "gender");
            int col7 = h_2.j(cursor, "category");
            int col8 = h_2.j(cursor, "reg");
            int col9 = h_2.j(cursor, "year");
            int col10 = h_2.j(cursor, "fName");
            int col11 = h_2.j(cursor, "fPhone");
            int col12 = h_2.j(cursor, "fWork");
            int col13 = h_2.j(cursor, "mName");
            int col14 = h_2.j(cursor, "mPhone");
            int col15 = h_2.j(cursor, "mWork");
            int col16 = h_2.j(cursor, "tongue");
            int col17 = h_2.j(cursor, "medium");
            int col18 = h_2.j(cursor, "dob");
            int col19 = h_2.j(cursor, "address");
            int col20 = h_2.j(cursor, "weight1");
            int col21 = h_2.j(cursor, "height1");
            int col22 = h_2.j(cursor, "weight2");
            int col23 = h_2.j(cursor, "height2");
            int col24 = h_2.j(cursor, "saralId");
            int col25 = h_2.j(cursor, "minority");
            int col26 = h_2.j(cursor, "uid");
            int col27 = h_2.j(cursor, "birthPlace");
            int col28 = h_2.j(cursor, "cast");
            int col29 = h_2.j(cursor, "religion");
            int col30 = h_2.j(cursor, "account");
            int col31 = h_2.j(cursor, "branch");
            int col32 = h_2.j(cursor, "ifsc");
            int col33 = h_2.j(cursor, "doa");
            int col34 = h_2.j(cursor, "blood");
            // Initial capacity from the row count; an empty result yields an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                // Same unchecked short-to-byte narrowing as in the other readers: values outside
                // -128 to 127 wrap.
                byte std = (byte) cursor.getShort(col2);
                byte div = (byte) cursor.getShort(col3);
                Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                byte year = (byte) cursor.getShort(col9);
                String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                // Measurements stay nullable Integers, with NULL kept as null.
                Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                // Arguments are in the same positional order as every other StudentRecord
                // construction in this class.
                list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
            }
            return list;
        } finally {
            // Closes the cursor whether the loop finished or threw.
            cursor.close();
        }
    }

    /**
     * Same mapping again, reached from queryStudents for kind 5. It has its own cursor and list,
     * so nothing is shared with the other readers.
     */
    private ArrayList readStudentRows3() {
        // Opens the cursor that the finally block closes.
        Cursor cursor = l_2.Z((y_2) db.database, query);
        try {
            int col0 = h_2.j(cursor, "id");
            int col1 = h_2.j(cursor, "name");
            int col2 = h_2.j(cursor, "std");
            int col3 = h_2.j(cursor, "div");
            int col4 = h_2.j(cursor, "roll1");
            int col5 = h_2.j(cursor, "roll2");
            int col6 = h_2.j(cursor, "gender");
            int col7 = h_2.j(cursor, "category");
            int col8 = h_2.j(cursor, "reg");
            int col9 = h_2.j(cursor, "year");
            int col10 = h_2.j(cursor, "fName");
            int col11 = h_2.j(cursor, "fPhone");
            int col12 = h_2.j(cursor, "fWork");
            int col13 = h_2.j(cursor, "mName");
            int col14 = h_2.j(cursor, "mPhone");
            int col15 = h_2.j(cursor, "mWork");
            int col16 = h_2.j(cursor, "tongue");
            int col17 = h_2.j(cursor, "medium");
            int col18 = h_2.j(cursor, "dob");
            int col19 = h_2.j(cursor, "address");
            int col20 = h_2.j(cursor, "weight1");
            int col21 = h_2.j(cursor, "height1");
            int col22 = h_2.j(cursor, "weight2");
            int col23 = h_2.j(cursor, "height2");
            int col24 = h_2.j(cursor, "saralId");
            int col25 = h_2.j(cursor, "minority");
            int col26 = h_2.j(cursor, "uid");
            int col27 = h_2.j(cursor, "birthPlace");
            int col28 = h_2.j(cursor, "cast");
            int col29 = h_2.j(cursor, "religion");
            int col30 = h_2.j(cursor, "account");
            int col31 = h_2.j(cursor, "branch");
            int col32 = h_2.j(cursor, "ifsc");
            int col33 = h_2.j(cursor, "doa");
            int col34 = h_2.j(cursor, "blood");
            // Sized by row count; zero rows gives an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                byte std = (byte) cursor.getShort(col2);
                byte div = (byte) cursor.getShort(col3);
                Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                // year is narrowed to byte without a null check here as well.
                byte year = (byte) cursor.getShort(col9);
                String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                // Constructor arguments in the shared positional order.
                list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
            }
            return list;
        } finally {
            // Cursor released on every exit path.
            cursor.close();
        }
    }

    /**
     * Fourth copy of the mapping, used by the default branch of queryStudents. call() reaches it
     * for kind 8, and a direct call to queryStudents with any kind outside 1 to 5 lands here too.
     */
    private ArrayList readStudentRows4() {
        // Fresh cursor; it is closed in finally, so the list is built from values copied out
        // before the close.
        Cursor cursor = l_2.Z((y_2) db.database, query);
        try {
            int col0 = h_2.j(cursor, "id");
            int col1 = h_2.j(cursor, "name");
            int col2 = h_2.j(cursor, "std");
            int col3 = h_2.j(cursor, "div");
            int col4 = h_2.j(cursor, "roll1");
            int col5 = h_2.j(cursor, "roll2");
            int col6 = h_2.j(cursor, "gender");
            int col7 = h_2.j(cursor, "category");
            int col8 = h_2.j(cursor, "reg");
            int col9 = h_2.j(cursor, "year");
            int col10 = h_2.j(cursor, "fName");
            int col11 = h_2.j(cursor, "fPhone");
            int col12 = h_2.j(cursor, "fWork");
            int col13 = h_2.j(cursor, "mName");
            int col14 = h_2.j(cursor, "mPhone");
            int col15 = h_2.j(cursor, "mWork");
            int col16 = h_2.j(cursor, "tongue");
            int col17 = h_2.j(cursor, "medium");
            int col18 = h_2.j(cursor, "dob");
            int col19 = h_2.j(cursor, "address");
            int col20 = h_2.j(cursor, "weight1");
            int col21 = h_2.j(cursor, "height1");
            int col22 = h_2.j(cursor, "weight2");
            int col23 = h_2.j(cursor, "height2");
            int col24 = h_2.j(cursor, "saralId");
            int col25 = h_2.j(cursor, "minority");
            int col26 = h_2.j(cursor, "uid");
            int col27 = h_2.j(cursor, "birthPlace");
            int col28 = h_2.j(cursor, "cast");
            int col29 = h_2.j(cursor, "religion");
            int col30 = h_2.j(cursor, "account");
            int col31 = h_2.j(cursor, "branch");
            int col32 = h_2.j(cursor, "ifsc");
            int col33 = h_2.j(cursor, "doa");
            int col34 = h_2.j(cursor, "blood");
            // Pre-sized from getCount; an empty result returns an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                byte std = (byte) cursor.getShort(col2);
                byte div = (byte) cursor.getShort(col3);
                Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                byte year = (byte) cursor.getShort(col9);
                String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                // Same positional order as every other construction of StudentRecord in this
                // class.
                list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
            }
            return list;
        } finally {
            // Always closes the cursor, even if a read or the constructor throws.
            cursor.close();
        }
    }

    /**
     * Returns the mapped list for the current kind. Kinds 1 and 2 map rows inline, kinds 3, 4 and
     * 5 call readStudentRows1 to 3, and any other kind calls readStudentRows4. All six paths read
     * the same columns in the same way, so for a given query the kind only chooses which block
     * runs.
     */
    public final ArrayList queryStudents() {
        switch (kind) {
            // Inline mapping for kind 1, reached from call().
            case 1: {
                // Opens a cursor local to this case; the finally of this case closes it.
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    int col0 = h_2.j(cursor, "id");
                    int col1 = h_2.j(cursor, "name");
                    int col2 = h_2.j(cursor, "std");
                    int col3 = h_2.j(cursor, "div");
                    int col4 = h_2.j(cursor, "roll1");
                    int col5 = h_2.j(cursor, "roll2");
                    int col6 = h_2.j(cursor, "gender");
                    int col7 = h_2.j(cursor, "category");
                    int col8 = h_2.j(cursor, "reg");
                    int col9 = h_2.j(cursor, "year");
                    int col10 = h_2.j(cursor, "fName");
                    int col11 = h_2.j(cursor, "fPhone");
                    int col12 = h_2.j(cursor, "fWork");
                    int col13 = h_2.j(cursor, "mName");
                    int col14 = h_2.j(cursor, "mPhone");
                    int col15 = h_2.j(cursor, "mWork");
                    int col16 = h_2.j(cursor, "tongue");
                    int col17 = h_2.j(cursor, "medium");
                    int col18 = h_2.j(cursor, "dob");
                    int col19 = h_2.j(cursor, "address");
                    int col20 = h_2.j(cursor, "weight1");
                    int col21 = h_2.j(cursor, "height1");
                    int col22 = h_2.j(cursor, "weight2");
                    int col23 = h_2.j(cursor, "height2");
                    int col24 = h_2.j(cursor, "saralId");
                    int col25 = h_2.j(cursor, "minority");
                    int col26 = h_2.j(cursor, "uid");
                    int col27 = h_2.j(cursor, "birthPlace");
                    int col28 = h_2.j(cursor, "cast");
                    int col29 = h_2.j(cursor, "religion");
                    int col30 = h_2.j(cursor, "account");
                    int col31 = h_2.j(cursor, "branch");
                    int col32 = h_2.j(cursor, "ifsc");
                    int col33 = h_2.j(cursor, "doa");
                    int col34 = h_2.j(cursor, "blood");
                    // Capacity taken from the row count; no rows gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                        String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                        // std and div are narrowed to byte without null checks, as in the private
                        // readers.
                        byte std = (byte) cursor.getShort(col2);
                        byte div = (byte) cursor.getShort(col3);
                        Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                        Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                        String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                        String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                        String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                        byte year = (byte) cursor.getShort(col9);
                        String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                        String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                        String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                        String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                        String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                        String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                        String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                        String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                        String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                        String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                        // Nullable Integer measurements, NULL kept as null.
                        Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                        Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                        Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                        Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                        String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                        String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                        String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                        String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                        String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                        String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                        String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                        String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                        String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                        String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                        String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                        list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
                    }
                    // Returning from inside try still runs the finally below, so the cursor is
                    // closed before the caller sees the list.
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Inline mapping for kind 2, identical to the kind 1 block, with its own cursor and
            // list.
            case 2: {
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    int col0 = h_2.j(cursor, "id");
                    int col1 = h_2.j(cursor, "name");
                    int col2 = h_2.j(cursor, "std");
                    int col3 = h_2.j(cursor, "div");
                    int col4 = h_2.j(cursor, "roll1");
                    int col5 = h_2.j(cursor, "roll2");
                    int col6 = h_2.j(cursor, "gender");
                    int col7 = h_2.j(cursor, "category");
                    int col8 = h_2.j(cursor, "reg");
                    int col9 = h_2.j(cursor, "year");
                    int col10 = h_2.j(cursor, "fName");
                    int col11 = h_2.j(cursor, "fPhone");
                    int col12 = h_2.j(cursor, "fWork");
                    int col13 = h_2.j(cursor, "mName");
                    int col14 = h_2.j(cursor, "mPhone");
                    int col15 = h_2.j(cursor, "mWork");
                    int col16 = h_2.j(cursor, "tongue");
                    int col17 = h_2.j(cursor, "medium");
                    int col18 = h_2.j(cursor, "dob");
                    int col19 = h_2.j(cursor, "address");
                    int col20 = h_2.j(cursor, "weight1");
                    int col21 = h_2.j(cursor, "height1");
                    int col22 = h_2.j(cursor, "weight2");
                    int col23 = h_2.j(cursor, "height2");
                    int col24 = h_2.j(cursor, "saralId");
                    int col25 = h_2.j(cursor, "minority");
                    int col26 = h_2.j(cursor, "uid");
                    int col27 = h_2.j(cursor, "birthPlace");
                    int col28 = h_2.j(cursor, "cast");
                    int col29 = h_2.j(cursor, "religion");
                    int col30 = h_2.j(cursor, "account");
                    int col31 = h_2.j(cursor, "branch");
                    int col32 = h_2.j(cursor, "ifsc");
                    int col33 = h_2.j(cursor, "doa");
                    int col34 = h_2.j(cursor, "blood");
                    // Pre-sized list; an empty cursor yields an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                        String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                        byte std = (byte) cursor.getShort(col2);
                        byte div = (byte) cursor.getShort(col3);
                        Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                        Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                        String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                        String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                        String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                        byte year = (byte) cursor.getShort(col9);
                        String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                        String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                        String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                        String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                        String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                        String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                        String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                        String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                        String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                        String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                        Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                        Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                        Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                        Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                        String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                        String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                        String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                        String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                        String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                        String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                        String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                        String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                        String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                        String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                        String blood = cursor.isNull(col34) ? null : cursor.getString(col34);
                        // Same positional argument order as the other constructions.
                        list.add(new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood));
                    }
                    return list;
                } finally {
                    // Closes this case's cursor on every exit.
                    cursor.close();
                }
            }
            // Kinds 3, 4 and 5 go to the private readers, each of which opens and closes its own
            // cursor.
            case 3:
                return readStudentRows1();
            case 4:
                return readStudentRows2();
            case 5:
                return readStudentRows3();
            // call() reaches this only for kind 8; other kinds get here only when queryStudents is
            // called directly.
            default:
                return readStudentRows4();
        }
    }

    /* Reads the first column of the first row as a count, or 0 when there is no row. */
    public final Integer queryCount() {
        // All three branches run the same read, so kind only selects between identical blocks.
        // call() uses this method for kinds 6 and 7 and for every kind outside 0 to 8.
        switch (kind) {
            // Kind 6: a single expression reads the value, and the finally block closes the cursor
            // after it has been computed.
            case 6: {
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    // moveToFirst returns false when the result has no rows, and the method then
                    // returns 0 instead of null. Otherwise only column 0 of the first row is read,
                    // and other rows and columns are ignored; a first row starting with 42 returns
                    // 42.
                    return !cursor.moveToFirst() ? 0 : cursor.getInt(0);
                } finally {
                    cursor.close();
                }
            }
            // Kind 7 works the same way: the Integer is read into a local before finally closes
            // the cursor, so the returned value does not depend on the cursor.
            case 7: {
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    // Falls back to 0 on an empty result and reads column 0 of the first row
                    // otherwise.
                    Integer value = !cursor.moveToFirst() ? 0 : cursor.getInt(0);
                    return value;
                } finally {
                    cursor.close();
                }
            }
            // Default branch, used by call() for any kind not in 0 to 8, including negative
            // values.
            default: {
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    // Same read as the other two branches: 0 when there is no row, otherwise
                    // getInt of column 0.
                    Integer value = !cursor.moveToFirst() ? 0 : cursor.getInt(0);
                    return value;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Entry point for the Callable. The raw Callable type means callers get an Object and must
     * cast it to StudentRecord, ArrayList or Integer to match the kind they constructed with.
     */
    @Override
    public final Object call() {
        // Dispatches once on kind. Only kind 0 is handled inline; every other kind is passed to
        // queryStudents or queryCount, which switch on the same field again.
        switch (kind) {
            // Kind 0 produces at most one record. It positions on the first row and never
            // advances, so any further rows in the result are ignored.
            case 0:
                // Fresh cursor for the single-record read, closed in the finally block of this
                // case.
                Cursor cursor = l_2.Z((y_2) db.database, query);
                try {
                    // Column positions are fetched even when the result turns out to be empty,
                    // because the lookups come before the row check.
                    int col0 = h_2.j(cursor, "id");
                    int col1 = h_2.j(cursor, "name");
                    int col2 = h_2.j(cursor, "std");
                    int col3 = h_2.j(cursor, "div");
                    int col4 = h_2.j(cursor, "roll1");
                    int col5 = h_2.j(cursor, "roll2");
                    int col6 = h_2.j(cursor, "gender");
                    int col7 = h_2.j(cursor, "category");
                    int col8 = h_2.j(cursor, "reg");
                    int col9 = h_2.j(cursor, "year");
                    int col10 = h_2.j(cursor, "fName");
                    int col11 = h_2.j(cursor, "fPhone");
                    int col12 = h_2.j(cursor, "fWork");
                    int col13 = h_2.j(cursor, "mName");
                    int col14 = h_2.j(cursor, "mPhone");
                    int col15 = h_2.j(cursor, "mWork");
                    int col16 = h_2.j(cursor, "tongue");
                    int col17 = h_2.j(cursor, "medium");
                    int col18 = h_2.j(cursor, "dob");
                    int col19 = h_2.j(cursor, "address");
                    int col20 = h_2.j(cursor, "weight1");
                    int col21 = h_2.j(cursor, "height1");
                    int col22 = h_2.j(cursor, "weight2");
                    int col23 = h_2.j(cursor, "height2");
                    int col24 = h_2.j(cursor, "saralId");
                    int col25 = h_2.j(cursor, "minority");
                    int col26 = h_2.j(cursor, "uid");
                    int col27 = h_2.j(cursor, "birthPlace");
                    int col28 = h_2.j(cursor, "cast");
                    int col29 = h_2.j(cursor, "religion");
                    int col30 = h_2.j(cursor, "account");
                    int col31 = h_2.j(cursor, "branch");
                    int col32 = h_2.j(cursor, "ifsc");
                    int col33 = h_2.j(cursor, "doa");
                    int col34 = h_2.j(cursor, "blood");
                    // moveToFirst returns false for an empty result, which leads to the null
                    // return below instead of a record.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(col0) ? null : cursor.getString(col0);
                        String name = cursor.isNull(col1) ? null : cursor.getString(col1);
                        // The same byte narrowing as in the list readers applies: std, div and
                        // year wrap outside -128 to 127.
                        byte std = (byte) cursor.getShort(col2);
                        byte div = (byte) cursor.getShort(col3);
                        Byte roll1 = cursor.isNull(col4) ? null : (byte) cursor.getShort(col4);
                        Byte roll2 = cursor.isNull(col5) ? null : (byte) cursor.getShort(col5);
                        String gender = cursor.isNull(col6) ? null : cursor.getString(col6);
                        String category = cursor.isNull(col7) ? null : cursor.getString(col7);
                        String reg = cursor.isNull(col8) ? null : cursor.getString(col8);
                        byte year = (byte) cursor.getShort(col9);
                        String fatherName = cursor.isNull(col10) ? null : cursor.getString(col10);
                        String fatherPhone = cursor.isNull(col11) ? null : cursor.getString(col11);
                        String fatherWork = cursor.isNull(col12) ? null : cursor.getString(col12);
                        String motherName = cursor.isNull(col13) ? null : cursor.getString(col13);
                        String motherPhone = cursor.isNull(col14) ? null : cursor.getString(col14);
                        String motherWork = cursor.isNull(col15) ? null : cursor.getString(col15);
                        String tongue = cursor.isNull(col16) ? null : cursor.getString(col16);
                        String medium = cursor.isNull(col17) ? null : cursor.getString(col17);
                        String dob = cursor.isNull(col18) ? null : cursor.getString(col18);
                        String address = cursor.isNull(col19) ? null : cursor.getString(col19);
                        Integer weight1 = cursor.isNull(col20) ? null : cursor.getInt(col20);
                        Integer height1 = cursor.isNull(col21) ? null : cursor.getInt(col21);
                        Integer weight2 = cursor.isNull(col22) ? null : cursor.getInt(col22);
                        Integer height2 = cursor.isNull(col23) ? null : cursor.getInt(col23);
                        String saralId = cursor.isNull(col24) ? null : cursor.getString(col24);
                        String minority = cursor.isNull(col25) ? null : cursor.getString(col25);
                        String uid = cursor.isNull(col26) ? null : cursor.getString(col26);
                        String birthPlace = cursor.isNull(col27) ? null : cursor.getString(col27);
                        String cast = cursor.isNull(col28) ? null : cursor.getString(col28);
                        String religion = cursor.isNull(col29) ? null : cursor.getString(col29);
                        String account = cursor.isNull(col30) ? null : cursor.getString(col30);
                        String branch = cursor.isNull(col31) ? null : cursor.getString(col31);
                        String ifsc = cursor.isNull(col32) ? null : cursor.getString(col32);
                        String doa = cursor.isNull(col33) ? null : cursor.getString(col33);
                        // blood starts as null and is set only when the column is not NULL. The
                        // result is the same as the conditional expression used for this column in
                        // the list readers.
                        String blood = null;
                        if (!cursor.isNull(col34)) {
                            blood = cursor.getString(col34);
                        }
                        // Built and returned inside try, so every value is read before the finally
                        // block closes the cursor.
                        return new StudentRecord(id, name, std, div, roll1, roll2, gender, category, reg, year, fatherName, fatherPhone, fatherWork, motherName, motherPhone, motherWork, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood);
                    }
                    // Empty result: callers of a kind 0 loader must handle null rather than expect
                    // an exception.
                    return null;
                } finally {
                    cursor.close();
                }
            // Kinds 1 to 5 go to queryStudents, where each kind picks a branch; all branches map
            // the rows the same way.
            case 1:
                return queryStudents();
            case 2:
                return queryStudents();
            case 3:
                return queryStudents();
            case 4:
                return queryStudents();
            case 5:
                return queryStudents();
            // Kinds 6 and 7 go to queryCount and hit its matching cases; the result is 0 for an
            // empty query.
            case 6:
                return queryCount();
            case 7:
                return queryCount();
            // Kind 8 also produces a list. Inside queryStudents it has no case of its own, so it
            // takes the default branch and readStudentRows4.
            case 8:
                return queryStudents();
            // Any kind not listed above, including negative values and values above 8, returns the
            // Integer from queryCount's default branch.
            default:
                return queryCount();
        }
    }

    /* Releases the query when this loader is collected. */
    @Override
    public final void finalize() {
        // Every branch makes the same query.n() call, so kind has no effect here. Java runs
        // finalize only when the garbage collector finalizes this loader and does not schedule
        // that at any predictable time, so this call may come late or not at all.
        switch (kind) {
            case 0:
                // Finalization happens only after the loader is unreachable, so no call() on it
                // can still be running when n() is called.
                query.n();
                return;
            case 1:
                query.n();
                return;
            case 2:
                query.n();
                return;
            case 3:
                query.n();
                return;
            case 4:
                query.n();
                return;
            case 5:
                query.n();
                return;
            case 8:
                query.n();
                return;
            case 6:
                query.n();
                return;
            case 7:
                query.n();
                return;
            default:
                query.n();
                return;
        }
    }
}
