/*
 * Does the same work as DateClickListener, but on focus changes, so a date field opens its picker
 * as soon as it gains focus, even when no click event is delivered. The type picks the field the
 * same way: 0 is the age date, 1 the result date and any other value the Diwali date.
 */
package app.workingday;

import android.view.View;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final WorkingDaysFragment fragment;

    public DateFocusListener(WorkingDaysFragment workingDaysFragment, int i) {
        this.type = i;
        this.fragment = workingDaysFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        WorkingDaysFragment workingDaysFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                // Without this guard the picker would also open each time focus leaves the field.
                if (z) {
                    AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getAgeDateEdit());
                    AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getAgeDateEdit().getHint().toString(), workingDaysFragment.getAgeDateEdit(), "30-04-2020");
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                if (z) {
                    AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getResultDateEdit());
                    AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getResultDateEdit().getHint().toString(), workingDaysFragment.getResultDateEdit(), "01-05-2020");
                }
                break;
            // Any type other than 0 or 1 lands here, with the same fixed date string as the
            // matching branch in DateClickListener.
            default:
                Intrinsics.checkNotNullParameter(workingDaysFragment,
                        "this$0");
                if (z) {
                    AppUtils.hideKeyboard(workingDaysFragment.requireContext(), workingDaysFragment.getDiwaliDateEdit());
                    AppUtils.showDatePicker(workingDaysFragment.requireContext(),workingDaysFragment.getDiwaliDateEdit().getHint().toString(), workingDaysFragment.getDiwaliDateEdit(), "26-10-2019");
                }
                break;
        }
    }
}
