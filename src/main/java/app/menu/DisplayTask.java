/*
 * Dispatches a popup-menu click by kind: kind 8 acts on an attendance row and kind 9 on a
 * weightage allotment, each offering update, delete and duplicate. Any other kind or item returns
 * false, leaving the click unhandled.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dravivik.cce.R;

import java.util.ArrayList;

import app.attendance.AttendanceAdapter;
import app.attendance.EditAttendanceTask;
import app.attendance.PresentyObserver;
import app.dialog.ChoiceDialogHelper;
import app.model.Attendance;
import app.student.StudentViewModel;
import app.util.AppUtils;

/**
 * Row popup-menu actions (update_delete_menu) whose behaviour is selected by kind. Kind 8: one
 * attendance row - update opens the attendance form, delete asks and then deletes the row, and
 * duplicate lists the class's other students to copy the row to.
 */
public final class DisplayTask implements PopupMenu.OnMenuItemClickListener {
    /**
     * These fields are untyped because their types change with kind: kind 8 uses
     * AttendanceAdapter, StudentViewModel and Attendance, while kind 9 uses SubjectMarksAdapter,
     * SubjectViewModel and Allotment.
     */
    public final Object adapter;
    public final Object viewModel;
    public final Object record;
    public final int kind;

    public DisplayTask(Object adapter, Object viewModel, Object record, int kind) {
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Because the casts follow kind, a mismatched field type throws ClassCastException at the
        // first cast.
        switch (this.kind) {
            case 8: {
                AttendanceAdapter attendanceAdapter = (AttendanceAdapter) this.adapter;
                StudentViewModel studentViewModel = (StudentViewModel) this.viewModel;
                Attendance attendance = (Attendance) this.record;
                Context context = attendanceAdapter.context;
                int itemId = item.getItemId();
                if (itemId == R.id.teacher_menu_update) {
                    // Update runs at once, with no confirmation; delete below passes the task to
                    // the dialog instead of running it.
                    new EditAttendanceTask(attendanceAdapter, attendance, 1).run();
                } else if (itemId == R.id.teacher_menu_delete) {
                    AppUtils.confirmDialog(context, new EditAttendanceTask(attendanceAdapter, attendance, 0),
                            context.getString(R.string.confirm_delete), context.getString(R.string.delete_confirm_record),
                            false, null, null, false, context.getString(R.string.record_deleted), 1520).show();
                } else if (itemId == R.id.teacher_menu_duplicate) {
                    // The observer stays tied to the adapter's lifecycle owner and receives the
                    // class's students sorted by roll; its last argument is 0 here and 1 for the
                    // weightage copy.
                    studentViewModel.getStudentsSortedByRoll1(attendance.getStd(), attendance.getDiv(), attendance.getYear())
                            .observe(attendanceAdapter.lifecycleOwner, new PresentyObserver(attendance, new ArrayList(),
                                    ChoiceDialogHelper.INSTANCE, attendanceAdapter, "Copy attendance to", 0));
                } else {
                    // Returning false here leaves items outside the three actions unhandled.
                    return false;
                }
                return true;
            }
            case 9: {
                // Weightage card (J20): update opens the edit screen, delete asks first and then
                // deletes the allotment, duplicate offers the class's subjects to copy it to.
                app.talvivia.SubjectMarksAdapter marksAdapter = (app.talvivia.SubjectMarksAdapter) this.adapter;
                app.subject.SubjectViewModel subjectViewModel = (app.subject.SubjectViewModel) this.viewModel;
                app.model.Allotment allotment = (app.model.Allotment) this.record;
                Context context = marksAdapter.getContext();
                int itemId = item.getItemId();
                if (itemId == R.id.teacher_menu_update) {
                    // The edit task is posted to the main looper and runs 300 ms later, outside
                    // this click callback.
                    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new app.talvivia.TalviviaActionTask(allotment, marksAdapter), 300);
                } else if (itemId == R.id.teacher_menu_delete) {
                    // Building the Runnable launches nothing; the coroutine starts only when the
                    // dialog runs it, on the IO dispatcher in the view model's scope, which is
                    // cancelled when that view model is cleared.
                    Runnable delete = () -> kotlinx.coroutines.BuildersKt.launch(
                            androidx.lifecycle.ViewModelKt.getViewModelScope(marksAdapter.viewModel), kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                app.talvivia.TalviviaDao dao = marksAdapter.viewModel.repository.dao;
                                // If handle throws, endTransaction runs without the success mark,
                                // so the delete is rolled back.
                                dao.database.beginTransaction();
                                try {
                                    dao.deleteAdapter.handle(allotment);
                                    dao.database.setTransactionSuccessful();
                                } finally {
                                    dao.database.endTransaction();
                                }
                                // The block never suspends, so it returns Unit directly as its
                                // result.
                                return kotlin.Unit.INSTANCE;
                            });
                    AppUtils.confirmDialog(context, delete,
                            context.getString(R.string.confirm_delete), context.getString(R.string.delete_confirm_record),
                            false, null, null, false, context.getString(R.string.record_deleted), 1520).show();
                } else if (itemId == R.id.teacher_menu_duplicate) {
                    // Subjects are observed for the allotment's class and year, and the list is
                    // offered as copy targets.
                    subjectViewModel.getSubjects(allotment.getStd(), allotment.getDiv(), allotment.getYear())
                            .observe(marksAdapter.getOwner(), new PresentyObserver(allotment, new ArrayList(),
                                    ChoiceDialogHelper.INSTANCE, marksAdapter, "Copy weightage to", 1));
                } else {
                    return false;
                }
                return true;
            }
            default:
                // Unknown kinds consume no click.
                return false;
        }
    }
}
