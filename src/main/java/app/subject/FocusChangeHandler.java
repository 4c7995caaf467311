package app.subject;

import android.view.View;

/**
 * Opens a form field's picker when the field gains focus, the same picker its click listener
 * opens (kind 0: the subject sheet's note-link field; kind 1: the subject-category field of the
 * peldevan sheet). The owner and data are those of that click listener.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public FocusChangeHandler(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.performClick();
        }
    }
}
