/*
 * Handles clicks for four controls of an AddUpdatePresentyFragment, with the action code picking
 * the behavior. Code 0 blanks the twelve month text views and 1 finishes the host activity. Code 2
 * schedules SaveAttendanceTask action 0 after 300 ms. Any other code schedules SaveAttendanceTask
 * action 1 after 1000 ms and shows a "Loading!!" toast. Both delayed paths post to a Handler on
 * the main looper, so the task runs on the UI thread after onClick has returned.
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

public final class ClearMonthsClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Codes 0, 1 and 2 have their own branches, and every other value
     * falls to the default.
     */
    public final int action;
    public final AddUpdatePresentyFragment fragment;

    public ClearMonthsClickListener(AddUpdatePresentyFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AddUpdatePresentyFragment addUpdatePresentyFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AddUpdatePresentyFragment.FLAGS;
                // Throws if the fragment reference is null, before any of its fields is touched.
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                TextView textView = addUpdatePresentyFragment.jun;
                // Each month view is a late-set field. If the fragment's view has not been bound,
                // the named property error is thrown and throw null is never reached. Views are
                // cleared in order from June to May, so a failure at aug leaves jun and jul
                // already blank.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jun");
                    throw null;
                }
                // Sets the empty string rather than a zero, so each month shows blank.
                textView.setText("");
                TextView textView2 = addUpdatePresentyFragment.jul;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jul");
                    throw null;
                }
                textView2.setText("");
                TextView textView3 = addUpdatePresentyFragment.aug;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aug");
                    throw null;
                }
                textView3.setText("");
                TextView textView4 = addUpdatePresentyFragment.sep;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sep");
                    throw null;
                }
                textView4.setText("");
                TextView textView5 = addUpdatePresentyFragment.oct;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oct");
                    throw null;
                }
                textView5.setText("");
                TextView textView6 = addUpdatePresentyFragment.nov;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nov");
                    throw null;
                }
                textView6.setText("");
                TextView textView7 = addUpdatePresentyFragment.dec;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dec");
                    throw null;
                }
                textView7.setText("");
                TextView textView8 = addUpdatePresentyFragment.jan;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jan");
                    throw null;
                }
                textView8.setText("");
                TextView textView9 = addUpdatePresentyFragment.feb;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feb");
                    throw null;
                }
                textView9.setText("");
                TextView textView10 = addUpdatePresentyFragment.mar;
                if (textView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mar");
                    throw null;
                }
                textView10.setText("");
                TextView textView11 = addUpdatePresentyFragment.apr;
                if (textView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("apr");
                    throw null;
                }
                textView11.setText("");
                TextView textView12 = addUpdatePresentyFragment.may;
                if (textView12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("may");
                    throw null;
                }
                textView12.setText("");
                break;
            case 1:
                int i3 = AddUpdatePresentyFragment.FLAGS;
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // No branch uses the clicked view argument.
                addUpdatePresentyFragment.requireActivity().finish();
                return;
            case 2:
                int i4 = AddUpdatePresentyFragment.FLAGS;
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                Handler handler = new Handler(Looper.getMainLooper());
                SaveAttendanceTask saveAttendanceTask = new SaveAttendanceTask(addUpdatePresentyFragment, 0);
                // The click returns at once, and the save runs 300 ms later, reading whatever the
                // form holds at that moment.
                handler.postDelayed(saveAttendanceTask, 300L);
                return;
            default:
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                // Waits longer, 1000 ms, before running SaveAttendanceTask action 1, which shows
                // the working days fragment.
                new Handler(Looper.getMainLooper()).postDelayed(new SaveAttendanceTask(addUpdatePresentyFragment, 1), 1000L);
                // The toast appears at once, before the delayed task runs; its style byte is
                // passed unchanged to AppUtils.
                AppUtils.showToast("Loading!!", addUpdatePresentyFragment.requireContext(), (byte) 3);
                return;
        }
    }
}
