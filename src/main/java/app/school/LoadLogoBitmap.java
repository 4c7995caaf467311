/*
 * Coroutine body that builds a Coil image request for the logo URI and enqueues it with a
 * LogoBitmapTarget, so the decoded image goes to that target's onSuccess rather than to a view.
 * The Ref.ObjectRef passed in is handed on to the target, which writes a string into its element
 * once the image is delivered. The result is visible to any code holding the same reference.
 * create copies the captured fragment, URI and holder into a fresh instance for each run, and
 * invoke runs create and then invokeSuspend with Unit.
 */
package app.school;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.Coil;

import android.net.Uri;

import app.util.AppUtils;

public final class LoadLogoBitmap extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.ObjectRef $bitmapHolder;

    public final Uri $logoUri;

    public final SchoolFragment this$0;

    public LoadLogoBitmap(final SchoolFragment this$0, final Uri $logoUri, final Ref.ObjectRef $bitmapHolder, final Continuation completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$logoUri = $logoUri;
        this.$bitmapHolder = $bitmapHolder;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new LoadLogoBitmap(this.this$0, this.$logoUri, this.$bitmapHolder, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadLogoBitmap) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        final SchoolFragment fragment = this.this$0;
        // The target receives the same holder object, not a copy, so its later write lands where
        // the caller can see it.
        final LogoBitmapTarget target = new LogoBitmapTarget(this.$bitmapHolder, fragment);
        final ImageRequest.Builder builder = new ImageRequest.Builder(fragment.requireContext());
        builder.data(this.$logoUri);
        builder.crossfade(true);
        // FILL scaling decides the size Coil hands to the target, before the target crops the
        // top-left corner.
        builder.scale(Scale.FILL);
        builder.target(target);
        final ImageRequest request = builder.build();
        // enqueue returns at once with a Disposable as the coroutine result; the image arrives
        // later on the target, so the holder is not yet filled when this returns.
        return Coil.imageLoader(fragment.requireContext()).enqueue(request);
    }
}
