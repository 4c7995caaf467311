/*
 * Writes a batch of Evaluation rows to the database through one of the DAO's two
 * deletion-or-update adapters, inside a single Room transaction. Mode 0 hands the array to
 * dao.updateAdapter and any other mode hands it to dao.deleteAdapter. call() runs
 * insertEvaluations() and returns Kotlin's Unit, so the class can be submitted as a plain
 * Callable.
 */
package app.evaluation;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.model.Evaluation;

import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class EvaluationInsertCallable implements Callable {
    /**
     * 0 routes the array to dao.updateAdapter; every other value routes it to dao.deleteAdapter.
     */
    public final int mode;
    public final EvaluationDao dao;
    public final Evaluation[] evaluations;

    public EvaluationInsertCallable(EvaluationDao evaluationDao, Evaluation[] evaluationArr, int selectedMode) {
        mode = selectedMode;
        this.dao = evaluationDao;
        this.evaluations = evaluationArr;
    }

    public final Unit insertEvaluations() {
        Unit unitResult = Unit.INSTANCE;
        int mode = this.mode;
        Evaluation[] evaluationArr = evaluations;
        EvaluationDao dao = this.dao;
        switch (mode) {
            case 0:
                RoomDatabase db = (RoomDatabase) dao.database;
                db.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.updateAdapter).handleMultiple(evaluationArr);
                    // The transaction is marked successful before leaving the try block so that
                    // endTransaction commits it; if handleMultiple throws, this line is skipped
                    // and endTransaction rolls back the whole batch, so no partial batch is
                    // written.
                    db.setTransactionSuccessful();
                    return unitResult;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = (RoomDatabase) dao.database;
                db2.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(evaluationArr);
                    db2.setTransactionSuccessful();
                    return unitResult;
                } finally {
                    db2.endTransaction();
                }
        }
    }

    /**
     * Both branches run insertEvaluations() and return Unit, so the mode matters only inside that
     * method.
     */
    @Override
    public final Object call() {
        int i = this.mode;
        Unit unitResult = Unit.INSTANCE;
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
