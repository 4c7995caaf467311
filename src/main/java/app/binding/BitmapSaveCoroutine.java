/*
 * Writes a bitmap to a file as a JPEG inside a hand-built coroutine body. The file and bitmap are
 * captured at construction and copied into each new instance that create makes. invoke then runs
 * that instance's body straight away, and any failure during the write leaves invokeSuspend
 * through rethrow unchanged.
 */
package app.binding;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Bitmap bitmap;

    public BitmapSaveCoroutine(File file, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored, so the new instance differs from this one only in its
        // continuation.
        return new BitmapSaveCoroutine(file, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BitmapSaveCoroutine coroutine = (BitmapSaveCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is not checked and Unit is returned
        // directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwOnFailure(obj);
            // Writes the bitmap as a full-quality JPEG
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // The try block closes the stream even when compress throws, and that throwable
                // then reaches the catch below.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check at run time, and the caller's throw statement
        // compiles without declaring checked exceptions.
        throw (T) thrown;
    }
}
