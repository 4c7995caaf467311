/*
 * Runs a prepared Room query against tNote and turns the cursor into model objects. Mode 1 reads
 * only the first row, by column position, into a SwapNote. Every other mode reads all rows, by
 * column name, into a list of Notes. Each run opens and closes its own cursor, but the query
 * object is kept until this callable is finalized. One instance can therefore be called many
 * times, as happens when Room LiveData re-runs it.
 */
package app.notes;

import android.database.Cursor;

import app.model.Notes;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoteQueryCallable implements Callable {
    public final int mode;
    public final NoteDao database;
    /**
     * Holds the bound arguments; it is read on every call and released only in finalize.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public NoteQueryCallable(NoteDao noteDao, androidx.room.RoomSQLiteQuery sqlQuery, int i) {
        this.mode = i;
        this.database = noteDao;
        this.statement = sqlQuery;
    }

    public final ArrayList readNotes() {
        int mode = this.mode;
        androidx.room.RoomSQLiteQuery sqlQuery = this.statement;
        NoteDao dao = this.database;
        switch (mode) {
            case 0: {
                // No cancellation signal is passed, so the query cannot be cancelled from here
                // once started.
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    // Columns are looked up by name, so the SELECT may list them in any order; a
                    // missing column throws IllegalArgumentException.
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yearColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int stdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "std");
                    int divColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "div");
                    int semColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sem");
                    int studentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
                    int subColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sub");
                    int noteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    // Sized to the row count so the list never grows while filling; an empty
                    // result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The small numbers are read as shorts and cast to byte, so a stored 200
                        // becomes -56. The nullable columns are checked first and give null.
                        arrayList.add(new Notes(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), (byte) cursor.getShort(yearColumn), (byte) cursor.getShort(stdColumn), (byte) cursor.getShort(divColumn), (byte) cursor.getShort(semColumn), cursor.isNull(studentIdColumn) ? null : cursor.getString(studentIdColumn), cursor.isNull(subColumn) ? null : Byte.valueOf((byte) cursor.getShort(subColumn)), cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yearColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int stdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "std");
                    int divColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "div");
                    int semColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sem");
                    int studentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
                    int subColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sub");
                    int noteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Notes(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), (byte) cursor.getShort(yearColumn), (byte) cursor.getShort(stdColumn), (byte) cursor.getShort(divColumn), (byte) cursor.getShort(semColumn), cursor.isNull(studentIdColumn) ? null : cursor.getString(studentIdColumn), cursor.isNull(subColumn) ? null : Byte.valueOf((byte) cursor.getShort(subColumn)), cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return readNotes();
            case 1:
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) this.database.database, this.statement, false, null);
                try {
                    // Columns are taken by position 0 to 4, so the query must select them in that
                    // order; when there is no row the result is null.
                    SwapNote swapNote = cursor.moveToFirst() ? new SwapNote(cursor.isNull(0) ? null : cursor.getString(0), (byte) cursor.getShort(1), cursor.isNull(2) ? null : cursor.getString(2), (byte) cursor.getShort(3), cursor.isNull(4) ? null : cursor.getString(4)) : null;
                    return swapNote;
                } finally {
                    cursor.close();
                }
            default:
                return readNotes();
        }
    }

    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                // Hands the query back to Room once this callable is finalized; all three branches
                // do the same.
                this.statement.release();
                break;
            case 1:
                this.statement.release();
                break;
            default:
                this.statement.release();
                break;
        }
    }
}
