package app.attendance;

import android.content.Intent;

import com.dravivik.cce._attendance.AddUpdateAttendanceActivity;

import app.model.Attendance;
import app.model.Setting;
import app.util.AppUtils;

/**
 * Runs one action for one attendance row: 0 deletes it through the adapter's view model, and
 * anything else opens the edit screen.
 */
public final class EditAttendanceTask implements Runnable {
    public final int action;
    public final Attendance current;
    public final AttendanceAdapter adapter;

    public EditAttendanceTask(AttendanceAdapter attendanceAdapter, Attendance attendance, int i) {
        this.action = i;
        this.adapter = attendanceAdapter;
        this.current = attendance;
    }

    @Override
    public final void run() {
        int i = this.action;
        Attendance attendance = this.current;
        AttendanceAdapter attendanceAdapter = this.adapter;
        switch (i) {
            case 0:
                o8.p_2.n(attendanceAdapter, "this$0");
                o8.p_2.n(attendance, "$current");
                AttendanceViewModel attendanceViewModel = attendanceAdapter.viewModel;
                o8.p_2.j(attendanceViewModel);
                AppUtils.launch(da.h_2.p(attendanceViewModel), cc.c0_2.b, 0, new AttendanceDeleteCoroutine(attendanceViewModel, attendance, null), 2);
                return;
            default:
                o8.p_2.n(attendanceAdapter, "this$0");
                o8.p_2.n(attendance, "$current");
                // The current setting and the row go as extras. Request code 2 marks this edit
                // when the result comes back. The adapter context must be an e.r_2, or the cast
                // fails.
                Setting setting = AppUtils.getSetting(attendanceAdapter.context);
                Intent intent = new Intent(attendanceAdapter.context, AddUpdateAttendanceActivity.class);
                intent.putExtra("year-sem-std-div-sub", setting);
                intent.putExtra("presenty-update", attendance);
                ((e.r_2) attendanceAdapter.context).startActivityForResult(intent, 2);
                return;
        }
    }
}
