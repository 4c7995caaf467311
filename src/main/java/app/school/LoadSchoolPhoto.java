/*
 * Coroutine body that loads the photo URI into the ImageView returned by getSchoolLogo, using
 * Coil. Context and loader are set up the same way as in LoadSchoolLogo, but with FIT scaling, no
 * placeholder and no crossfade. create rebuilds the lambda with the same fragment and photo URI
 * for each run, and invoke runs create and then invokeSuspend with Unit.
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

public final class LoadSchoolPhoto extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uri $photoUri;

    public final SchoolFragment this$0;

    public LoadSchoolPhoto(final SchoolFragment this$0, final Uri $photoUri, final Continuation completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$photoUri = $photoUri;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new LoadSchoolPhoto(this.this$0, this.$photoUri, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadSchoolPhoto) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        // The photo goes to the same view as the logo, so a photo that loads overwrites whatever
        // that view showed before.
        final ImageView schoolLogo = this.this$0.getSchoolLogo();
        final Context context = schoolLogo.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: Uri?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        final ImageLoader imageLoader = Coil.imageLoader(context);
        final Context requestContext = schoolLogo.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        final ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
        builder.data(this.$photoUri);
        builder.target(schoolLogo);
        // FIT keeps the whole image inside the target size with its aspect ratio, unlike the FILL
        // used for the logo, which covers the area.
        builder.scale(Scale.FIT);
        // enqueue returns a Disposable immediately; the view is updated once decoding finishes.
        return imageLoader.enqueue(builder.build());
    }
}
