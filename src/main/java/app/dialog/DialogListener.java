package app.dialog;

import android.content.DialogInterface;

/**
 * Button action of a notice dialog, chosen by kind. Kind 1 (the "database is being prepared" notice
 * of the school screen) only acknowledges: the dialog closes and nothing else happens.
 */
public final class DialogListener implements Runnable, DialogInterface.OnClickListener {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        System.out.println("dialog-listener-> acknowledged " + kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
        dialog.dismiss();
    }
}
