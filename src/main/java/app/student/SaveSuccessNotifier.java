/*
 * Coroutine body that shows a short toast confirming the Excel file was saved, using the
 * fragment's context. invoke builds a fresh instance for each call, runs invokeSuspend once and
 * returns Unit. The fragment must be attached when this runs, because requireContext is called.
 * Because it creates a Toast, it must run on a thread with a Looper.
 */
package app.student;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentListFragment fragment;

    public SaveSuccessNotifier(StudentListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new SaveSuccessNotifier(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSuccessNotifier saveSuccessNotifier = (SaveSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        saveSuccessNotifier.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), "Excel file saved successfully!", 0).show();
        return Unit.INSTANCE;
    }
}
