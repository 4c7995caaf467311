/*
 * Handles a tap on a report row. Mode 0 schedules the report's task on the main thread after
 * checks that depend on the page, and any other mode opens the print settings screen for that
 * report. The adapter supplies the context, fragment and working-days model used here.
 */
package app.report;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.attendance.PresentyObserver;
import app.dispatch.TaskRunner;
import app.model.Setting;
import app.workingday.WorkingDaysViewModel;
import com.dravivik.cce._setup.PrintSettingDialog;
import app.util.AppUtils;

public final class ReportClickListener implements View.OnClickListener {

    public final int mode;
    public final ReportAdapter fragment;
    public final Report report;

    public ReportClickListener(ReportAdapter fragment, Report current, int mode) {

        this.mode= mode;
        this.fragment= fragment;
        this.report= current;
    }

    @Override
    public final void onClick(View view) {
        int mode= this.mode;
        Report current= report;
        ReportAdapter adapter= this.fragment;
        // Every branch of case 0 ends in break, so the print settings path runs only for modes
        // other than 0.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(current, "$current");
                Runnable runnable = new TaskRunner(29, current, adapter);
                Handler handler = new Handler(Looper.getMainLooper());
                Context context = adapter.context;
                Setting setting = AppUtils.getSetting(context);
                // report-12 and report-09 first need the year's working-day count, and report-13
                // needs semester 2. Every other page runs the task after 300 ms.
                if (!Intrinsics.areEqual(current.html, "report-12.html") && !Intrinsics.areEqual(current.html, "report-09.html")) {
                    if (!Intrinsics.areEqual(current.html, "report-13.html")) {
                        handler.postDelayed(runnable, 300);
                        break;
                    } else if (setting.getSem() != 2) {
                        AppUtils.showToast("Select second semester!", context, (byte)3);
                        break;
                    } else {
                        handler.postDelayed(runnable, 300);
                        break;
                    }
                } else {
                    WorkingDaysViewModel workingDaysViewModel = adapter.workingDaysViewModel;
                    if (workingDaysViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workingDaysViewModel");
                        throw null;
                    }
                    // The year key is "year" followed by the setting's year as an int. This branch
                    // does not post the runnable itself; it hands it and the handler to
                    // PresentyObserver. The observation is tied to the fragment's view lifecycle.
                    workingDaysViewModel.countByYear("year" + ((int)setting.getYear()))
                            .observe(adapter.fragment.getViewLifecycleOwner(), new PresentyObserver(setting, current, adapter, handler, runnable, 2));
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(current, "$current");
                Context context2 = adapter.context;
                Intent intent = new Intent(context2, PrintSettingDialog.class);
                // The print settings screen gets the report id under "page-no".
                intent.putExtra("page-no", current.id);
                context2.startActivity(intent);
        }
    }
}
