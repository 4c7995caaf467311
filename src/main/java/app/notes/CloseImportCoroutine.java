/*
 * Coroutine body that closes the import InputStream kept in a shared Ref holder and then dismisses
 * the fragment's helpDialog. create copies the fragment and the same holder into a new instance,
 * and invoke runs that instance at once. invokeSuspend has no suspension point, so it always
 * finishes in one call. The holder must already hold an open stream, because element is cast and
 * closed without a null check.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import java.io.IOException;
import java.io.InputStream;

public final class CloseImportCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef stream;
    public final NotesFragment fragment;

    public CloseImportCoroutine(NotesFragment notesFragment, kotlin.coroutines.Continuation continuation, kotlin.jvm.internal.Ref.ObjectRef streamHolder) {
        super(2, continuation);
        this.stream = streamHolder;
        this.fragment = notesFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CloseImportCoroutine(this.fragment, continuation, this.stream);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseImportCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            ((InputStream) this.stream.element).close();
        } catch (IOException e) {
            // An IOException from close is rethrown as-is without being declared, so on that
            // failure the dialog below is not dismissed.
            throw sneakyThrow(e);
        }
        Dialog dialog = this.fragment.helpDialog;
        // A null helpDialog throws UninitializedPropertyAccessException named "pb" rather than
        // being skipped.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            throw null;
        }
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
