package app.attendance;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * One click listener shared by several buttons of AddUpdatePresentyFragment. The action picks the
 * behaviour: 0 clears the month fields, 1 finishes, 2 saves after a delay, and anything else shows
 * working days after a delay.
 */
public final class ClearMonthsClickListener implements View.OnClickListener {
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
            // Empties all twelve month fields, June through May. A field that is still null stops
            // the click by throwing, and the months before it stay cleared.
            case 0:
                int i2 = AddUpdatePresentyFragment.stable;
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                TextView textView = addUpdatePresentyFragment.junField;
                if (textView == null) {
                    o8.p_2.h0("jun");
                    throw null;
                }
                textView.setText("");
                TextView textView2 = addUpdatePresentyFragment.julField;
                if (textView2 == null) {
                    o8.p_2.h0("jul");
                    throw null;
                }
                textView2.setText("");
                TextView textView3 = addUpdatePresentyFragment.augField;
                if (textView3 == null) {
                    o8.p_2.h0("aug");
                    throw null;
                }
                textView3.setText("");
                TextView textView4 = addUpdatePresentyFragment.sepField;
                if (textView4 == null) {
                    o8.p_2.h0("sep");
                    throw null;
                }
                textView4.setText("");
                TextView textView5 = addUpdatePresentyFragment.octField;
                if (textView5 == null) {
                    o8.p_2.h0("oct");
                    throw null;
                }
                textView5.setText("");
                TextView textView6 = addUpdatePresentyFragment.novField;
                if (textView6 == null) {
                    o8.p_2.h0("nov");
                    throw null;
                }
                textView6.setText("");
                TextView textView7 = addUpdatePresentyFragment.decField;
                if (textView7 == null) {
                    o8.p_2.h0("dec");
                    throw null;
                }
                textView7.setText("");
                TextView textView8 = addUpdatePresentyFragment.janField;
                if (textView8 == null) {
                    o8.p_2.h0("jan");
                    throw null;
                }
                textView8.setText("");
                TextView textView9 = addUpdatePresentyFragment.febField;
                if (textView9 == null) {
                    o8.p_2.h0("feb");
                    throw null;
                }
                textView9.setText("");
                TextView textView10 = addUpdatePresentyFragment.marField;
                if (textView10 == null) {
                    o8.p_2.h0("mar");
                    throw null;
                }
                textView10.setText("");
                TextView textView11 = addUpdatePresentyFragment.aprField;
                if (textView11 == null) {
                    o8.p_2.h0("apr");
                    throw null;
                }
                textView11.setText("");
                TextView textView12 = addUpdatePresentyFragment.mayField;
                if (textView12 == null) {
                    o8.p_2.h0("may");
                    throw null;
                }
                textView12.setText("");
                break;
            case 1:
                int i3 = AddUpdatePresentyFragment.stable;
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                // Calls finish() on O() without saving, and sets no result here.
                addUpdatePresentyFragment.O().finish();
                return;
            case 2:
                int i4 = AddUpdatePresentyFragment.stable;
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                // The save runs on the main looper after 300 ms rather than inside the click.
                Handler handler = new Handler(Looper.getMainLooper());
                SaveAttendanceTask saveAttendanceTask = new SaveAttendanceTask(addUpdatePresentyFragment, 0);
                handler.postDelayed(saveAttendanceTask, 300L);
                return;
            default:
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                // Action 1 of SaveAttendanceTask swaps in WorkingDaysFragment after a full second.
                // The toast below shows at once, before that swap.
                new Handler(Looper.getMainLooper()).postDelayed(new SaveAttendanceTask(addUpdatePresentyFragment, 1), 1000L);
                AppUtils.showToast("Loading!!", addUpdatePresentyFragment.Q(), (byte) 3);
                return;
        }
    }
}
