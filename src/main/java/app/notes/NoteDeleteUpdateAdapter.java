/*
 * Builds and fills the Room statement that deletes or updates a single tNote row from a Notes
 * object. Room takes the SQL text from createQuery and calls bind for each entity. bind casts the
 * entity to Notes and hands it to bindNote, which fills the placeholders by position according to
 * mode.
 */
package app.notes;

import app.model.Notes;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteDeleteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the DELETE statement; any other value selects the UPDATE.
     */
    public final int mode;

    public NoteDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `tNote` WHERE `id` = ?";
            default:
                // Placeholders 1 to 8 carry the new column values and 9 the id of the row to
                // change; OR ABORT makes a constraint conflict end this statement with an error.
                return "UPDATE OR ABORT `tNote` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`sem` = ?,`studentId` = ?,`sub` = ?,`note` = ? WHERE `id` = ?";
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
                // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is
                // deleted.
                if (note.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, note.getId());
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
                    // The subject id is bound as its byte value, so Byte 7 binds as 7.
                    statement.bindLong(7, note.getSubjectId().byteValue());
                }
                if (note.getNote() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, note.getNote());
                }
                // The id is bound a second time for the WHERE clause; because slot 1 gets the same
                // value, the row keeps its key.
                if (note.getId() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, note.getId());
                    return;
                }
        }
    }
}
