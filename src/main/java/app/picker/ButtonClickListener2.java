/*
 * Click listener for a dialog button that runs the given Runnable and then dismisses the
 * AlertDialog.
 */
package app.picker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final Runnable r;
    public final AlertDialog alertDialog;

    public ButtonClickListener2(Runnable runnable, AlertDialog alertDialogBuilder, int i) {
        this.caseId = i;
        this.r = runnable;
        this.alertDialog = alertDialogBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every caseId takes the same path: r runs first, so its work happens while the dialog is
        // still showing, and only then does the dialog close.
        switch (caseId) {
            case 0:
                r.run();
                alertDialog.dismiss();
                return;
            default:
                r.run();
                alertDialog.dismiss();
                return;
        }
    }
}
