package app.notes;

import android.view.View;

/**
 * A click dismisses the dialog given at construction. Every type value, including any above 7,
 * takes the same path, so type never changes what happens.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final e.o_2 dialog;
    public final int type;

    public DismissDialogListener(e.o_2 alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        e.m0 alertDialog = this.dialog;
        switch (type) {
            case 0:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 1:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 2:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 3:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 4:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 5:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 6:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 7:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            default:
                o8.p_2.n(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
        }
    }
}
