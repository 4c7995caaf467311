package app.notes;

import android.app.Dialog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Closes the import stream first, then dismisses the dialog shown when the import picker opened.
 */
public final class CloseImportCoroutine extends ob.i_2 implements tb.e_2 {
    public final ub.n_2 stream;
    public final NotesFragment fragment;

    public CloseImportCoroutine(NotesFragment notesFragment, mb.d_2 continuation, ub.n_2 streamHolder) {
        super(2, continuation);
        this.stream = streamHolder;
        this.fragment = notesFragment;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new CloseImportCoroutine(this.fragment, continuation, this.stream);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((CloseImportCoroutine) a((cc.t_2) obj, (mb.d_2) obj2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        x4.a_2.M0(obj);
        try {
            ((InputStream) this.stream.i).close();
        } catch (IOException e) {
            // An IOException from close is rethrown unchecked, so the dialog below is not
            // dismissed.
            throw sneakyThrow(e);
        }
        Dialog dialog = this.fragment.helpDialog;
        if (dialog == null) {
            // A null dialog throws here instead of skipping the dismiss.
            o8.p_2.h0("pb");
            throw null;
        }
        dialog.dismiss();
        return jb.i_2.a;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
