/*
 * Opens a date picker for one of three date fields of WorkingDaysFragment when that field is
 * clicked. The type fixed at construction picks the field: 0 is the age date, 1 the result date
 * and any other value the Diwali date. Each branch passes AppUtils.showDatePicker its own fixed
 * date string as the last argument.
 */
package app.workingday;

import android.view.View;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; WorkingDaysFragment.onViewCreated passes 0, 1 and 2, and these must
     * match the branches below.
     */
    public final int type;
    public final WorkingDaysFragment fragment;

    public DateClickListener(WorkingDaysFragment workingDaysFragment, int i) {
        this.type = i;
        this.fragment = workingDaysFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        WorkingDaysFragment workingDaysFragment = this.fragment;
        switch (i) {
            case 0:
                // The keyboard is hidden first so it does not cover the picker; the field's hint
                // is read with toString(), so each field needs a hint set.
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getAgeDateEdit());
                AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getAgeDateEdit().getHint().toString(), workingDaysFragment.getAgeDateEdit(), "30-04-2020");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getResultDateEdit());
                AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getResultDateEdit().getHint().toString(), workingDaysFragment.getResultDateEdit(), "01-05-2020");
                break;
            // Catches every type other than 0 and 1, not only 2.
            default:
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getDiwaliDateEdit());
                AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getDiwaliDateEdit().getHint().toString(), workingDaysFragment.getDiwaliDateEdit(), "26-10-2019");
                break;
        }
    }
}
