package app.attendance;

import android.app.Dialog;

import app.util.AppUtils;

import java.io.InputStream;

/**
 * Closes the stream stored in $input.i, then dismisses the loading dialog.
 */
public final class ImportStreamCloser extends ob.i_2 implements tb.e_2 {
    public final AttendanceFragment $this;
    public final ub.n_2 $input;

    public ImportStreamCloser(AttendanceFragment attendanceFragment, mb.d_2 continuation, ub.n_2 input) {
        super(2, continuation);
        this.$input = input;
        this.$this = attendanceFragment;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new ImportStreamCloser(this.$this, continuation, this.$input);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ImportStreamCloser) a((cc.t_2) obj, (mb.d_2) obj2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        try {
            nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(obj);
            ((InputStream) this.$input.i).close();
            // Reached only after close succeeds. If close throws, the dialog stays open and the
            // error propagates. With no loadingDialog set, the method ends in an exception after
            // the stream is already closed.
            Dialog dialog = this.$this.loadingDialog;
            if (dialog == null) {
                o8.p_2.h0("pb");
                throw null;
            }
            dialog.dismiss();
            return jb.i_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
