package peldevan;

import app.model.Peldevan;
import app.peldevan.PeldevanViewModel;
import app.peldevan.PeldevanWriteCallable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run when the delete of a subject of the master list is confirmed (BackgroundTask
 * kind 5): the row is deleted by id (PeldevanWriteCallable kind 1). Launched on the IO dispatcher.
 */
public final class SinglePeldevanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeldevanViewModel viewModel;
    public final Peldevan peldevan;

    public SinglePeldevanLoader(PeldevanViewModel viewModel, Peldevan peldevan, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.peldevan = peldevan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SinglePeldevanLoader(this.viewModel, this.peldevan, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SinglePeldevanLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        new PeldevanWriteCallable(this.viewModel.repository.peldevanDao, this.peldevan, 1).call();
        return Unit.INSTANCE;
    }
}
