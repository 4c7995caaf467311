/*
 * Holds a view model and one evaluation, and when started as a coroutine block hands that
 * evaluation to EvaluationInsertCallable together with the repository's evaluation DAO, then
 * completes with Unit.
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
 * Coroutine body run after the delete of an evaluation is confirmed: the row is deleted by id in
 * one transaction (EvaluationInsertCallable, mode 1). Launched on the IO dispatcher.
 */
public final class SaveNotesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvaluationViewModel viewModel;
    public final Evaluation evaluation;

    public SaveNotesCoroutine(EvaluationViewModel viewModel, Evaluation evaluation, Continuation continuation) {
        // Arity 2 matches the launch block's receiver scope plus continuation; the continuation
        // passed here becomes this block's completion.
        super(2, continuation);
        this.viewModel = viewModel;
        this.evaluation = evaluation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same view model and evaluation, so no
        // continuation state is shared between launches.
        return new SaveNotesCoroutine(this.viewModel, this.evaluation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNotesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The call runs synchronously on the current thread, so the whole body finishes within
        // this single invokeSuspend.
        new EvaluationInsertCallable(this.viewModel.repository.evaluationDao, new Evaluation[]{this.evaluation}, 1).call();
        return Unit.INSTANCE;
    }
}
