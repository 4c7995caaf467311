/*
 * Data access for the tNote table on a Room database. It uses hand-written queries that map cursor
 * columns into Notes, plus a LiveData query that joins a note to its student and subject. Subject
 * lookups are passed to a new SubjectDaoImpl on the same database, so the note and subject queries
 * share one database. The constructor also builds two NoteInsertionAdapter and two
 * NoteDeleteUpdateAdapter objects, in modes 0 and 1, on that database. The blocking queries run on
 * the calling thread.
 */
package app.notes;

import android.database.Cursor;

import app.dao.BaseDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.Notes;

import java.util.ArrayList;

public final class NoteDao implements BaseDao {
    public androidx.room.RoomDatabase database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object deleteAdapter;
    public Object editAdapter;

    public NoteDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new NoteInsertionAdapter(roomDatabase, 0);
        this.updateAdapter = new NoteInsertionAdapter(roomDatabase, 1);
        this.deleteAdapter = new NoteDeleteUpdateAdapter(roomDatabase, 0);
        this.editAdapter = new NoteDeleteUpdateAdapter(roomDatabase, 1);
    }

    public final ArrayList getAllNotes() {
        // A blocking query with no bind arguments. Room's query path rejects calls on the main
        // thread unless main-thread queries were allowed when the database was built.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table has no column of
            // that name. The index is looked up once, before the loop over rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // Sized to the cursor's row count so the list does not grow while rows are added.
            ArrayList notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // year, std, div, sem and sub are read as short and cast to byte, which keeps only
                // the low 8 bits, so a stored 300 becomes 44. id, studentId, sub and note become
                // null when the column is NULL.
                notes.add(new Notes(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), (byte) cursor.getShort(yearIndex), (byte) cursor.getShort(stdIndex), (byte) cursor.getShort(divIndex), (byte) cursor.getShort(semIndex), cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex), cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex)), cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex)));
            }
            return notes;
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool, even when
            // building a row throws.
            cursor.close();
            query.release();
        }
    }

    public final Notes findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE tNote.id=?", 1);
        // A null id binds SQL NULL. In SQL, "id = NULL" matches no row, so findById(null) returns
        // null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            Notes noteRecord = null;
            // Only the first row is mapped. No match gives null.
            if (cursor.moveToFirst()) {
                noteRecord = new Notes(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), (byte) cursor.getShort(yearIndex), (byte) cursor.getShort(stdIndex), (byte) cursor.getShort(divIndex), (byte) cursor.getShort(semIndex), cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex), cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex)), cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex));
            }
            return noteRecord;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Every note (same as getAllNotes). */
    public final ArrayList getAll() {
        return getAllNotes();
    }

    // The report pages read the subjects of the class next to its notes through this DAO; these
    // queries run on tSubject through SubjectDaoImpl over the same database.
    private app.subject.SubjectDaoImpl subjects() {
        // Each call builds a new SubjectDaoImpl on this DAO's RoomDatabase. Nothing is cached
        // between calls.
        return new app.subject.SubjectDaoImpl(this.database);
    }

    /** The applicable subjects of a class. */
    public final ArrayList<app.model.Subject> getSubjects(byte std, byte div, byte year) {
        // This makes the same call as getSubjectList.
        return subjects().getApplicableSubjects(std, div, year);
    }

    /** The applicable subjects of a class. */
    public final ArrayList<app.model.Subject> getSubjectList(byte std, byte div, byte year) {
        return subjects().getApplicableSubjects(std, div, year);
    }

    /** Every subject of a class, applicable or not. */
    public final ArrayList<app.model.Subject> findBySection(byte std, byte div, byte year) {
        return subjects().getSubjectsByClass(std, div, year);
    }

    /** The applicable subjects of a class that carry formative marks. */
    public final ArrayList<app.model.Subject> getMarkList(byte std, byte div, byte year) {
        return subjects().getApplicableWithFee(std, div, year);
    }

    /** One subject of a class by its code, or null. */
    public final app.model.Subject getSubject(byte std, byte div, byte code, byte year) {
        // Arguments are passed on in the order std, div, code, year. A caller using getSubject or
        // getBySubject gets identical results.
        return subjects().findSubject(std, div, code, year);
    }

    /** One subject of a class by its code, or null. */
    public final app.model.Subject getBySubject(byte std, byte div, byte code, byte year) {
        return subjects().findSubject(std, div, code, year);
    }

    /**
     * The he/she swap's view of one note (SwapNote): the note's student, subject and text, the
     * subject's note medium in the note's class and the student's gender, re-read on every change
     * of those tables.
     */
    public final androidx.lifecycle.LiveData<SwapNote> observeSwapNote(String id) {
        // These are inner joins. A note whose student is missing, or whose subject code has no
        // tSubject row for the same std, div and year, yields no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT n.studentId, n.sub, n.note, s.medium, st.gender FROM tNote n"
                + " JOIN tStudent st ON st.id = n.studentId"
                + " JOIN tSubject s ON s.code = n.sub AND s.std = n.std AND s.div = n.div AND s.year = n.year"
                + " WHERE n.id = ?", 1);
        query.bindString(1, id);
        // The LiveData re-runs NoteQueryCallable whenever tNote, tStudent or tSubject is changed.
        // false means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tNote", "tStudent", "tSubject"}, false,
                new NoteQueryCallable(this, query, 1));
    }
}
