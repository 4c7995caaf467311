package app.evaluation;

import app.model.Evaluation;

import java.util.concurrent.Callable;

/**
 * Runs one batch write for the given Evaluation rows. Mode 0 goes through dao.updateAdapter, and
 * any other mode through dao.deleteAdapter.
 */
public final class EvaluationInsertCallable implements Callable {
    public final int mode;
    public final EvaluationDao dao;
    public final Evaluation[] evaluations;

    public EvaluationInsertCallable(EvaluationDao evaluationDao, Evaluation[] evaluationArr, int selectedMode) {
        mode = selectedMode;
        this.dao = evaluationDao;
        this.evaluations = evaluationArr;
    }

    public final jb.i_2 insertEvaluations() {
        jb.i_2 unitResult = jb.i_2.a;
        int mode = this.mode;
        Evaluation[] evaluationArr = evaluations;
        EvaluationDao dao = this.dao;
        switch (mode) {
            case 0:
                z1.y_2 db = (z1.y_2) dao.database;
                db.c();
                // n() is reached only if I(...) returns normally. The finally runs l() on both
                // return and throw, so every c() is followed by l().
                try {
                    ((z1.f_2) dao.updateAdapter).I(evaluationArr);
                    db.n();
                    return unitResult;
                } finally {
                    db.l();
                }
            default:
                z1.y_2 db2 = (z1.y_2) dao.database;
                db2.c();
                try {
                    ((z1.f_2) dao.deleteAdapter).I(evaluationArr);
                    db2.n();
                    return unitResult;
                } finally {
                    db2.l();
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.mode;
        jb.i_2 unitResult = jb.i_2.a;
        // Both branches do the same thing, because mode only matters inside insertEvaluations.
        switch (i) {
            case 0:
                insertEvaluations();
                return unitResult;
            default:
                insertEvaluations();
                return unitResult;
        }
    }
}
