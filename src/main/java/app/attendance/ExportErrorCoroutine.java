/*
 * Passes the fragment and a shared Ref.ObjectRef holder to ExportErrorCoroutineKt.exportError in
 * one suspending step, as a two-argument suspend lambda. The holder is Kotlin's box for a captured
 * var, so a value that either side stores in its element field is seen by the other. invoke gets a
 * fresh instance from create and runs invokeSuspend once with label 0.
 */
package app.attendance;

import kotlin.jvm.internal.Ref;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the picked attendance workbook (the stream is in input) and closes it afterwards.
 */
public final class ExportErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AttendanceReportFragment fragment;
    public final Ref.ObjectRef input;

    /**
     * Here the continuation sits in the middle of the parameters, unlike the other coroutines of
     * this package, so create must pass it second.
     */
    public ExportErrorCoroutine(AttendanceReportFragment fragment, Continuation continuation, Ref.ObjectRef input) {
        super(2, continuation);
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportErrorCoroutine(this.fragment, continuation, this.input);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The holder itself is passed, not its element, so exportError works on the same
                // box the launcher created.
                if (ExportErrorCoroutineKt.exportError(this.fragment, this.input, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
