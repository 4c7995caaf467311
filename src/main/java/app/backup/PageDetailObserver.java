/*
 * Fills the print-setting dialog with the stored layout of one page whenever the observed page
 * list changes. The value given to onChanged is treated as a List of Report, and the page number
 * captured at construction selects one entry. That entry's detail and type text, four margin
 * values and four flags are pushed into the dialog's views. PageSpinListener creates one of these
 * for the page chosen in the dialog's page picker.
 */
package app.backup;
import kotlin.jvm.internal.Intrinsics;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.dravivik.cce.R;
import com.dravivik.cce._setup.PrintSettingDialog;

import java.util.List;

import app.report.Report;

public final class PageDetailObserver implements Observer {
    /**
     * The page number is 1-based, because onChanged reads index page - 1. Page 1 maps to the first
     * Report, and a page past the list size makes get throw.
     */
    public final int page;
    public final PrintSettingDialog dialog;

    public PageDetailObserver(int page, PrintSettingDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o) {
        List<Report> pages = (List<Report>)o;
        // A null value leaves every view unchanged.
        if (pages != null) {
            // Example: with page 3 the entry at index 2 is read. The cast to List is unchecked, so
            // a list holding other element types fails only here, with a ClassCastException.
            final Report report = (Report)pages.get((int)page - 1);

            TextView detail = dialog.findViewById(R.id.setting_dialog_page_detail);
            detail.setText(report.detail);
            NumberPicker picker = dialog.spinLeft;
            // Each picker and switch must already be assigned in the dialog. An unassigned one
            // throws, and the views set before it keep their new values.
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinLeft");
                throw null;
            }
            picker.setValue(report.left);

            picker = dialog.spinTop;
            if (picker != null) {
                picker.setValue(report.top);
                picker = dialog.spinRight;
                if (picker != null) {
                    picker.setValue(report.right);
                    picker = dialog.spinBottom;
                    if (picker != null) {
                        picker.setValue(report.bottom);
                        detail = dialog.findViewById(R.id.setting_dialog_page_report_no);
                        detail.setText(report.type);
                        SwitchCompat toggle = dialog.switchAttendance;
                        if (toggle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("switchAttendance");
                            throw null;
                        }

                        toggle.setChecked(report.attendance);
                        toggle = dialog.switchCast;
                        if (toggle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("switchCast");
                            throw null;
                        }

                        toggle.setChecked(report.cast);
                        toggle = dialog.switchGender;
                        if (toggle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("switchGender");
                            throw null;
                        }

                        toggle.setChecked(report.gender);
                        toggle = dialog.switchTotal;
                        if (toggle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("switchTotal");
                            throw null;
                        }

                        // The total switch mirrors the report's percent flag.
                        toggle.setChecked(report.percent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spinBottom");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spinRight");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("spinTop");
                throw null;
            }
        }

    }
}
