package app.school;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.util.AppUtils;

/**
 * Like LoadSchoolLogo, but it uses FIT and sets no ic_school drawable. It targets the same logo
 * view, so a photo replaces whatever logo is showing.
 */
public final class LoadSchoolPhoto extends ob.i_2 implements tb.e_2 {

    public final Uri $photoUri;

    public final SchoolFragment this$0;

    public LoadSchoolPhoto(final SchoolFragment this$0, final Uri $photoUri, final mb.d_2 completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$photoUri = $photoUri;
    }

    @Override
    public final mb.d_2 a(final Object o, final mb.d_2 completion) {
        // Builds a fresh instance that keeps the same fragment and uri.
        return new LoadSchoolPhoto(this.this$0, this.$photoUri, completion);
    }

    @Override
    public final Object e(final Object o, final Object o2) {
        return ((LoadSchoolPhoto) this.a((cc.t_2) o, (mb.d_2) o2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(final Object o) {
        final nb.a_2 coroutineSuspended = nb.a_2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        final ImageView schoolLogo = this.this$0.getSchoolLogo();
        final Context context = schoolLogo.getContext();
        o8.p_2.m(context, "fun ImageView.load(\n    uri: Uri?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        final l2.k_2 imageLoader = s4.l_2.V(context);
        final Context requestContext = schoolLogo.getContext();
        o8.p_2.m(requestContext, "context");
        final v2.h_2 builder = new v2.h_2(requestContext);
        builder.c = this.$photoUri;
        builder.d(schoolLogo);
        // FIT here, where LoadSchoolLogo uses FILL.
        builder.p = w2.g_2.FIT;
        return imageLoader.b(builder.a());
    }
}
