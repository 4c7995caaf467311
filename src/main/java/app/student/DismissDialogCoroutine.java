/*
 * Coroutine body that closes the InputStream held in streamHolder and then dismisses the owner's
 * progress dialog. create copies the captured fragment and stream reference into a new instance,
 * and invoke builds that instance and runs its body at once. The body has no suspension point, so
 * it finishes in that one call and returns Unit.
 */
package app.student;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Dialog;

import java.io.IOException;
import java.io.InputStream;

public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.ObjectRef streamHolder;
    public final StudentListFragment owner;

    public DismissDialogCoroutine(StudentListFragment owner, Continuation continuation, Ref.ObjectRef streamHolder) {
        super(2, continuation);
        this.streamHolder = streamHolder;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object coroutine, Continuation continuation) {
        return new DismissDialogCoroutine(owner, continuation, streamHolder);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in on resume is rethrown here, before any work is done.
        ResultKt.throwOnFailure(result);
        // Closing comes first, so an IOException from close leaves the dialog showing.
        try {
            ((InputStream) streamHolder.element).close();
        } catch (IOException e) {
            // Rethrown unchecked, as the coroutine body declares no checked exceptions
            throw sneakyThrow(e);
        }
        Dialog dialog = owner.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // A null field means the lateinit property was never set; this throws with the
            // property name "pb".
            Intrinsics.throwUninitializedPropertyAccessException("pb");
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
