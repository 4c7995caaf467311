package app.school;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;

/**
 * Turns the loaded drawable into a bitmap and crops it. It passes the crop to
 * AddSubstituteCoroutine and stores the resulting text in $bitmapHolder.i.
 */
public final class LogoBitmapTarget implements x2.b_2 {

    public final ub.n_2 $bitmapHolder;

    public final SchoolFragment this$0;

    public LogoBitmapTarget(final ub.n_2 $bitmapHolder, final SchoolFragment this$0) {
        super();
        this.$bitmapHolder = $bitmapHolder;
        this.this$0 = this$0;
    }

    @Override
    public void b(final Drawable drawable) {
        o8.p_2.n(drawable, "result");
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // The bitmap is reused only when it already has the intrinsic size; otherwise a
            // filtered scaled copy is made.
            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
                o8.p_2.m(bitmap, "bitmap");
            }
            else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                o8.p_2.m(bitmap, "createScaledBitmap(bitmap, width, height, true)");
            }
        }
        else {
            // Other drawables are drawn into a new ARGB_8888 bitmap at intrinsic size. The old
            // bounds are saved and restored afterwards, so the drawable's own layout is unchanged.
            // A drawable without intrinsic size reports -1, and createBitmap throws.
            final Rect bounds = drawable.getBounds();
            o8.p_2.m(bounds, "bounds");
            final int left = bounds.left;
            final int top = bounds.top;
            final int right = bounds.right;
            final int bottom = bounds.bottom;
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
            o8.p_2.m(bitmap, "bitmap");
        }
        // Crop the top-left 300x300 region.
        final Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, 300, 300);
        // The source must be at least 300x300 or the crop throws IllegalArgumentException. There
        // is no scaling: a 1000x800 image keeps only x and y 0..299.
        o8.p_2.m(bm, "createBitmap(bm, 0, 0, 300, 300)");
        final int zeroValue = SchoolFragment.ZERO_VALUE;
        final SchoolFragment fragment = this.this$0;
        fragment.getClass();
        final ub.n_2 holder = new ub.n_2();
        // holder.i is read on the next line, so this call must complete the coroutine before it
        // returns.
        AppUtils.runBlocking(new AddSubstituteCoroutine(fragment, holder, bm, null));
        // String.valueOf turns a null result into the text "null", not null.
        this.$bitmapHolder.i = String.valueOf(holder.i);
    }

    /**
     * No work here; only b produces a result.
     */
    @Override
    public void c(final Drawable drawable) {
    }

    @Override
    public void e(final Drawable drawable) {
    }
}
