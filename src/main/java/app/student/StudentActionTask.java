package app.student;

import android.content.Intent;

import app.model.StudentRecord;
import job.c0_2;
import com.dravivik.cce._student.AddStudentActivity;
import da.h_2;
import app.kotlin.p_2;
import x4.a_2;

/**
 * Runs one of two actions for a student row. Which one runs is fixed by the constructor that was
 * used.
 */
public final class StudentActionTask implements Runnable {
    // 0 opens the student in the editor, 1 starts a background job for the student
    public final int mode;
    public final NoteAdapter host;
    public final StudentRecord student;

    /**
     * Passing the record first selects mode 0. The other constructor differs only in argument
     * order, so swapping the arguments changes the action.
     */
    public StudentActionTask(StudentRecord studentRecord, NoteAdapter noteAdapter) {
        this.mode = 0;
        this.student = studentRecord;
        this.host = noteAdapter;
    }

    public StudentActionTask(NoteAdapter noteAdapter, StudentRecord studentRecord) {
        this.mode = 1;
        this.host = noteAdapter;
        this.student = studentRecord;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        NoteAdapter noteAdapter = this.host;
        StudentRecord studentRecord = this.student;
        switch (mode) {
            case 0:
                p_2.n(studentRecord, "$current");
                p_2.n(noteAdapter, "this$0");
                // std goes at index 0 and div at index 1, and the editor must read them in that
                // order.
                byte[] stdDiv = {studentRecord.getStd(), studentRecord.getDiv()};
                Intent intent = new Intent(noteAdapter.context, AddStudentActivity.class);
                intent.putExtra("std-div", stdDiv);
                intent.putExtra("student-extra", studentRecord);
                noteAdapter.activity.resultLauncher.a(intent);
                return;
            // Any mode other than 0 lands here, not only 1.
            default:
                p_2.n(noteAdapter, "this$0");
                p_2.n(studentRecord, "$current");
                StudentViewModel viewModel = noteAdapter.viewModel;
                p_2.j(viewModel);
                a_2.e0(h_2.p(viewModel), c0_2.b, 0, new BaseFragment(viewModel, studentRecord, null), 2);
                return;
        }
    }
}
