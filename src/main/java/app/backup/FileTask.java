/*
 * Runs one of two follow-up actions chosen by type: 0 saves the fragment's last loaded backup and
 * shows a confirmation, and any other value deletes the app storage directory and copies the HTML
 * files back into it.
 */
package app.backup;

import app.util.AppUtils;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileTask implements Runnable {
    public final ReportSettingFragment fragment;
    public final int type;

    public FileTask(ReportSettingFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        ReportSettingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Saves whatever the fragment holds in lastBackupData, so that field has to be
                // filled before a type 0 task runs.
                AppUtils.persistBackupData(fragment.lastBackupData);
                AppUtils.showMessage("File imported successfully.", fragment.requireContext(), (byte) 1);
                break;
            // Any other type resets the templates: the report pages are deleted and copied again.
            default:
                File file = AppUtils.getStorage(fragment.requireContext()).directory;
                FilesKt.deleteRecursively(file);
                AppUtils.copyHtmlFiles(fragment.requireContext(), "", file);
                break;
        }
    }
}
