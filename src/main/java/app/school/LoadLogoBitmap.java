package app.school;

import android.net.Uri;

import app.util.AppUtils;

/**
 * Requests $logoUri with LogoBitmapTarget as the receiver instead of a view. The outcome reaches
 * the caller only through $bitmapHolder.
 */
public final class LoadLogoBitmap extends ob.i_2 implements tb.e_2 {

    public final ub.n_2 $bitmapHolder;

    public final Uri $logoUri;

    public final SchoolFragment this$0;

    public LoadLogoBitmap(final SchoolFragment this$0, final Uri $logoUri, final ub.n_2 $bitmapHolder, final mb.d_2 completion) {
        super(2, completion);
        this.this$0 = this$0;
        this.$logoUri = $logoUri;
        this.$bitmapHolder = $bitmapHolder;
    }

    @Override
    public final mb.d_2 a(final Object o, final mb.d_2 completion) {
        return new LoadLogoBitmap(this.this$0, this.$logoUri, this.$bitmapHolder, completion);
    }

    @Override
    public final Object e(final Object o, final Object o2) {
        return ((LoadLogoBitmap) this.a((cc.t_2) o, (mb.d_2) o2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(final Object o) {
        final nb.a_2 coroutineSuspended = nb.a_2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(o);
        final SchoolFragment fragment = this.this$0;
        // The target writes into the same holder the caller passed in, so the caller reads the
        // result from there.
        final LogoBitmapTarget target = new LogoBitmapTarget(this.$bitmapHolder, fragment);
        final v2.h_2 builder = new v2.h_2(fragment.Q());
        builder.c = this.$logoUri;
        builder.c();
        builder.p = w2.g_2.FILL;
        builder.d = target;
        builder.G = null;
        builder.H = null;
        builder.I = null;
        final v2.j_2 request = builder.a();
        // Uses the fragment's Q() context for both the request and the loader.
        return s4.l_2.V(fragment.Q()).b(request);
    }
}
