package app.subject;

import android.database.Cursor;

import dao.BaseDao;
import da.h_2;
import app.evaluation.l_2;

import java.util.ArrayList;

import app.model.Subject;

import z1.b0_2;
import z1.y_2;

/**
 * Reads rows of tSubject into Subject objects. All five query methods map the same fourteen
 * columns in the same way, so a column change has to be made in every mapper.
 */
public final class SubjectDaoImpl implements BaseDao {
    public Object __db;
    public Object __insertAdapterOfSubject;
    public Object __updateAdapterOfSubject;
    public Object __deleteAdapterOfSubject;
    public Object __updateAdapterOfSubject_1;

    /**
     * Builds two adapters of each class, told apart only by the second constructor argument (0 or
     * 1). All four are built on the db object passed in here.
     */
    public SubjectDaoImpl(final y_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfSubject = new SubjectInsertAdapter(__db, 0);
        this.__updateAdapterOfSubject = new SubjectInsertAdapter(__db, 1);
        this.__deleteAdapterOfSubject = new SubjectDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfSubject_1 = new SubjectDeleteUpdateAdapter(__db, 1);
    }

    /**
     * Returns every row, applicable or not. The query has no ORDER BY, so the order is whatever
     * the database yields. An empty table gives an empty list, never null.
     */
    public final ArrayList getAllSubjects() {
        Byte medium;
        Byte fe;
        // The first argument is the count of ? placeholders. This query has none, so it is 0; keep
        // the two in step when editing the SQL.
        final b0_2 sqlQuery = b0_2.e(0, "SELECT * FROM tSubject");
        ((y_2) __db).b();
        final Cursor cursor = l_2.Z((y_2) __db, sqlQuery);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the order in which SELECT * returns columns.
            final int idIndex = h_2.j(cursor, "id");
            final int yearIndex = h_2.j(cursor, "year");
            final int stdIndex = h_2.j(cursor, "std");
            final int divIndex = h_2.j(cursor, "div");
            final int codeIndex = h_2.j(cursor, "code");
            final int feIndex = h_2.j(cursor, "fe");
            final int seIndex = h_2.j(cursor, "se");
            final int regularIndex = h_2.j(cursor, "regular");
            final int longIndex = h_2.j(cursor, "long");
            final int shortIndex = h_2.j(cursor, "short");
            final int teacherIndex = h_2.j(cursor, "teacher");
            final int applicableIndex = h_2.j(cursor, "applicable");
            final int linkIndex = h_2.j(cursor, "link");
            final int mediumIndex = h_2.j(cursor, "medium");
            // Sized from the row count up front, and one entry is added per row.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                // Key columns are narrowed from short to byte with no null check. Values must stay
                // within -128..127: a stored 200 reads back as -56.
                final byte b = (byte)cursor.getShort(yearIndex);
                final byte b2 = (byte)cursor.getShort(stdIndex);
                final byte b3 = (byte)cursor.getShort(divIndex);
                final byte b4 = (byte)cursor.getShort(codeIndex);
                // Nullable columns are checked first so that SQL NULL becomes a Java null rather
                // than a number. The same byte range applies to the value when present.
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
                Byte teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = (byte)cursor.getShort(teacherIndex);
                }
                int applicable;
                // Any non-zero value counts as applicable. 2 or -1 read as true, and only 0 reads
                // as false.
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
                list.add(new Subject(id, b, b2, b3, b4, fe, se, regular, longName, shortName, teacher, (boolean)(applicable != 0), link, medium));
            }
            return list;
        }
        finally {
            // Runs on every exit path, including an exception thrown while reading a row, so the
            // cursor is closed and n() is called on the query even on failure.
            cursor.close();
            sqlQuery.n();
        }
    }

    /**
     * Rows for one class and year that have applicable=1. Arguments bind in placeholder order, so
     * b is std, b2 is div and b3 is year. Swapping them at a call site queries a different class.
     */
    public final ArrayList getApplicableSubjects(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        final b0_2 sqlQuery = b0_2.e(3, "SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1");
        // A byte widens to long with its sign kept, so a negative byte binds as a negative number,
        // not as 128..255.
        sqlQuery.z(1, (long)b);
        sqlQuery.z(2, (long)b2);
        sqlQuery.z(3, (long)b3);
        ((y_2) __db).b();
        final Cursor cursor = l_2.Z((y_2) __db, sqlQuery);
        try {
            final int idIndex = h_2.j(cursor, "id");
            final int yearIndex = h_2.j(cursor, "year");
            final int stdIndex = h_2.j(cursor, "std");
            final int divIndex = h_2.j(cursor, "div");
            final int codeIndex = h_2.j(cursor, "code");
            final int feIndex = h_2.j(cursor, "fe");
            final int seIndex = h_2.j(cursor, "se");
            final int regularIndex = h_2.j(cursor, "regular");
            final int longIndex = h_2.j(cursor, "long");
            final int shortIndex = h_2.j(cursor, "short");
            final int teacherIndex = h_2.j(cursor, "teacher");
            final int applicableIndex = h_2.j(cursor, "applicable");
            final int linkIndex = h_2.j(cursor, "link");
            final int mediumIndex = h_2.j(cursor, "medium");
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
                Byte teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = (byte)cursor.getShort(teacherIndex);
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
            sqlQuery.n();
        }
    }

    /**
     * Same as getApplicableSubjects but also requires fe>0. Rows whose fe is NULL or 0 are left
     * out, because NULL > 0 is not true in SQL.
     */
    public final ArrayList getApplicableWithFee(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        // Three placeholders, so the count passed first is 3.
        final b0_2 sqlQuery = b0_2.e(3, "SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1 AND fe>0");
        sqlQuery.z(1, (long)b);
        sqlQuery.z(2, (long)b2);
        sqlQuery.z(3, (long)b3);
        ((y_2) __db).b();
        final Cursor cursor = l_2.Z((y_2) __db, sqlQuery);
        try {
            final int idIndex = h_2.j(cursor, "id");
            final int yearIndex = h_2.j(cursor, "year");
            final int stdIndex = h_2.j(cursor, "std");
            final int divIndex = h_2.j(cursor, "div");
            final int codeIndex = h_2.j(cursor, "code");
            final int feIndex = h_2.j(cursor, "fe");
            final int seIndex = h_2.j(cursor, "se");
            final int regularIndex = h_2.j(cursor, "regular");
            final int longIndex = h_2.j(cursor, "long");
            final int shortIndex = h_2.j(cursor, "short");
            final int teacherIndex = h_2.j(cursor, "teacher");
            final int applicableIndex = h_2.j(cursor, "applicable");
            final int linkIndex = h_2.j(cursor, "link");
            final int mediumIndex = h_2.j(cursor, "medium");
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
                Byte teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = (byte)cursor.getShort(teacherIndex);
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
            sqlQuery.n();
        }
    }

    /**
     * All subjects of one class and year, whatever their applicable flag. Binds std, div and year
     * in that order.
     */
    public final ArrayList getSubjectsByClass(final byte b, final byte b2, final byte b3) {
        Byte medium;
        Byte fe;
        final b0_2 sqlQuery = b0_2.e(3, "SELECT * FROM tSubject WHERE std=? AND div=? AND year=?");
        sqlQuery.z(1, (long)b);
        sqlQuery.z(2, (long)b2);
        sqlQuery.z(3, (long)b3);
        ((y_2) __db).b();
        final Cursor cursor = l_2.Z((y_2) __db, sqlQuery);
        try {
            final int idIndex = h_2.j(cursor, "id");
            final int yearIndex = h_2.j(cursor, "year");
            final int stdIndex = h_2.j(cursor, "std");
            final int divIndex = h_2.j(cursor, "div");
            final int codeIndex = h_2.j(cursor, "code");
            final int feIndex = h_2.j(cursor, "fe");
            final int seIndex = h_2.j(cursor, "se");
            final int regularIndex = h_2.j(cursor, "regular");
            final int longIndex = h_2.j(cursor, "long");
            final int shortIndex = h_2.j(cursor, "short");
            final int teacherIndex = h_2.j(cursor, "teacher");
            final int applicableIndex = h_2.j(cursor, "applicable");
            final int linkIndex = h_2.j(cursor, "link");
            final int mediumIndex = h_2.j(cursor, "medium");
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
                Byte teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = (byte)cursor.getShort(teacherIndex);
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
            sqlQuery.n();
        }
    }
    /**
     * Looks up one subject by std, div, code and year, bound in that order as b, b2, b3 and b4.
     * Returns null when no row matches.
     */
    public final Subject findSubject(final byte b, final byte b2, final byte b3, final byte b4) {
        // Four placeholders, so the count passed first is 4.
        final b0_2 sqlQuery = b0_2.e(4, "SELECT * FROM tSubject WHERE std=? AND div=? AND code=? AND year=?");
        sqlQuery.z(1, (long)b);
        sqlQuery.z(2, (long)b2);
        sqlQuery.z(3, (long)b3);
        sqlQuery.z(4, (long)b4);
        ((y_2) __db).b();
        final Cursor cursor = l_2.Z((y_2) __db, sqlQuery);
        try {
            final int idIndex = h_2.j(cursor, "id");
            final int yearIndex = h_2.j(cursor, "year");
            final int stdIndex = h_2.j(cursor, "std");
            final int divIndex = h_2.j(cursor, "div");
            final int codeIndex = h_2.j(cursor, "code");
            final int feIndex = h_2.j(cursor, "fe");
            final int seIndex = h_2.j(cursor, "se");
            final int regularIndex = h_2.j(cursor, "regular");
            final int longIndex = h_2.j(cursor, "long");
            final int shortIndex = h_2.j(cursor, "short");
            final int teacherIndex = h_2.j(cursor, "teacher");
            final int applicableIndex = h_2.j(cursor, "applicable");
            final int linkIndex = h_2.j(cursor, "link");
            final int mediumIndex = h_2.j(cursor, "medium");
            Subject subject;
            // Only the first row is mapped. If several rows share these four values, the database
            // decides which one comes first, since there is no ORDER BY.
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
                Byte teacher;
                if (cursor.isNull(teacherIndex)) {
                    teacher = null;
                }
                else {
                    teacher = (byte)cursor.getShort(teacherIndex);
                }
                // Same rule as the list methods: any non-zero value is true.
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
            return subject;
        }
        finally {
            cursor.close();
            sqlQuery.n();
        }
    }
}
