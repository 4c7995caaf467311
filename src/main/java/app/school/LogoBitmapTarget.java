/*
 * Coil target that turns a loaded logo drawable into a Bitmap, crops at most 300 by 300 pixels
 * from its top-left corner, and passes the crop to AddSubstituteCoroutine through
 * AppUtils.runBlocking. The string form of what that coroutine leaves in a local holder is then
 * written into the holder shared with LoadLogoBitmap. onStart and onError are empty, so a failed
 * or pending load leaves the shared holder as it was.
 */
package app.school;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;

public final class LogoBitmapTarget implements coil.target.Target {

    public final Ref.ObjectRef $bitmapHolder;

    public final SchoolFragment this$0;

    public LogoBitmapTarget(final Ref.ObjectRef $bitmapHolder, final SchoolFragment this$0) {
        super();
        this.$bitmapHolder = $bitmapHolder;
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(final Drawable drawable) {
        // Both branches size the bitmap from the drawable's intrinsic size; a drawable with no
        // intrinsic size, such as a plain color, reports -1, and bitmap creation then throws
        // IllegalArgumentException.
        Intrinsics.checkNotNullParameter(drawable, "result");
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // When the intrinsic size equals the bitmap's pixel size the bitmap is used as is.
            // Otherwise it is rescaled with filtering: a 200x200 bitmap reported as 400x400
            // becomes a new 400x400 bitmap.
            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            }
            else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bitmap, width, height, true)");
            }
        }
        else {
            // Other drawables are drawn into a fresh ARGB_8888 bitmap at their intrinsic size. The
            // bounds are saved first and restored after drawing, so the drawable's own layout
            // bounds are unchanged.
            final Rect bounds = drawable.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            final int left = bounds.left;
            final int top = bounds.top;
            final int right = bounds.right;
            final int bottom = bounds.bottom;
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        }
        // Crop the top-left 300x300 region, or less when the source is smaller.
        final Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, Math.min(300, bitmap.getWidth()), Math.min(300, bitmap.getHeight()));
        // A source smaller than 300 in a dimension keeps its full size in that dimension. There
        // is no scaling: a 1000x800 image keeps only x and y 0..299.
        Intrinsics.checkNotNullExpressionValue(bm, "createBitmap(bm, 0, 0, 300, 300)");
        final int zeroValue = SchoolFragment.ZERO_VALUE;
        final SchoolFragment fragment = this.this$0;
        // Its only effect is a NullPointerException when the fragment reference is null.
        fragment.getClass();
        // A fresh local holder is passed to AddSubstituteCoroutine, and the next line reads its
        // element right after runBlocking returns.
        final Ref.ObjectRef holder = new Ref.ObjectRef();
        AppUtils.runBlocking(new AddSubstituteCoroutine(fragment, holder, bm, null));
        // String.valueOf turns a null element into the text "null", so after a successful load the
        // shared holder always gets a non-null string.
        this.$bitmapHolder.element = String.valueOf(holder.element);
    }

    @Override
    public void onStart(final Drawable drawable) {
    }

    @Override
    public void onError(final Drawable drawable) {
    }
}
