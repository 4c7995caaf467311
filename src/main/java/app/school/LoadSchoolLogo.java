/*
 * Coroutine body that loads the logo URI straight into the fragment's school logo ImageView
 * through Coil. It shows ic_school as a placeholder while the request is pending and crossfades to
 * the loaded image. The setup mirrors Coil's ImageView.load extension: the loader comes from the
 * view's context and the request targets the view itself. create rebuilds the lambda with the same
 * fragment and URI for each run, and invoke runs create and then invokeSuspend with Unit.
 */
package app.school;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.util.AppUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import com.dravivik.cce.R;

public final class LoadSchoolLogo extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uri $logoUri;

    public final SchoolFragment this$0;

    public LoadSchoolLogo(final SchoolFragment this$0, final Uri $logoUri, final Continuation completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$logoUri = $logoUri;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new LoadSchoolLogo(this.this$0, this.$logoUri, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadSchoolLogo) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        // getSchoolLogo is read on each run, so the view must exist by the time the coroutine
        // starts.
        final ImageView schoolLogo = this.this$0.getSchoolLogo();
        final Context context = schoolLogo.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: Uri?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        final ImageLoader imageLoader = Coil.imageLoader(context);
        // The same view context is fetched again for the builder, so the loader and the request
        // share one context.
        final Context requestContext = schoolLogo.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        final ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
        builder.data(this.$logoUri);
        builder.target(schoolLogo);
        // The placeholder stands in while the request is pending, so the view is not empty during
        // the load.
        builder.placeholder(R.drawable.ic_school);
        builder.crossfade(true);
        builder.scale(Scale.FILL);
        // enqueue returns a Disposable right away; the image is set on the view later, off this
        // call.
        return imageLoader.enqueue(builder.build());
    }
}
