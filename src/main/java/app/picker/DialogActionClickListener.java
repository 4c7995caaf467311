/*
 * Click listener for a dialog action. A click runs the given Runnable, dismisses the Dialog and,
 * when withMessage is true, passes message and context to AppUtils.showMessage with a byte chosen
 * by caseId. In every case the Runnable runs before the dismissal, and the message comes after
 * both.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util.AppUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final Runnable function;
    public final Dialog dialog;
    /**
     * Only read when withMessage is true; with false, neither this value nor context ever reaches
     * showMessage.
     */
    public final String message;
    public final boolean withMessage;
    public final Context context;

    /**
     * The constructor's argument order differs from the field order: the last argument is caseId,
     * z fills withMessage and str fills message.
     */
    public DialogActionClickListener(Runnable runnable, Dialog dialog, boolean z, String str, Context context, int i) {
        this.caseId = i;
        this.function = runnable;
        this.dialog = dialog;
        this.message = str;
        this.withMessage = z;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // caseId changes only the byte given to showMessage: 0 and any unlisted value pass 2, 1
        // and 2 pass 1, and 3 passes 3; for example, caseId 7 behaves exactly like 0.
        switch (caseId) {
            case 0:
                function.run();
                dialog.dismiss();
                if (withMessage) {
                    AppUtils.showMessage(message, context, (byte) 2);
                }
                return;
            case 1:
                function.run();
                dialog.dismiss();
                if (withMessage) {
                    AppUtils.showMessage(message, context, (byte) 1);
                }
                return;
            case 2:
                function.run();
                dialog.dismiss();
                if (withMessage) {
                    AppUtils.showMessage(message, context, (byte) 1);
                }
                return;
            case 3:
                function.run();
                dialog.dismiss();
                if (withMessage) {
                    AppUtils.showMessage(message, context, (byte) 3);
                }
                return;
            default:
                function.run();
                dialog.dismiss();
                if (withMessage) {
                    AppUtils.showMessage(message, context, (byte) 2);
                }
                return;
        }
    }
}
