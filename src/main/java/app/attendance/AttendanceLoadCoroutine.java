/*
 * Hands the whole items list and the view model to AttendanceLoadCoroutineKt.loadAttendances in
 * one suspending call, as a two-argument suspend lambda. invoke gets a fresh instance from create
 * and runs invokeSuspend, which makes the call with label 0 and, if resumed, finishes with label
 * 1.
 */
package app.attendance;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Inserts a list of attendance rows in one go.
 */
public final class AttendanceLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AttendanceViewModel viewModel;
    /**
     * This is a raw List. Its element type is whatever loadAttendances accepts, and create passes
     * this same reference on without copying it.
     */
    public final List items;

    public AttendanceLoadCoroutine(AttendanceViewModel viewModel, List items, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttendanceLoadCoroutine(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttendanceLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // COROUTINE_SUSPENDED is returned unchanged so the launcher waits. Any other
                // return means the call finished at once, and the lambda ends with Unit.
                if (AttendanceLoadCoroutineKt.loadAttendances(this.viewModel, this.items, this) == suspended) {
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
