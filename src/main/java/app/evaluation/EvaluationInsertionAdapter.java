package app.evaluation;

import app.model.Evaluation;

/**
 * Binds one Evaluation per row into the 18-column tEvaluation insert whose SQL comes from o().
 */
public final class EvaluationInsertionAdapter extends z1.f_2 {
    // 0 inserts or ignores, any other value inserts or replaces
    public final int mode;

    public EvaluationInsertionAdapter(z1.y_2 evaluationDatabase, int selectedMode) {
        super(evaluationDatabase, 1);
        mode = selectedMode;
    }

    /**
     * Every mode hands off to bindEvaluation.
     */
    @Override
    public final void H(c2.h_2 sQLiteStatement, Object obj) {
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
     * Both branches bind identically, and mode changes only the conflict clause that o() returns.
     */
    public final void bindEvaluation(c2.h_2 sQLiteStatement, Evaluation evaluation) {
        switch (mode) {
            case 0:
                byte year = evaluation.getYear();
                byte sem = evaluation.getSem();
                byte std = evaluation.getStd();
                byte div = evaluation.getDiv();
                byte subjectId = evaluation.getSubjectId();
                // Index 1 is id, matching the first column in o()'s list, and a null id takes the
                // G path instead of x.
                if (evaluation.getId() == null) {
                    sQLiteStatement.G(1);
                } else {
                    sQLiteStatement.x(1, evaluation.getId());
                }
                // year, sem, std, div and sub are primitive bytes, always bound by value at
                // indices 2 to 6. Note that the sub column is filled from getSubjectId.
                sQLiteStatement.z(2, year);
                sQLiteStatement.z(3, sem);
                sQLiteStatement.z(4, std);
                sQLiteStatement.z(5, div);
                sQLiteStatement.z(6, subjectId);
                if (evaluation.getStudentId() == null) {
                    sQLiteStatement.G(7);
                } else {
                    sQLiteStatement.x(7, evaluation.getStudentId());
                }
                // Every mark field follows the same pattern: G when null, z with its byte value
                // otherwise. Each index equals the column's position in o(): fe1 is 8, fe8 is 15,
                // se1 is 16 and se3 is 18.
                if (evaluation.getFe1() == null) {
                    sQLiteStatement.G(8);
                } else {
                    sQLiteStatement.z(8, evaluation.getFe1().byteValue());
                }
                if (evaluation.getFe2() == null) {
                    sQLiteStatement.G(9);
                } else {
                    sQLiteStatement.z(9, evaluation.getFe2().byteValue());
                }
                if (evaluation.getFe3() == null) {
                    sQLiteStatement.G(10);
                } else {
                    sQLiteStatement.z(10, evaluation.getFe3().byteValue());
                }
                if (evaluation.getFe4() == null) {
                    sQLiteStatement.G(11);
                } else {
                    sQLiteStatement.z(11, evaluation.getFe4().byteValue());
                }
                if (evaluation.getFe5() == null) {
                    sQLiteStatement.G(12);
                } else {
                    sQLiteStatement.z(12, evaluation.getFe5().byteValue());
                }
                if (evaluation.getFe6() == null) {
                    sQLiteStatement.G(13);
                } else {
                    sQLiteStatement.z(13, evaluation.getFe6().byteValue());
                }
                if (evaluation.getFe7() == null) {
                    sQLiteStatement.G(14);
                } else {
                    sQLiteStatement.z(14, evaluation.getFe7().byteValue());
                }
                if (evaluation.getFe8() == null) {
                    sQLiteStatement.G(15);
                } else {
                    sQLiteStatement.z(15, evaluation.getFe8().byteValue());
                }
                if (evaluation.getSe1() == null) {
                    sQLiteStatement.G(16);
                } else {
                    sQLiteStatement.z(16, evaluation.getSe1().byteValue());
                }
                if (evaluation.getSe2() == null) {
                    sQLiteStatement.G(17);
                } else {
                    sQLiteStatement.z(17, evaluation.getSe2().byteValue());
                }
                if (evaluation.getSe3() == null) {
                    sQLiteStatement.G(18);
                    return;
                } else {
                    sQLiteStatement.z(18, evaluation.getSe3().byteValue());
                    return;
                }
            default:
                byte year2 = evaluation.getYear();
                byte sem2 = evaluation.getSem();
                byte std2 = evaluation.getStd();
                byte div2 = evaluation.getDiv();
                byte subjectId2 = evaluation.getSubjectId();
                if (evaluation.getId() == null) {
                    sQLiteStatement.G(1);
                } else {
                    sQLiteStatement.x(1, evaluation.getId());
                }
                sQLiteStatement.z(2, year2);
                sQLiteStatement.z(3, sem2);
                sQLiteStatement.z(4, std2);
                sQLiteStatement.z(5, div2);
                sQLiteStatement.z(6, subjectId2);
                if (evaluation.getStudentId() == null) {
                    sQLiteStatement.G(7);
                } else {
                    sQLiteStatement.x(7, evaluation.getStudentId());
                }
                if (evaluation.getFe1() == null) {
                    sQLiteStatement.G(8);
                } else {
                    sQLiteStatement.z(8, evaluation.getFe1().byteValue());
                }
                if (evaluation.getFe2() == null) {
                    sQLiteStatement.G(9);
                } else {
                    sQLiteStatement.z(9, evaluation.getFe2().byteValue());
                }
                if (evaluation.getFe3() == null) {
                    sQLiteStatement.G(10);
                } else {
                    sQLiteStatement.z(10, evaluation.getFe3().byteValue());
                }
                if (evaluation.getFe4() == null) {
                    sQLiteStatement.G(11);
                } else {
                    sQLiteStatement.z(11, evaluation.getFe4().byteValue());
                }
                if (evaluation.getFe5() == null) {
                    sQLiteStatement.G(12);
                } else {
                    sQLiteStatement.z(12, evaluation.getFe5().byteValue());
                }
                if (evaluation.getFe6() == null) {
                    sQLiteStatement.G(13);
                } else {
                    sQLiteStatement.z(13, evaluation.getFe6().byteValue());
                }
                if (evaluation.getFe7() == null) {
                    sQLiteStatement.G(14);
                } else {
                    sQLiteStatement.z(14, evaluation.getFe7().byteValue());
                }
                if (evaluation.getFe8() == null) {
                    sQLiteStatement.G(15);
                } else {
                    sQLiteStatement.z(15, evaluation.getFe8().byteValue());
                }
                if (evaluation.getSe1() == null) {
                    sQLiteStatement.G(16);
                } else {
                    sQLiteStatement.z(16, evaluation.getSe1().byteValue());
                }
                if (evaluation.getSe2() == null) {
                    sQLiteStatement.G(17);
                } else {
                    sQLiteStatement.z(17, evaluation.getSe2().byteValue());
                }
                if (evaluation.getSe3() == null) {
                    sQLiteStatement.G(18);
                    return;
                } else {
                    sQLiteStatement.z(18, evaluation.getSe3().byteValue());
                    return;
                }
        }
    }

    @Override
    public final String o() {
        switch (mode) {
            case 0:
                // On a key conflict, OR IGNORE keeps the stored row unchanged, skips the new one
                // and lets the batch continue.
                return "INSERT OR IGNORE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // On a key conflict, OR REPLACE deletes the stored row and inserts this one, so
                // marks bound here as null overwrite earlier values.
                return "INSERT OR REPLACE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
