/*
 * Writes a bitmap as a PNG into the udise folder of the app's folder pair and reports where it
 * went through a shared reference. invokeSuspend resolves the folder from the fragment's context,
 * hands the file and bitmap to SaveBitmapPng, runs it straight through, and only then stores the
 * absolute path in $holder, so the caller reads the path after this body returns.
 */
package app.school;

import android.graphics.Bitmap;

import app.util.AppUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that saves the cropped school logo as school_logo.png in the photo folder (where
 * the reports read it) and puts the file's path into $holder.
 */
public final class AddSubstituteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolFragment fragment;
    /**
     * Shared with the caller; it keeps its old value if the save throws, because the assignment
     * comes after the save.
     */
    public final Ref.ObjectRef $holder;
    public final Bitmap $bm;

    public AddSubstituteCoroutine(final SchoolFragment fragment, final Ref.ObjectRef $holder, final Bitmap $bm, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.$holder = $holder;
        this.$bm = $bm;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new AddSubstituteCoroutine(this.fragment, this.$holder, this.$bm, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The copy built by create runs at once and never suspends, so Unit comes back directly
        // rather than a suspension marker.
        return ((AddSubstituteCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        // requireContext throws IllegalStateException when the fragment is detached, before any
        // file is created or written.
        final File file = new File(AppUtils.getFolderPair(this.fragment.requireContext()).udiseFolder, "school_logo.png");
        new SaveBitmapPng(file, this.$bm, null).invokeSuspend(Unit.INSTANCE);
        this.$holder.element = file.getAbsolutePath();
        return Unit.INSTANCE;
    }
}
