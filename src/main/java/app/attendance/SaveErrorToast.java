/*
 * Coroutine body that shows a short "Error in saving Excel file." toast using the fragment's
 * context.
 */
package app.attendance;

import android.widget.Toast;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttendanceReportFragment fragment;

    /**
     * Arity 2 matches the scope and continuation arguments passed to invoke.
     */
    public SaveErrorToast(AttendanceReportFragment attendanceReportFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = attendanceReportFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveErrorToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveErrorToast saveErrorToast = (SaveErrorToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // Runs the body at once on a fresh instance and returns Unit whatever the body yields,
        // since the body never suspends.
        saveErrorToast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        Toast.makeText(this.fragment.requireContext(), "Error in saving Excel file.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
