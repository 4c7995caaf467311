/*
 * Supplies Room with the SQL and the parameter bindings to insert Evaluation rows into
 * tEvaluation. createQuery picks the conflict clause from the mode: 0 ignores conflicting rows and
 * any other value replaces them. For each entity, Room prepares that statement once and calls
 * bind, which passes the entity to bindEvaluation to fill all 18 placeholders. The column order in
 * the SQL and the placeholder numbers in bindEvaluation must match one to one.
 */
package app.evaluation;

import app.model.Evaluation;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EvaluationInsertionAdapter extends EntityInsertionAdapter {
    // 0 inserts or ignores, any other value inserts or replaces
    public final int mode;

    /**
     * The database goes to Room's base adapter. mode is fixed for the adapter's lifetime, so one
     * instance always produces the same SQL.
     */
    public EvaluationInsertionAdapter(RoomDatabase evaluationDatabase, int selectedMode) {
        super(evaluationDatabase);
        mode = selectedMode;
    }

    /**
     * Both branches cast the entity to Evaluation and bind it the same way; an object of any other
     * type fails with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        switch (mode) {
            case 0:
                bindEvaluation(sQLiteStatement, (Evaluation) obj);
                return;
            default:
                bindEvaluation(sQLiteStatement, (Evaluation) obj);
                return;
        }
    }

    /**
     * Placeholder numbers are 1-based and follow the column list in createQuery: id 1, year 2, sem
     * 3, std 4, div 5, sub 6 (filled from getSubjectId), studentId 7, fe1 to fe8 at 8 to 15, and
     * se1 to se3 at 16 to 18.
     */
    public final void bindEvaluation(SupportSQLiteStatement sQLiteStatement, Evaluation evaluation) {
        switch (mode) {
            case 0:
                // The five key fields are primitive bytes, so they are always bound as numbers and
                // never as NULL; widening to long keeps the sign, so a byte of -3 is stored as -3.
                byte year = evaluation.getYear();
                byte sem = evaluation.getSem();
                byte std = evaluation.getStd();
                byte div = evaluation.getDiv();
                byte subjectId = evaluation.getSubjectId();
                // A string that may be null is written as SQL NULL through bindNull instead of
                // being passed to bindString.
                if (evaluation.getId() == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindString(1, evaluation.getId());
                }
                sQLiteStatement.bindLong(2, year);
                sQLiteStatement.bindLong(3, sem);
                sQLiteStatement.bindLong(4, std);
                sQLiteStatement.bindLong(5, div);
                sQLiteStatement.bindLong(6, subjectId);
                if (evaluation.getStudentId() == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, evaluation.getStudentId());
                }
                // Each mark is a nullable Byte: null becomes SQL NULL, otherwise its value is
                // bound. For example, an fe1 of 7 binds 7 at position 8, and a missing fe1 binds
                // NULL there.
                if (evaluation.getFe1() == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindLong(8, evaluation.getFe1().byteValue());
                }
                if (evaluation.getFe2() == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(9, evaluation.getFe2().byteValue());
                }
                if (evaluation.getFe3() == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(10, evaluation.getFe3().byteValue());
                }
                if (evaluation.getFe4() == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(11, evaluation.getFe4().byteValue());
                }
                if (evaluation.getFe5() == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindLong(12, evaluation.getFe5().byteValue());
                }
                if (evaluation.getFe6() == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindLong(13, evaluation.getFe6().byteValue());
                }
                if (evaluation.getFe7() == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindLong(14, evaluation.getFe7().byteValue());
                }
                if (evaluation.getFe8() == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindLong(15, evaluation.getFe8().byteValue());
                }
                if (evaluation.getSe1() == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindLong(16, evaluation.getSe1().byteValue());
                }
                if (evaluation.getSe2() == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindLong(17, evaluation.getSe2().byteValue());
                }
                // The last parameter ends the method in both branches, so nothing after the switch
                // runs.
                if (evaluation.getSe3() == null) {
                    sQLiteStatement.bindNull(18);
                    return;
                } else {
                    sQLiteStatement.bindLong(18, evaluation.getSe3().byteValue());
                    return;
                }
            // Same bindings as mode 0; only the conflict clause chosen in createQuery differs
            // between the modes.
            default:
                byte year2 = evaluation.getYear();
                byte sem2 = evaluation.getSem();
                byte std2 = evaluation.getStd();
                byte div2 = evaluation.getDiv();
                byte subjectId2 = evaluation.getSubjectId();
                if (evaluation.getId() == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindString(1, evaluation.getId());
                }
                sQLiteStatement.bindLong(2, year2);
                sQLiteStatement.bindLong(3, sem2);
                sQLiteStatement.bindLong(4, std2);
                sQLiteStatement.bindLong(5, div2);
                sQLiteStatement.bindLong(6, subjectId2);
                if (evaluation.getStudentId() == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, evaluation.getStudentId());
                }
                if (evaluation.getFe1() == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindLong(8, evaluation.getFe1().byteValue());
                }
                if (evaluation.getFe2() == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(9, evaluation.getFe2().byteValue());
                }
                if (evaluation.getFe3() == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(10, evaluation.getFe3().byteValue());
                }
                if (evaluation.getFe4() == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(11, evaluation.getFe4().byteValue());
                }
                if (evaluation.getFe5() == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindLong(12, evaluation.getFe5().byteValue());
                }
                if (evaluation.getFe6() == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindLong(13, evaluation.getFe6().byteValue());
                }
                if (evaluation.getFe7() == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindLong(14, evaluation.getFe7().byteValue());
                }
                if (evaluation.getFe8() == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindLong(15, evaluation.getFe8().byteValue());
                }
                if (evaluation.getSe1() == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindLong(16, evaluation.getSe1().byteValue());
                }
                if (evaluation.getSe2() == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindLong(17, evaluation.getSe2().byteValue());
                }
                if (evaluation.getSe3() == null) {
                    sQLiteStatement.bindNull(18);
                    return;
                } else {
                    sQLiteStatement.bindLong(18, evaluation.getSe3().byteValue());
                    return;
                }
        }
    }

    /**
     * With OR IGNORE, a row whose key already exists is skipped and the stored row kept; with OR
     * REPLACE, the conflicting stored row is deleted and the new one inserted. Both statements
     * list 18 columns with 18 placeholders, and these must stay in step with the indices bound in
     * bindEvaluation.
     */
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "INSERT OR IGNORE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
