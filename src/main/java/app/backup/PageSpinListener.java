/*
 * Reacts to value changes in the print-setting dialog's pickers, with the mode fixed at
 * construction choosing the reaction. Mode 0 clears the dialog's initialized flag, which
 * SettingButtonListener reads to decide whether a save must rewrite the settings file. Any other
 * mode starts observing the view model's page list with a PageDetailObserver for the page now
 * selected.
 */
package app.backup;
import kotlin.jvm.internal.Intrinsics;

import android.widget.NumberPicker;

import com.dravivik.cce._setup.PrintSettingDialog;

import app.report.ReportViewModel;

public final class PageSpinListener implements NumberPicker.OnValueChangeListener {

    public final int mode;
    public final PrintSettingDialog  dialog;

    public PageSpinListener(int mode, PrintSettingDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        PrintSettingDialog target;
        switch (mode) {
            case 0:
                target = dialog;
                final int noneOnChange = PrintSettingDialog.NONE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // This marks the dialog's values as changed, so the next save writes them.
                target.initialized = false;
                return;

            default:
                target = dialog;

                final int noneOnPage = PrintSettingDialog.NONE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                NumberPicker spinPage = target.spinPage;
                if (spinPage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinPage");
                    throw null;
                }

                int page = spinPage.getValue();
                final ReportViewModel viewModel = target.viewModel;
                Intrinsics.checkNotNull(viewModel);
                // Each change adds another observer bound to the target's lifecycle. The page
                // number is captured now, so later picker moves do not alter this observer's page.
                viewModel.getPages().observe(target, new PageDetailObserver(page, target));
                return;
        }
    }
}
