package app.notes;

import app.model.NoteRecord;

public final class NoteInsertionAdapter extends z1.f_2 {
    public final int mode;

    public NoteInsertionAdapter(z1.y_2 database, int i) {
        super(database, 1);
        this.mode = i;
    }

    @Override
    public final String o() {
        switch (this.mode) {
            case 0:
                // OR IGNORE keeps the row already stored when a constraint fails; the other mode's
                // OR REPLACE overwrites it.
                return "INSERT OR IGNORE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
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

    /**
     * Placeholder numbers 1 to 8 follow the column list of o(): id, year, std, div, sem,
     * studentId, sub, note. Reordering either side puts values in the wrong columns.
     */
    public final void bindNote(c2.h_2 statement, NoteRecord note) {
        switch (this.mode) {
            case 0:
                if (note.getId() == null) {
                    // A null field is bound as SQL NULL rather than skipped, so no placeholder is
                    // left holding a value from an earlier row.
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
                    // sub is stored as the numeric value of the byte; a null subject id is stored
                    // as NULL.
                    statement.z(7, note.getSubjectId().byteValue());
                }
                if (note.getNote() == null) {
                    statement.G(8);
                    return;
                } else {
                    statement.x(8, note.getNote());
                    return;
                }
            default:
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
                    return;
                } else {
                    statement.x(8, note.getNote());
                    return;
                }
        }
    }
}
