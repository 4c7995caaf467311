/*
 * Shows a short toast confirming that the Excel file was saved; it runs as a coroutine body that
 * takes its context from the notes fragment and returns Unit.
 */
package app.notes;

import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotesFragment this$0;

    public SaveSuccessToast(NotesFragment notesFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = notesFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance tied to the same fragment; the value argument is not
        // used.
        return new SaveSuccessToast(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Whatever invokeSuspend returns is dropped, and invoke hands back Unit in every case.
        SaveSuccessToast saveSuccessToast = (SaveSuccessToast) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveSuccessToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Fails with an exception from requireContext if the fragment has no context; 0 is the
        // short toast length.
        Toast.makeText(this.this$0.requireContext(), "Excel file saved successfully!", 0).show();
        return Unit.INSTANCE;
    }
}
