package app.school;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.util.AppUtils;
import com.dravivik.cce.R;

/**
 * Coroutine body that shows $logoUri in the fragment's logo view. It sets ic_school on the
 * request, and the scale is FILL.
 */
public final class LoadSchoolLogo extends ob.i_2 implements tb.e_2 {

    public final Uri $logoUri;

    public final SchoolFragment this$0;

    public LoadSchoolLogo(final SchoolFragment this$0, final Uri $logoUri, final mb.d_2 completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$logoUri = $logoUri;
    }

    @Override
    public final mb.d_2 a(final Object o, final mb.d_2 completion) {
        // Builds a fresh instance that reuses the same fragment and uri for each start.
        return new LoadSchoolLogo(this.this$0, this.$logoUri, completion);
    }

    @Override
    public final Object e(final Object o, final Object o2) {
        return ((LoadSchoolLogo) this.a((cc.t_2) o, (mb.d_2) o2)).k(jb.i_2.a);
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
        builder.c = this.$logoUri;
        builder.d(schoolLogo);
        // LoadSchoolPhoto sets no such drawable; apart from the scale, this is the only difference
        // between the two.
        builder.A = R.drawable.ic_school;
        builder.B = null;
        builder.c();
        // FILL here, where LoadSchoolPhoto uses FIT.
        builder.p = w2.g_2.FILL;
        return imageLoader.b(builder.a());
    }
}
