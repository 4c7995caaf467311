/*
 * Wraps a single call to AttendanceInsertCoroutineKt.insertAttendance, with the view model and the
 * record, as a two-argument suspend lambda. The launcher goes through invoke, which calls create
 * for a new instance and then invokeSuspend. Because label moves from 0 to 1 before the call, a
 * run that suspends and later resumes only finishes up and does not insert again.
 */
package app.attendance;

import app.model.Attendance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Inserts one attendance row (launched on the view model scope).
 */
public final class AttendanceInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AttendanceViewModel viewModel;
    public final Attendance attendance;

    public AttendanceInsertCoroutine(AttendanceViewModel viewModel, Attendance attendance, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.attendance = attendance;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same view model and record, so the label
        // of one run never leaks into another.
        return new AttendanceInsertCoroutine(this.viewModel, this.attendance, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttendanceInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is advanced first. If insertAttendance suspends, the later resume comes
                // back here with label 1 and only checks the delivered result.
                this.label = 1;
                if (AttendanceInsertCoroutineKt.insertAttendance(this.viewModel, this.attendance, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure in insertAttendance arrives as the resume value and is rethrown here
                // instead of being dropped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
