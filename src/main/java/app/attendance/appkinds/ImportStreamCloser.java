package app.attendance;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Dialog;
import app.util.AppUtils;
import java.io.InputStream;

/**
 * Closes the stream stored in input.element, then dismisses the loading dialog. Called as
 * ImportStreamCloser().run(fragment, input) by exportError; the body is the one of
 * app/attendance/ImportStreamCloser.java (a decompiled coroutine class, left out of the build).
 */
public final class ImportStreamCloser {

    public ImportStreamCloser() {
    }

    public final Object run(AttendanceReportFragment fragment, Ref.ObjectRef input) {
        try {
            ((InputStream) input.element).close();
            // Reached only after close succeeds. If close throws, the dialog stays open and the
            // error propagates. With no loadingDialog set, the method ends in an exception after
            // the stream is already closed.
            Dialog dialog = fragment.loadingDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            dialog.dismiss();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
