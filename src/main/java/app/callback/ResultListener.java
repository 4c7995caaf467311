package app.callback;

/**
 * Single-method callback that hands one DisplayEvent to the implementer.
 */
public interface ResultListener {
    void onResult(DisplayEvent displayEvent);
}
