/*
 * Runs one of two row actions for an AttendanceAdapter on a given Attendance. Action 0 deletes the
 * record through the adapter's AttendanceViewModel, and any other action opens
 * AddUpdateAttendanceActivity to edit it. Both branches check the captured adapter and record
 * first, so a null in either throws before any work starts.
 */
package app.attendance;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import com.dravivik.cce._attendance.AddUpdateAttendanceActivity;

import app.model.Attendance;
import app.model.Setting;
import app.util.AppUtils;

public final class EditAttendanceTask implements Runnable {
    /**
     * 0 selects delete; every other value selects edit.
     */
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
                Intrinsics.checkNotNullParameter(attendanceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(attendance, "$current");
                AttendanceViewModel attendanceViewModel = attendanceAdapter.viewModel;
                // Throws when the adapter has no view model, so one must be assigned before a
                // delete is run.
                Intrinsics.checkNotNull(attendanceViewModel);
                // The delete runs in a coroutine on the IO dispatcher within the view model's
                // scope. run returns before the delete finishes, and the scope is cancelled when
                // the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(attendanceViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AttendanceDeleteCoroutine(attendanceViewModel, attendance, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(attendanceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(attendance, "$current");
                // The current setting and the row go as extras. Request code 2 marks this edit
                // when the result comes back. The adapter context must be an AppCompatActivity, or the cast
                // fails.
                Setting setting = AppUtils.getSetting(attendanceAdapter.context);
                Intent intent = new Intent(attendanceAdapter.context, AddUpdateAttendanceActivity.class);
                intent.putExtra("year-sem-std-div-sub", setting);
                intent.putExtra("presenty-update", attendance);
                ((AppCompatActivity) attendanceAdapter.context).startActivityForResult(intent, 2);
                return;
        }
    }
}
