/*
 * Runs AttendanceSaveListCoroutineKt.saveAttendances with the view model, the items and the
 * fragment in one suspending step, as a two-argument suspend lambda. invoke builds a new instance
 * through create and drives invokeSuspend. The call is made once with label 0, and a resume with
 * label 1 only rethrows a failure. The fragment is carried so that the called function can reach
 * it.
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
 * Saves imported rows (update or insert each) and reports the counts to the fragment.
 */
public final class AttendanceSaveListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AttendanceViewModel viewModel;
    public final List items;
    /**
     * This is held for the coroutine's lifetime and passed straight to saveAttendances; create
     * hands the same fragment to each new instance.
     */
    public final AttendanceReportFragment fragment;

    /**
     * The arity of 2 given to super matches Function2, whose two arguments are a scope and a
     * continuation.
     */
    public AttendanceSaveListCoroutine(AttendanceViewModel viewModel, List items, AttendanceReportFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttendanceSaveListCoroutine(this.viewModel, this.items, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttendanceSaveListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (AttendanceSaveListCoroutineKt.saveAttendances(this.viewModel, this.items, this.fragment, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure from saveAttendances that was delivered on resume.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
