// Stand-in for com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig (firebase-inappmessaging-display, not served): the image size bounds.
package swipe;

public final class ModalLayoutParams {
    private final int maxHeight;
    private final int maxWidth;

    public ModalLayoutParams(int maxHeight, int maxWidth) {
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() { return maxHeight; }

    public int getMaxWidth() { return maxWidth; }
}
