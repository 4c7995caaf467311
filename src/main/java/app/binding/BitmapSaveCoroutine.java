package app.binding;

import android.graphics.Bitmap;

import app.scope.TaskScope;

import app.result.UnitResult;

import app.coroutines.SuspendState;

import app.task.SuspendTask;

import app.function.TwoArgFunction;

import app.resume.Resumable;

import app.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves one bitmap to one file on a background task.
 */
public final class BitmapSaveCoroutine extends SuspendTask implements TwoArgFunction {
    public final File file;
    public final Bitmap bitmap;

    public BitmapSaveCoroutine(File file, Bitmap bitmap, Resumable continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // The scope argument is not used. Each run gets a fresh instance bound to the given
        // continuation.
        return new BitmapSaveCoroutine(file, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body straight away and always returns the unit result.
        BitmapSaveCoroutine coroutine = (BitmapSaveCoroutine) create((TaskScope) coroutineScope, (Resumable) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
            // A failed resume result is thrown here, before the file is opened.
            AppUtils.throwOnFailure(obj);
            // Writes the bitmap as a full-quality JPEG
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return UnitResult.INSTANCE;
        } catch (Throwable th) {
            // The original throwable is thrown unchanged, so callers see its real type.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
