/*
 * Coroutine body that closes the InputStream held in the shared reference and then dismisses the
 * fragment's loadingDialog. The close comes first, so if it throws, the dismissal is skipped and
 * the exception is rethrown unchanged.
 */
package app.attendance;

import android.app.Dialog;

import app.util.AppUtils;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ImportStreamCloser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttendanceReportFragment $this;
    /**
     * Must hold a non-null InputStream when this runs; the cast and the close have no null check.
     */
    public final Ref.ObjectRef $input;

    /**
     * The parameters come in the order fragment, continuation, reference, unlike the field order.
     */
    public ImportStreamCloser(AttendanceReportFragment attendanceFragment, Continuation continuation, Ref.ObjectRef input) {
        super(2, continuation);
        this.$input = input;
        this.$this = attendanceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportStreamCloser(this.$this, continuation, this.$input);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportStreamCloser) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(obj);
            ((InputStream) this.$input.element).close();
            Dialog dialog = this.$this.loadingDialog;
            if (dialog == null) {
                // An unset loadingDialog throws here; the throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            dialog.dismiss();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables as they are, including an IOException from
            // close.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
