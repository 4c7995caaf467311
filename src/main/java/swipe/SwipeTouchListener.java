package swipe;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Drags a view horizontally under the finger and fades it out as it moves. On release it either
 * settles back or slides off by the full view width.
 */
public class SwipeTouchListener implements View.OnTouchListener {
	// Cached ViewConfiguration and system-wide constant values
	public final int touchSlop;
	public final int minFlingVelocity;
	public final int maxFlingVelocity;
	public final long animationDuration;

	// Fixed properties
	public final View view;
	public final Object extra;

	public final SwipeCallback callback;

	// Transient properties
	public int viewWidth = 1;
	public float downX;
	public float downY;
	public float dragDelta;
	public boolean swiping;
	public VelocityTracker velocityTracker;
	public int dismissOffset;

	public SwipeTouchListener(View v, SwipeCallback callback) {
		ViewConfiguration vc = ViewConfiguration.get(v.getContext());
		touchSlop = vc.getScaledTouchSlop();
		// Flings need 16 times the system minimum velocity. A scaled minimum of 50 px/s becomes
		// 800 px/s, so only fast flicks count.
		minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		animationDuration = v.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

		view = v;
		extra = null;

		this.callback = callback;
	}

	/**
	 * Animates from the current translation and alpha to the targets over the short animation
	 * time. The update listener gets each start value and the distance to cover. The end listener
	 * is optional and is attached only when non-null.
	 */
	public final void animateSettle(float translation, float alpha, AnimatorListenerAdapter listener) {
		float currentTranslation = getTranslation();
		float currentAlpha = view.getAlpha();

		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(animationDuration);
		animator.addUpdateListener(new AddSubstituteCoroutine(this, currentTranslation, (translation - currentTranslation), currentAlpha, (alpha - currentAlpha)));

		if (listener != null)
			animator.addListener(listener);

		animator.start();
	}

	public float getTranslation() {
		return view.getTranslationX();
	}

	public void setTranslation(float translation) {
		view.setTranslationX(translation);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// offset because the view is translated during swipe
		event.offsetLocation(dragDelta, 0);

		// viewWidth starts at 1 so the divisions below never divide by zero. It is re-read while
		// below 2 because getWidth() is 0 until layout.
		if (viewWidth < 2) {
			viewWidth = view.getWidth();
		}

		switch (event.getActionMasked()) {
			// Falling through to return false lets the view's own touch handling run. Later events
			// reach here only if the view consumes DOWN, for example when it is clickable.
			case MotionEvent.ACTION_DOWN:
			{
				// Remember where the motion event started
				downX = event.getRawX();
				downY = event.getRawY();
				// Init velocity tracker
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
				break;
			}

			case MotionEvent.ACTION_UP:
			{
				if (velocityTracker == null) {
					// Something weird happened, break early
					break;
				}

				float deltaX = event.getRawX() - downX;

				// Compute velocity
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				float velocityX = velocityTracker.getXVelocity();
				float absVelocityX = Math.abs(velocityX);
				float absVelocityY = Math.abs(velocityTracker.getYVelocity());

				boolean dismiss = false;
				boolean dismissRight = false;
				// A swipe dismisses once it passes half the width by integer division. A 400 px
				// view needs more than 200 px.
				if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
					// Check if they swiped far enough across the view
					dismiss = true;
					dismissRight = deltaX > 0;
				} else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
						&& absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
					// Fling: dismiss only if the direction of the velocity matches the direction of the swipe
					dismiss = (velocityX < 0.0f) == (deltaX < 0.0f);
					dismissRight = velocityTracker.getXVelocity() > 0.0f;
				}

				if (dismiss)
					animateSettle(dismissRight ? viewWidth : -viewWidth, 0, new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// Collapses the swiped-off view's height, then DismissEndListener fires the dismiss and restores it.
							ViewGroup.LayoutParams lp = view.getLayoutParams();
							int originalHeight = view.getHeight();
							ValueAnimator heightAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);
							heightAnimator.addListener(new DismissEndListener(SwipeTouchListener.this, lp, originalHeight));
							heightAnimator.addUpdateListener(a -> {
								lp.height = (Integer) a.getAnimatedValue();
								view.setLayoutParams(lp);
							});
							heightAnimator.start();
						}
					});
				else if (swiping)
					animateSettle(0, 1f, null);

				// Reset local status
				if (velocityTracker != null)
					velocityTracker.recycle();
				velocityTracker = null;
				dragDelta = 0;
				downX = 0;
				downY = 0;
				swiping = false;
				break;
			}

			case MotionEvent.ACTION_MOVE:
			{
				if (velocityTracker == null) {
					// Something weird happened, break early
					break;
				}

				// Compute how far the user has moved
				velocityTracker.addMovement(event);
				float deltaX = event.getRawX() - downX;
				float deltaY = event.getRawY() - downY;

				// If the user moves sufficiently far from the start towards the sides of the view,
				// initiate the swipe
				if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
					swiping = true;
					// Subtracting the slop keeps the view from jumping by the slop distance when
					// the swipe starts.
					dismissOffset = (deltaX > 0 ? touchSlop : -touchSlop);
					// Stops the parent, such as a scrolling list, from taking over the gesture.
					view.getParent().requestDisallowInterceptTouchEvent(true);

					// Create cancel event to cancel actions on the view
					MotionEvent cancelEvent = MotionEvent.obtain(event);
					// Cancels the view's own pressed or click handling once a swipe takes over.
					cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
					view.onTouchEvent(cancelEvent);
					cancelEvent.recycle();
				}

				if (swiping) {
					dragDelta = deltaX;

					// Translate the view
					{
						setTranslation(deltaX - dismissOffset);

						// Fade the view out as it moves away from its start
						view.setAlpha(Math.max(0f, Math.min(1, 1 - 2 * Math.abs(deltaX) / viewWidth)));
					}

					// Moves are consumed only while swiping. Otherwise the view still handles
					// them.
					return true;
				}
				break;
			}

			// A cancelled gesture always settles back, even if it had passed the dismiss distance.
			case MotionEvent.ACTION_CANCEL:
			{
				if (velocityTracker == null) {
					// Something weird happened, break early
					break;
				}

				// Return view to original position
				animateSettle(0, 1f, null);

				// Reset transient state
				velocityTracker.recycle();
				velocityTracker = null;
				dragDelta = 0;
				downX = 0;
				downY = 0;
				swiping = false;
				break;
			}
		}

		return false;
	}
}
