package androidx.recyclerview.widget;

import android.view.View;

/**
 * The app's item entrance animation (R8 moved it into this package): the view fades in, each
 * position a little later than the one before. kind 1 rises from below, 3 grows from 90 %, any
 * other kind slides in from the left.
 */
public final class b2_2 {
    public final int position;
    public final int duration;
    public final int itemCount;
    public final int kind;

    public b2_2(int position, int duration, int itemCount, int kind) {
        this.position = position;
        this.duration = duration;
        this.itemCount = itemCount;
        this.kind = kind;
    }

    public final void b(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setAlpha(0f);
        switch (kind) {
            case 1:
                view.setTranslationY(40 * density);
                break;
            case 3:
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                break;
            default:
                view.setTranslationX(-40 * density);
                break;
        }
        view.animate().alpha(1f).translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .setStartDelay((long) position * duration / Math.max(itemCount, 1))
                .setDuration(duration * 3L)
                .start();
    }
}
