// Stand-in for Firebase In-App Messaging display's SwipeDismissTouchListener.DismissCallbacks (firebase-inappmessaging-display, not served): holds the binding whose dismiss listener a swipe-dismiss calls.
package swipe;

public class SwipeCallback {
    public final Object target;

    public SwipeCallback(Object target) {
        this.target = target;
    }
}
