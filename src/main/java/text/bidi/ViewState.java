/*
 * Mutable holder for an enabled flag, a position and a view; the widget constructor stores the
 * widget cast to View and resets both.
 */
package text.bidi;

import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;

public final class ViewState {
    public boolean enabled;
    public int position;
    public Object view;

    public ViewState() {
    }

    public ViewState(ExpandableWidget otp) {
        enabled = false;
        position = 0;
        view = (View) otp;
    }
}
