/*
 * Coroutine body that shows the short toast "Error in saving Excel file." in the fragment's
 * context; it does no suspending work and finishes with Unit.
 */
package app.evaluation;

import android.widget.Toast;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExcelSaveErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvaluationFragment fragment;

    public ExcelSaveErrorToast(EvaluationFragment evaluationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = evaluationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExcelSaveErrorToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExcelSaveErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT; requireContext throws if the fragment has been
        // detached by the time this runs.
        Toast.makeText(this.fragment.requireContext(), "Error in saving Excel file.", 0).show();
        return Unit.INSTANCE;
    }
}
