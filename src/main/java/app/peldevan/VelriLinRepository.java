package app.peldevan;

import app.model.Peldevan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the subject sheet's save button: inserts the new subject (PeldevanWriteCallable kind 0). Named so in the app, it saves a Peldevan. Launched on the IO dispatcher; it has
 * no suspension point.
 */
public final class VelriLinRepository extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeldevanViewModel viewModel;
    public final Peldevan peldevan;

    public VelriLinRepository(PeldevanViewModel viewModel, Peldevan peldevan, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.peldevan = peldevan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VelriLinRepository(this.viewModel, this.peldevan, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VelriLinRepository) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        new PeldevanWriteCallable(this.viewModel.repository.peldevanDao, this.peldevan, 0).call();
        return Unit.INSTANCE;
    }
}
