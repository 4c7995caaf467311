/*
 * Builds and fills the Room statement that inserts one Notes object into tNote. Room takes the SQL
 * from createQuery and calls bind for each entity, which casts it to Notes and hands it to
 * bindNote. Both modes bind the same eight values in the order of the column list, so only the
 * conflict rule differs.
 */
package app.notes;

import app.model.Notes;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * 0 means a row whose id already exists is skipped; any other value means it is replaced.
     */
    public final int mode;

    public NoteInsertionAdapter(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // OR IGNORE: if the id collides with an existing row, that row stays and the new
                // one is dropped without an error.
                return "INSERT OR IGNORE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE: an existing row with the same id is deleted and the new row is
                // inserted in its place.
                return "INSERT OR REPLACE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                Notes note = (Notes) obj;
                bindNote(statement, note);
                break;
            default:
                Notes note2 = (Notes) obj;
                bindNote(statement, note2);
                break;
        }
    }

    public final void bindNote(SupportSQLiteStatement statement, Notes note) {
        switch (this.mode) {
            case 0:
                // Nullable fields bind NULL instead of a value, while year, std, div and sem are
                // primitives and always bind a number.
                if (note.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, note.getId());
                }
                statement.bindLong(2, note.getYear());
                statement.bindLong(3, note.getStd());
                statement.bindLong(4, note.getDiv());
                statement.bindLong(5, note.getSem());
                if (note.getStudentId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note.getStudentId());
                }
                if (note.getSubjectId() == null) {
                    statement.bindNull(7);
                } else {
                    // The Byte subject id widens to a long with its sign kept, so -3 binds as -3
                    // rather than 253.
                    statement.bindLong(7, note.getSubjectId().byteValue());
                }
                if (note.getNote() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, note.getNote());
                    return;
                }
            default:
                if (note.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, note.getId());
                }
                statement.bindLong(2, note.getYear());
                statement.bindLong(3, note.getStd());
                statement.bindLong(4, note.getDiv());
                statement.bindLong(5, note.getSem());
                if (note.getStudentId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note.getStudentId());
                }
                if (note.getSubjectId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, note.getSubjectId().byteValue());
                }
                if (note.getNote() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, note.getNote());
                    return;
                }
        }
    }
}
