/*
 * Packages the insert of one allotment as a coroutine block that TalviviaViewModel can launch.
 * create copies the view model and allotment into a fresh instance for each continuation. invoke
 * builds that instance and runs it, and invokeSuspend does the insert once and returns Unit.
 */
package app.talvivia;

import app.model.Allotment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of TalviviaViewModel.save: inserts the allotment in one transaction. It runs on
 * the IO dispatcher and has no suspension point.
 */
public final class TalviviaSaveBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalviviaViewModel viewModel;
    public final Allotment talvivia;

    public TalviviaSaveBlock(TalviviaViewModel viewModel, Allotment talvivia, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.talvivia = talvivia;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TalviviaSaveBlock(this.viewModel, this.talvivia, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TalviviaSaveBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any database work starts.
        ResultKt.throwOnFailure(result);
        // The allotment is wrapped in a one-element array and given to TalviviaBatchInsertCallable
        // kind 0 with the repository's DAO.
        new TalviviaBatchInsertCallable(this.viewModel.repository.dao, new Allotment[]{this.talvivia}, 0).call();
        return Unit.INSTANCE;
    }
}
