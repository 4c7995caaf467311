package app.messaging;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 0 cancels its dialog; any other kind dismisses its fragment, once the sheet is hidden.
 */
public final class DismissCallback extends ScrollLogger {
    public final Object owner;
    public final int kind;

    public DismissCallback(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(View view) {
    }

    /**
     * State 5 is BottomSheetBehavior.STATE_HIDDEN. All other states are ignored.
     */
    @Override
    public final void onDragStateChanged(View sheet, int newState) {
        switch (this.kind) {
            case 0:
                if (newState == 5) {
                    ((ButtonClickListener2) this.owner).cancel();
                    return;
                }
                return;
            default:
                if (newState == 5) {
                    DialogFragment fragment = (BaseFragment) this.owner;
                    int defaultValue = BaseFragment.DEFAULT_VALUE;
                    fragment.X(false, false);
                    return;
                }
                return;
        }
    }
}
