package app.notes;

import android.database.Cursor;

import app.model.NoteRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoteQueryCallable implements Callable {
    public final int mode;
    public final NoteDao database;
    public final z1.b0_2 statement;

    public NoteQueryCallable(NoteDao noteDao, z1.b0_2 sqlQuery, int i) {
        this.mode = i;
        this.database = noteDao;
        this.statement = sqlQuery;
    }

    /**
     * Modes 0 and default read rows the same way.
     */
    public final ArrayList readNotes() {
        int mode = this.mode;
        z1.b0_2 sqlQuery = this.statement;
        NoteDao dao = this.database;
        switch (mode) {
            case 0: {
                Cursor cursor = h9.l_2.Z((z1.y_2) dao.database, sqlQuery);
                try {
                    // Columns are found by name, so the column order of the query does not matter.
                    int idColumn = da.h_2.j(cursor, "id");
                    int yearColumn = da.h_2.j(cursor, "year");
                    int stdColumn = da.h_2.j(cursor, "std");
                    int divColumn = da.h_2.j(cursor, "div");
                    int semColumn = da.h_2.j(cursor, "sem");
                    int studentIdColumn = da.h_2.j(cursor, "studentId");
                    int subColumn = da.h_2.j(cursor, "sub");
                    int noteColumn = da.h_2.j(cursor, "note");
                    // The row count only sizes the list up front; it starts empty.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each numeric column is read as a short and narrowed to a byte, keeping
                        // the low 8 bits: a stored 200 comes back as -56. id, studentId, sub and
                        // note keep SQL NULL as null; the others have no null check.
                        arrayList.add(new NoteRecord(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), (byte) cursor.getShort(yearColumn), (byte) cursor.getShort(stdColumn), (byte) cursor.getShort(divColumn), (byte) cursor.getShort(semColumn), cursor.isNull(studentIdColumn) ? null : cursor.getString(studentIdColumn), cursor.isNull(subColumn) ? null : Byte.valueOf((byte) cursor.getShort(subColumn)), cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally, so the cursor is released even when a row fails to read.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = h9.l_2.Z((z1.y_2) dao.database, sqlQuery);
                try {
                    int idColumn = da.h_2.j(cursor, "id");
                    int yearColumn = da.h_2.j(cursor, "year");
                    int stdColumn = da.h_2.j(cursor, "std");
                    int divColumn = da.h_2.j(cursor, "div");
                    int semColumn = da.h_2.j(cursor, "sem");
                    int studentIdColumn = da.h_2.j(cursor, "studentId");
                    int subColumn = da.h_2.j(cursor, "sub");
                    int noteColumn = da.h_2.j(cursor, "note");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new NoteRecord(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), (byte) cursor.getShort(yearColumn), (byte) cursor.getShort(stdColumn), (byte) cursor.getShort(divColumn), (byte) cursor.getShort(semColumn), cursor.isNull(studentIdColumn) ? null : cursor.getString(studentIdColumn), cursor.isNull(subColumn) ? null : Byte.valueOf((byte) cursor.getShort(subColumn)), cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn)));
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
                Cursor cursor = h9.l_2.Z((z1.y_2) this.database.database, this.statement);
                try {
                    // Reads columns by position 0 to 4, so the query must select them in this
                    // order. Only the first row is used; with no rows the result is null.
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
        // Every mode releases the statement the same way.
        switch (this.mode) {
            case 0:
                this.statement.n();
                break;
            case 1:
                this.statement.n();
                break;
            default:
                this.statement.n();
                break;
        }
    }
}
