package app.notes;

import android.database.Cursor;

import app.dao.BaseDao;
import app.model.NoteRecord;

import java.util.ArrayList;

/**
 * Maps rows of table tNote to NoteRecord objects. The adapters are built with modes 0 and 1 from
 * two adapter classes, giving four separate fields.
 */
public final class NoteDao implements BaseDao {
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object deleteAdapter;
    public Object editAdapter;

    public NoteDao(z1.y_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new NoteInsertionAdapter(roomDatabase, 0);
        this.updateAdapter = new NoteInsertionAdapter(roomDatabase, 1);
        this.deleteAdapter = new NoteDeleteUpdateAdapter(roomDatabase, 0);
        this.editAdapter = new NoteDeleteUpdateAdapter(roomDatabase, 1);
    }

    public final ArrayList getAllNotes() {
        z1.b0_2 query = z1.b0_2.e(0, "SELECT * FROM tNote");
        ((z1.y_2) this.database).b();
        Cursor cursor = h9.l_2.Z((z1.y_2) this.database, query);
        try {
            int idIndex = da.h_2.j(cursor, "id");
            int yearIndex = da.h_2.j(cursor, "year");
            int stdIndex = da.h_2.j(cursor, "std");
            int divIndex = da.h_2.j(cursor, "div");
            int semIndex = da.h_2.j(cursor, "sem");
            int studentIdIndex = da.h_2.j(cursor, "studentId");
            int subIndex = da.h_2.j(cursor, "sub");
            int noteIndex = da.h_2.j(cursor, "note");
            ArrayList notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // year, std, div and sem are read as short and narrowed to byte, so a stored 200
                // becomes -56. Only id, studentId, sub and note turn SQL NULL into null.
                notes.add(new NoteRecord(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), (byte) cursor.getShort(yearIndex), (byte) cursor.getShort(stdIndex), (byte) cursor.getShort(divIndex), (byte) cursor.getShort(semIndex), cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex), cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex)), cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex)));
            }
            return notes;
        } finally {
            // The cursor is closed before query.n() runs, on both the return path and the
            // exception path.
            cursor.close();
            query.n();
        }
    }

    public final NoteRecord findById(String id) {
        z1.b0_2 query = z1.b0_2.e(1, "SELECT * FROM tNote WHERE tNote.id=?");
        // A null id is bound with G instead of x. In SQL "id=NULL" matches no row, so a null id
        // returns null.
        if (id == null) {
            query.G(1);
        } else {
            query.x(1, id);
        }
        ((z1.y_2) this.database).b();
        Cursor cursor = h9.l_2.Z((z1.y_2) this.database, query);
        try {
            int idIndex = da.h_2.j(cursor, "id");
            int yearIndex = da.h_2.j(cursor, "year");
            int stdIndex = da.h_2.j(cursor, "std");
            int divIndex = da.h_2.j(cursor, "div");
            int semIndex = da.h_2.j(cursor, "sem");
            int studentIdIndex = da.h_2.j(cursor, "studentId");
            int subIndex = da.h_2.j(cursor, "sub");
            int noteIndex = da.h_2.j(cursor, "note");
            NoteRecord noteRecord = null;
            // Only the first matching row is used. No match returns null, and any rows with a
            // duplicate id are ignored.
            if (cursor.moveToFirst()) {
                noteRecord = new NoteRecord(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), (byte) cursor.getShort(yearIndex), (byte) cursor.getShort(stdIndex), (byte) cursor.getShort(divIndex), (byte) cursor.getShort(semIndex), cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex), cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex)), cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex));
            }
            return noteRecord;
        } finally {
            cursor.close();
            query.n();
        }
    }
}
