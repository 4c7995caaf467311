/*
 * Runs one update of a Peldevan row as a coroutine lambda. create copies the captured view model
 * and row into a new instance for each start, invoke creates that instance and runs it, and
 * invokeSuspend does the write.
 */
package app.peldevan;

import app.model.Peldevan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the subject sheet's save button: updates the edited subject by id (PeldevanWriteCallable kind 2). Launched on the IO dispatcher; it has
 * no suspension point.
 */
public final class PeldevanUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeldevanViewModel viewModel;
    public final Peldevan peldevan;

    public PeldevanUpdateCoroutine(PeldevanViewModel viewModel, Peldevan peldevan, Continuation continuation) {
        // The arity 2 matches the two arguments invoke takes: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.peldevan = peldevan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same row.
        return new PeldevanUpdateCoroutine(this.viewModel, this.peldevan, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a CoroutineScope.
        return ((PeldevanUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before any write happens.
        ResultKt.throwOnFailure(result);
        // The callable's call runs on the current thread, so the write finishes before Unit is
        // returned.
        new PeldevanWriteCallable(this.viewModel.repository.peldevanDao, this.peldevan, 2).call();
        return Unit.INSTANCE;
    }
}
