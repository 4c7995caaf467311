// Stand-in for the animator update lambda of Firebase In-App Messaging display's SwipeDismissTouchListener.animateTo (firebase-inappmessaging-display, not served).
package swipe;

import android.animation.ValueAnimator;

public final class AddSubstituteCoroutine implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeTouchListener touchListener;
    public final float startTranslation;
    public final float translationDiff;
    public final float startAlpha;
    public final float alphaDiff;

    public AddSubstituteCoroutine(SwipeTouchListener touchListener, float startTranslation, float translationDiff, float startAlpha, float alphaDiff) {
        this.touchListener = touchListener;
        this.startTranslation = startTranslation;
        this.translationDiff = translationDiff;
        this.startAlpha = startAlpha;
        this.alphaDiff = alphaDiff;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        touchListener.setTranslation(startTranslation + translationDiff * fraction);
        touchListener.view.setAlpha(startAlpha + alphaDiff * fraction);
    }
}
