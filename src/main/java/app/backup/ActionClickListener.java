/*
 * Turns a click into one of several settings actions, chosen by the action code given at
 * construction, and every action works through the owning ReportSettingFragment. Codes 0 and 1
 * start system document pickers through the fragment's launchers, so the chosen file comes back to
 * whatever callback those launchers carry. Code 2 asks for confirmation around a FileTask, and any
 * other code only shows a notice.
 */
package app.backup;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ReportSettingFragment owner;

    public ActionClickListener(ReportSettingFragment reportSettingFragment, int action) {
        this.owner = reportSettingFragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.action;
        switch (i) {
            case 0: {
                int mode = ReportSettingFragment.MODE_NONE;
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("text/plain");
                // The suggested name is the prefix plus ten digits of the current local time: day,
                // month, two-digit year, hour and minute. Two exports made in the same minute get
                // the same suggested name.
                intent.putExtra("android.intent.extra.TITLE", "CCE_Backup_" + new SimpleDateFormat("ddMMyyHHmm", Locale.ENGLISH).format(new Date()));
                this.owner.backupImportLauncher.launch(intent);
                break;
            }
            case 1: {
                int mode = ReportSettingFragment.MODE_NONE;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // This picker accepts any text MIME type, while case 0 creates a text/plain
                // document.
                intent.setType("text/*");
                this.owner.templateImportLauncher.launch(intent);
                break;
            }
            case 2: {
                int mode = ReportSettingFragment.MODE_NONE;
                // A FileTask built with code 1 is handed to the dialog that
                // AppUtils.createConfirmDialog builds, and the dialog is shown at once.
                AppUtils.createConfirmDialog(this.owner.requireContext(), new FileTask(this.owner, 1), "Reset Templates", "Are you sure?", true, "Cancel", "Reset", "Cancelled.", false, "Template deleted and copied.", true).show();
                break;
            }
            default: {
                int mode = ReportSettingFragment.MODE_NONE;
                AppUtils.showToast("This will be avail soon.", this.owner.requireContext(), (byte) 1);
                break;
            }
        }
    }
}
