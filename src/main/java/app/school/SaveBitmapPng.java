/*
 * Coroutine body that writes a bitmap to a file as PNG. The stream is flushed after compress and
 * closed in a finally block, whether or not compress fails. Any throwable, including a checked
 * IOException from opening or closing the file, leaves invokeSuspend unchanged through rethrow.
 * create and invoke rebuild the lambda with the same file and bitmap and run it once.
 */
package app.school;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.graphics.Bitmap;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapPng extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap $bm;

    public final File $file;

    public SaveBitmapPng(final File $file, final Bitmap $bm, final Continuation completion) {
        super(2, completion);
        this.$file = $file;
        this.$bm = $bm;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new SaveBitmapPng(this.$file, this.$bm, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SaveBitmapPng) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(o);
            // Opening creates the file or truncates an existing one; a missing parent folder or a
            // lack of write access throws FileNotFoundException here, before anything is written.
            final FileOutputStream fileOutputStream = new FileOutputStream(this.$file);
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                this.$bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow throws the same object it is given, so the outer throw is never reached; it
            // only marks this path as ending.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
