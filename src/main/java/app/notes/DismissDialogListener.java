/*
 * Click listener that dismisses the AlertDialog it was built with. The type value selects a branch
 * of onClick, but every branch, including the default, runs the same null check and dismiss, so
 * any type gives the same result.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Chooses the onClick branch only; since all branches match, it has no effect on behaviour.
     */
    public final int type;

    public DismissDialogListener(androidx.appcompat.app.AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        // Types 0 through 7 and the default are identical, so a new type needs no new case unless
        // it should behave differently.
        switch (type) {
            case 0:
                // Throws if the dialog captured at construction was null, before dismiss is
                // reached.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
        }
    }
}
