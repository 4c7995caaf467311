package tasks;

import app.backup.PageDetailObserver;

import com.dravivik.cce._setup.PrintSettingDialog;

/**
 * Shows the given page's settings in the print settings dialog: observes the report pages and
 * fills the dialog from the page's entry (PageDetailObserver reads index page - 1).
 */
public final class PageScrollTask implements Runnable {
    public final PrintSettingDialog dialog;
    public final int page;
    public final int kind;

    public PageScrollTask(PrintSettingDialog dialog, int page, int kind) {
        this.dialog = dialog;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dialog.viewModel.getPages().observe(dialog, new PageDetailObserver(page, dialog));
    }
}
