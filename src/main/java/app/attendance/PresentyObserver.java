/*
 * Reacts to LiveData values in four ways chosen by kind. Kinds 0 and 1 both reach handleList,
 * which builds a choice list of students or of subjects and opens a choice dialog. Kind 2 checks a
 * working-day count and either warns or posts a delayed action. Any other kind sets up the
 * settings screen's class list and student table from a school record. The five constructor
 * objects are stored untyped and cast per kind.
 */
package app.attendance;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.talvivia.SubjectMarksAdapter;
import app.binding.ReportCallback;
import kotlin.jvm.internal.Intrinsics;
import app.classroom.StudentViewModel;
import app.dialog.ChoiceDialogHelper;
import app.dispatch.StringUtils;
import app.home.ClassInfoAdapter;
import app.home.SettingFragment;
import app.model.Allotment;
import app.model.Attendance;
import app.model.School;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import app.report.Report;
import app.report.ReportAdapter;
import app.table.PresentyTableBinder;
import app.util.AppUtils;

public final class PresentyObserver implements Observer {

    public final int kind;

    /**
     * Slot types by kind (owner, source, target, handler, action): 0 takes Attendance, ArrayList,
     * ChoiceDialogHelper, AttendanceAdapter, String; 1 takes Allotment, ArrayList,
     * ChoiceDialogHelper, SubjectMarksAdapter, String; 2 takes Setting, Report, ReportAdapter,
     * Handler, Runnable; any other takes SettingFragment, RecyclerView, StudentViewModel, Setting,
     * RecyclerView.
     */
    public final Object owner;

    public final Object source;

    public final Object target;

    public final Object handler;

    public final Object action;

    public PresentyObserver(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.source = obj2;
        this.target = obj3;
        this.handler = obj4;
        this.action = obj5;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                handleList((List) obj);
                return;
            case 1:
                handleList((List) obj);
                return;
            case 2:
                // A null count fails checkNotNullExpressionValue. With count 20, semester 1 and
                // report "report-12.html" the user is told to pick the second semester; with
                // semester 2 or another report, the action runs after 300 ms; a count of 0 or
                // below gives the working-days message.
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(count, "value");
                if (count.intValue() > 0) {
                    if (((Setting) this.owner).getSem() != 2 && Intrinsics.areEqual(((Report) this.source).html, "report-12.html")) {
                        AppUtils.showMessage("Select second semester!", ((ReportAdapter) this.target).context, (byte) 3);
                    } else {
                        ((Handler) this.handler).postDelayed((Runnable) this.action, 300L);
                    }
                } else {
                    AppUtils.showMessage("Fill Working Days.", ((ReportAdapter) this.target).context, (byte) 3);
                }
                return;
            default:
                // A null school falls back to a fixed code; a non-null school must carry a udise,
                // otherwise checkNotNull fails.
                School school = (School) obj;
                String udise;
                if (school != null) {
                    udise = school.getUdise();
                    Intrinsics.checkNotNull(udise);
                } else {
                    udise = "11223344555";
                }
                SettingFragment host = (SettingFragment) this.owner;
                Context context = host.requireContext();
                ClassInfoAdapter classInfoAdapter = new ClassInfoAdapter(context, udise);
                RecyclerView unassignedStudentsRecyclerView = (RecyclerView) this.source;
                host.requireContext();
                // Orientation 0 lays the class info list out horizontally.
                unassignedStudentsRecyclerView.setLayoutManager(new LinearLayoutManager(host.requireContext(), 0, false));
                unassignedStudentsRecyclerView.setAdapter(classInfoAdapter);
                RecyclerView operationsRecyclerView = (RecyclerView) this.action;
                Setting classInfoService = (Setting) this.handler;
                PresentyTableBinder presentyTableBinder = new PresentyTableBinder(operationsRecyclerView, classInfoService, host, unassignedStudentsRecyclerView, 1);
                StudentViewModel studentViewModel = (StudentViewModel) this.target;
                Intrinsics.checkNotNull(studentViewModel);
                // Students for the selected year are observed with the view lifecycle owner;
                // ReportCallback kind 6 gets the class info adapter, the fragment and the table
                // binder.
                studentViewModel.observeStdsByYear(classInfoService.getYear()).observe(host.getViewLifecycleOwner(), new ReportCallback(classInfoAdapter, host, presentyTableBinder, 6));
                return;
        }
    }

    /**
     * For kind 0, each student except the one already on the Attendance record (compared by id)
     * becomes "id :  name" appended to the shared ArrayList, which is not cleared first; the
     * dialog then opens with the adapter's context, the String, that list and SavedListState kind
     * 0. Any other kind does the same with subjects, for example code 3 and "Maths" giving "3 :
     * Maths", skipping the allotment's subject.
     */
    public final void handleList(List list) {
        int i2 = this.kind;
        Object obj = this.action;
        Object obj2 = this.handler;
        Object obj3 = this.target;
        Object obj4 = this.source;
        Object obj5 = this.owner;
        switch (i2) {
            case 0:
                for (Student studentRecord : (List<Student>) list) {
                    String str = StringUtils.concat(studentRecord.getId(), " :  ", studentRecord.getName());
                    if (!Intrinsics.areEqual(((Attendance) obj5).getId(), studentRecord.getId())) {
                        ((ArrayList) obj4).add(str);
                    }
                }
                ChoiceDialogHelper choiceDialogHelper = (ChoiceDialogHelper) obj3;
                AttendanceAdapter attendanceAdapter = (AttendanceAdapter) obj2;
                Context context = attendanceAdapter.context;
                String str2 = (String) obj;
                ArrayList studentIds = (ArrayList) obj4;
                SavedListState savedListState = new SavedListState(attendanceAdapter, (Attendance) obj5, 0);
                choiceDialogHelper.getClass();
                ChoiceDialogHelper.show(context, str2, studentIds, savedListState);
                return;
            default:
                for (Subject subject : (List<Subject>) list) {
                    String marks = (int) subject.getSubjectCode() + " :  " + subject.getSubjectRegular();
                    if (((Allotment) obj5).getSubjectId() != subject.getSubjectCode()) {
                        ((ArrayList) obj4).add(marks);
                    }
                }
                ChoiceDialogHelper authenticator = (ChoiceDialogHelper) obj3;
                SubjectMarksAdapter addListener = (SubjectMarksAdapter) obj2;
                Context context2 = addListener.getContext();
                String subjectId = (String) obj;
                ArrayList subjectCode = (ArrayList) obj4;
                SavedListState subjectRegular = new SavedListState(addListener, (Allotment) obj5, 1);
                authenticator.getClass();
                ChoiceDialogHelper.show(context2, subjectId, subjectCode, subjectRegular);
                return;
        }
    }
}
