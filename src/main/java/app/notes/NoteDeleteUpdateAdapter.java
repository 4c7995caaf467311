package app.notes;

import app.model.NoteRecord;

public final class NoteDeleteUpdateAdapter extends z1.f_2 {
    public final int mode;

    public NoteDeleteUpdateAdapter(z1.y_2 database, int i) {
        super(database, 0);
        this.mode = i;
    }

    @Override
    public final String o() {
        switch (this.mode) {
            case 0:
                // Only the id is bound, so a row is deleted by id alone whatever its other fields
                // hold.
                return "DELETE FROM `tNote` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tNote` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`sem` = ?,`studentId` = ?,`sub` = ?,`note` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void H(c2.h_2 statement, Object obj) {
        switch (this.mode) {
            case 0:
                NoteRecord note = (NoteRecord) obj;
                bindNote(statement, note);
                break;
            default:
                NoteRecord note2 = (NoteRecord) obj;
                bindNote(statement, note2);
                break;
        }
    }

    public final void bindNote(c2.h_2 statement, NoteRecord note) {
        switch (this.mode) {
            case 0:
                if (note.getId() == null) {
                    statement.G(1);
                    return;
                } else {
                    statement.x(1, note.getId());
                    return;
                }
            default:
                // Placeholders 1 to 8 set the new values in the column order of the SET clause; 9
                // is the WHERE id.
                if (note.getId() == null) {
                    statement.G(1);
                } else {
                    statement.x(1, note.getId());
                }
                statement.z(2, note.getYear());
                statement.z(3, note.getStd());
                statement.z(4, note.getDiv());
                statement.z(5, note.getSem());
                if (note.getStudentId() == null) {
                    statement.G(6);
                } else {
                    statement.x(6, note.getStudentId());
                }
                if (note.getSubjectId() == null) {
                    statement.G(7);
                } else {
                    statement.z(7, note.getSubjectId().byteValue());
                }
                if (note.getNote() == null) {
                    statement.G(8);
                } else {
                    statement.x(8, note.getNote());
                }
                // The same id fills the WHERE clause, so an update never moves a row to another
                // id. A null id matches no row, since NULL never equals NULL in SQL.
                if (note.getId() == null) {
                    statement.G(9);
                    return;
                } else {
                    statement.x(9, note.getId());
                    return;
                }
        }
    }
}
