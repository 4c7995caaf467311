/*
 * Captures a view model and an evaluation and, when started as a coroutine block, passes the
 * evaluation to the DAO's insertEvaluations, which runs the update adapter inside its own
 * transaction.
 */
package app.evaluation;

import app.model.Evaluation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that saves an edited evaluation: the row with its id is updated. Launched on the
 * IO dispatcher; it has no suspension point.
 */
public final class StudentLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvaluationViewModel viewModel;
    public final Evaluation evaluation;

    /**
     * The continuation goes to SuspendLambda as the completion; arity 2 covers the scope and
     * continuation arguments.
     */
    public StudentLoadContinuation(EvaluationViewModel viewModel, Evaluation evaluation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.evaluation = evaluation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps the captured view model and evaluation while giving each
        // run its own continuation.
        return new StudentLoadContinuation(this.viewModel, this.evaluation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudentLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // insertEvaluations asserts it is not inside a suspending Room transaction, so this body
        // must not be started from within withTransaction.
        this.viewModel.repository.evaluationDao.insertEvaluations(this.evaluation);
        return Unit.INSTANCE;
    }
}
