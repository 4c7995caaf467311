/*
 * Closes the owner of a bottom sheet once the sheet reaches BottomSheetBehavior state 5 (hidden).
 * With kind 0 the owner is cast to a BottomSheetDialog and cancelled; with any other kind it is
 * cast to a BottomSheetDialogFragment and dismissed. Sliding is ignored.
 */
package app.messaging;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object owner;
    public final int kind;

    /**
     * The owner must match the kind. A kind of 0 needs a BottomSheetDialog, and every other kind
     * needs a BottomSheetDialogFragment, or onStateChanged throws ClassCastException.
     */
    public DismissCallback(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        switch (this.kind) {
            case 0:
                // All other states, such as dragging or expanded, return without touching the
                // owner.
                if (newState == 5) {
                    ((BottomSheetDialog) this.owner).cancel();
                    return;
                }
                return;
            default:
                if (newState == 5) {
                    DialogFragment fragment = (BottomSheetDialogFragment) this.owner;
                    fragment.dismiss();
                    return;
                }
                return;
        }
    }
}
