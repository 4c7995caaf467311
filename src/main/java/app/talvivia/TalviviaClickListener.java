/*
 * Sends each click on the allotment entry screen to one of three actions picked by kind, all
 * acting on the same fragment.
 */
package app.talvivia;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Buttons of the allotment entry screen. 0: clear every mark, 1: close the screen, 2: save, which
 * runs 300 ms later so the click can finish first.
 */
public final class TalviviaClickListener implements View.OnClickListener {
    public final TalviviaAddFragment fragment;
    public final int kind;

    public TalviviaClickListener(TalviviaAddFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TalviviaAddFragment fragment = this.fragment;
        // Only 0 and 1 are matched, so kind 2 and any other value take the save path.
        switch (kind) {
            case 0:
                // Kind 0 empties the eight FE and three SE mark fields, and the subject field
                // keeps its value.
                fragment.getFe1Edit().setText("");
                fragment.getFe2Edit().setText("");
                fragment.getFe3Edit().setText("");
                fragment.getFe4Edit().setText("");
                fragment.getFe5Edit().setText("");
                fragment.getFe6Edit().setText("");
                fragment.getFe7Edit().setText("");
                fragment.getFe8Edit().setText("");
                fragment.getSe1Edit().setText("");
                fragment.getSe2Edit().setText("");
                fragment.getSe3Edit().setText("");
                return;
            case 1:
                // Finishing the host activity closes the screen, and marks still in the fields are
                // not saved.
                fragment.requireActivity().finish();
                return;
            default:
                // The runnable gets the fragment and 17, and the posted work runs on the main
                // thread after this click handler returns.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(fragment, 17), 300);
        }
    }
}
