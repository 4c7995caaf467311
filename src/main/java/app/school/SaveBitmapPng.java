package app.school;

import android.graphics.Bitmap;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes $bm to $file as PNG and replaces any earlier contents.
 */
public final class SaveBitmapPng extends ob.i_2 implements tb.e_2 {

    public final Bitmap $bm;

    public final File $file;

    public SaveBitmapPng(final File $file, final Bitmap $bm, final mb.d_2 completion) {
        super(2, completion);
        this.$file = $file;
        this.$bm = $bm;
    }

    @Override
    public final mb.d_2 a(final Object o, final mb.d_2 completion) {
        return new SaveBitmapPng(this.$file, this.$bm, completion);
    }

    @Override
    public final Object e(final Object o, final Object o2) {
        return ((SaveBitmapPng) this.a((cc.t_2) o, (mb.d_2) o2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(final Object o) {
        try {
            final nb.a_2 coroutineSuspended = nb.a_2.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(o);
            // Creates the file or truncates an existing one. A missing parent directory gives
            // FileNotFoundException.
            final FileOutputStream fileOutputStream = new FileOutputStream(this.$file);
            // PNG is lossless, so the quality value 100 has no effect here.
            this.$bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return jb.i_2.a;
        } catch (Throwable thrown) {
            // Any failure, IOException included, reaches the caller unchanged and is not wrapped.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception type survives. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
