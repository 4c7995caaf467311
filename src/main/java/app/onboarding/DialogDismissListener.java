/*
 * Click handler that closes the dialog it was built with. Every value of mode, including any
 * outside 0 to 5, ends in the same null check and dismiss, so the mode passed to the constructor
 * does not change what a click does; SetupOptionsClickListener uses mode 0 for the close image of
 * its dialog.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import app.filter.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener
implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                int i = BaseActivity.$stable;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog must be non-null by the time of the click, or the check in onClick throws.
     */
    public DialogDismissListener(Dialog dialog, int n) {
        this.mode = n;
        this.dialog = dialog;
    }
}
