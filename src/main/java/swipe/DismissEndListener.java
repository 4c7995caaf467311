/*
 * Runs when SwipeTouchListener's height collapse ends. It fires the click listener held by the
 * callback's target, passing the swiped view, and then restores that view's alpha, translation and
 * original height so it returns to its pre-swipe look.
 */
package swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import holder.ClickListenerHolder;

public final class DismissEndListener extends AnimatorListenerAdapter {
	public final SwipeTouchListener touchListener;
	public final int originalHeight;
	public final ViewGroup.LayoutParams layoutParams;

	public DismissEndListener(SwipeTouchListener touchListener, ViewGroup.LayoutParams layoutParams, int originalHeight) {
		this.touchListener = touchListener;
		this.layoutParams = layoutParams;
		this.originalHeight = originalHeight;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		SwipeCallback cb = touchListener.callback;
		View v = touchListener.view;
		Object extra = touchListener.extra;

		// The target must be a ClickListenerHolder or the cast throws; when no listener is set,
		// only the reset runs.
		if (((ClickListenerHolder) cb.target).getClickListener() != null) {
			((ClickListenerHolder) cb.target).getClickListener().onClick(v);
		}

		// Reset view presentation
		v.setAlpha(1f);
		v.setTranslationX(0);
		layoutParams.height = originalHeight;
		v.setLayoutParams(layoutParams);
	}
}
