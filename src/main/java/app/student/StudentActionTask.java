/*
 * Runnable that performs one of two actions on a single student for a StudentAdapter, chosen by
 * which constructor built it. It either launches AddStudentActivity through the host's
 * editStudentLauncher, or hands the adapter's view model and the student to AppUtils.launch with
 * the IO dispatcher.
 */
package app.student;

import android.content.Intent;

import app.model.Student;
import kotlinx.coroutines.Dispatchers;
import com.dravivik.cce._student.AddStudentActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class StudentActionTask implements Runnable {
    // 0 opens the student in the editor, 1 starts a background job for the student
    public final int mode;
    public final StudentAdapter host;
    public final Student student;

    /**
     * Argument order alone selects the mode: student first gives 0, adapter first gives 1.
     */
    public StudentActionTask(Student studentRecord, StudentAdapter noteAdapter) {
        this.mode = 0;
        this.student = studentRecord;
        this.host = noteAdapter;
    }

    public StudentActionTask(StudentAdapter noteAdapter, Student studentRecord) {
        this.mode = 1;
        this.host = noteAdapter;
        this.student = studentRecord;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        StudentAdapter noteAdapter = this.host;
        Student studentRecord = this.student;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(studentRecord, "$current");
                Intrinsics.checkNotNullParameter(noteAdapter, "this$0");
                // Class and division travel as a two-byte array under "std-div", next to the whole
                // student under "student-extra".
                byte[] stdDiv = {studentRecord.getStd(), studentRecord.getDiv()};
                Intent intent = new Intent(noteAdapter.context, AddStudentActivity.class);
                intent.putExtra("std-div", stdDiv);
                intent.putExtra("student-extra", studentRecord);
                noteAdapter.host.editStudentLauncher.launch(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(noteAdapter, "this$0");
                Intrinsics.checkNotNullParameter(studentRecord, "$current");
                StudentViewModel viewModel = noteAdapter.viewModel;
                // Throws if the adapter has no view model at the time the task runs.
                Intrinsics.checkNotNull(viewModel);
                // The BaseFragment wraps the view model and the student, and it is passed together
                // with the view model's scope and the IO dispatcher.
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new BaseFragment(viewModel, studentRecord, null), 2);
                return;
        }
    }
}
