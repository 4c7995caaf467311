package app.student;

import android.app.Dialog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Closes the stream in streamHolder, then dismisses the owner's progress dialog.
 */
public final class DismissDialogCoroutine extends ob.i_2 implements tb.e_2 {

    public final ub.n_2 streamHolder;
    public final StudentListFragment owner;

    public DismissDialogCoroutine(StudentListFragment owner, mb.d_2 continuation, ub.n_2 streamHolder) {
        super(2, continuation);
        this.streamHolder = streamHolder;
        this.owner = owner;
    }

    @Override
    public final mb.d_2 a(Object coroutine, mb.d_2 continuation) {
        return new DismissDialogCoroutine(owner, continuation, streamHolder);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        DismissDialogCoroutine coroutine = (DismissDialogCoroutine) a(scope, (mb.d_2) continuation);
        jb.i_2 unit = jb.i_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // The close runs first. If it throws, the exception propagates and the dialog stays shown.
        x4.a_2.M0(result);
        try {
            ((InputStream) streamHolder.i).close();
        } catch (IOException e) {
            // Rethrown unchecked, as the coroutine body declares no checked exceptions
            throw sneakyThrow(e);
        }
        Dialog dialog = owner.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            o8.p_2.h0("pb");
        }
        return jb.i_2.a;
    }

    /**
     * The cast to T is erased, so the original IOException is thrown unchanged. The return type
     * lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
