/*
 * Routes LiveData emissions to one of many screens, adapters and dialogs, with one observer
 * instance per target. The kind fixed at construction decides both how the emitted value is cast
 * and how target is cast. onChanged either fills a print-settings dialog, a teacher id field or
 * the working-day fields itself, or hands the value to showUdise, bindGrades, bindStudentProfile
 * or setItems. Each of those helpers switches on kind again to choose the concrete target. Most
 * paths read a view or adapter field of the target and throw UninitializedPropertyAccessException
 * while it is null, so the target's views must be set up before the first emission.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.attendance.AttendanceAdapter;
import app.talvivia.TalviviaAddFragment;
import app.talvivia.TalviviaFragment;
import app.talvivia.TalviviaViewHolder;
import app.talvivia.SubjectMarksAdapter;
import app.cast.CastAdapter;
import app.classroom.BackgroundTask;
import app.classroom.ClassListAdapter;
import app.defaults.DefaultFragment;
import app.velrilin.ui.VelriLinAdapter;
import app.gender.GenderAdapter;
import app.home.YearSettingFragment;
import app.model.DefaultValues;
import app.model.School;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import app.model.WorkingDay;
import app.notes.SubjectListAdapter;
import app.report.Report;
import app.report.ReportAdapter;
import app.student.AddStudentFragment;
import app.student.StudentListFragment;
import app.subject.SubjectAdapter;
import app.subject.SubjectListFragment;
import app.subject.SubjectObserver;
import app.substitute.SubstituteAdapter;
import app.teacher.TeacherAdapter;
import app.teacher.TeacherBottomSheet;
import app.teacher.TeacherListFragment;
import app.util.AppUtils;
import app.peldevan.PeldevanAdapter;
import app.peldevan.PeldevanViewModel;
import app.workingday.WorkingDaysFragment;

import com.dravivik.cce.MainActivity;
import com.dravivik.cce._setup.PrintSettingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves many screens: kind picks both the expected value type and the target
 * type. Kinds 0 and 12 take a School; 2 and 4 a Subject; 6 and 16 a DefaultValues; 13 a Report; 19 an
 * Integer; any kind outside 0 to 21 a WorkingDay; all others a List. A target or value of the
 * wrong type fails with ClassCastException on the first emission.
 */
public final class LiveDataBinder implements Observer {
    // Selects which target type and which binding this observer applies.
    public final int kind;
    /**
     * Stored as Object so that one class can serve every target; it is cast on each emission to
     * the type the kind calls for.
     */
    public final Object target;
    // The SubjectObserver this binder last registered on allVishays, if any.
    private SubjectObserver subjectObserver;

    /**
     * Nothing here checks that target matches kind; a mismatch only shows as a ClassCastException
     * when onChanged first runs.
     */
    public LiveDataBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind and target are read once into locals; the helpers re-read both fields and switch on
        // kind again.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Kinds 0 and 12 share showUdise: kind 0 writes to MainActivity, kind 12 to
                // YearSettingFragment.
                showUdise((School) value);
                return;
            case 1:
                // Every list kind goes to setItems, which picks the adapter or fragment type by
                // the same kind.
                setItems((List) value);
                return;
            case 2:
                // Kinds 2 and 4 share bindGrades: kind 2 targets a TalviviaViewHolder, kind 4 a
                // TalviviaAddFragment.
                bindGrades((Subject) value);
                return;
            case 3:
                setItems((List) value);
                return;
            case 4:
                bindGrades((Subject) value);
                return;
            case 5:
                setItems((List) value);
                return;
            case 6:
                // Kinds 6 and 16 share bindStudentProfile: kind 6 fills DefaultFragment, kind 16
                // fills AddStudentFragment.
                bindStudentProfile((DefaultValues) value);
                return;
            case 7:
                setItems((List) value);
                return;
            case 8:
                setItems((List) value);
                return;
            case 9:
                setItems((List) value);
                return;
            case 10:
                setItems((List) value);
                return;
            case 11:
                setItems((List) value);
                return;
            case 12:
                showUdise((School) value);
                return;
            case 13:
                // Copies the four margins into number pickers and four flags into switches, in a
                // fixed order. Each view is checked just before use, so a null view throws after
                // the earlier views have already been updated.
                Report report = (Report) value;
                PrintSettingDialog printSettingDialog = (PrintSettingDialog) obj;
                // A null Report throws NullPointerException here, before any picker changes.
                Intrinsics.checkNotNullExpressionValue(report, "it");
                NumberPicker numberPicker = printSettingDialog.spinLeft;
                if (numberPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinLeft");
                    throw null;
                }
                numberPicker.setValue(report.left);
                NumberPicker numberPicker2 = printSettingDialog.spinRight;
                if (numberPicker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinRight");
                    throw null;
                }
                numberPicker2.setValue(report.right);
                NumberPicker numberPicker3 = printSettingDialog.spinTop;
                if (numberPicker3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinTop");
                    throw null;
                }
                numberPicker3.setValue(report.top);
                NumberPicker numberPicker4 = printSettingDialog.spinBottom;
                if (numberPicker4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinBottom");
                    throw null;
                }
                numberPicker4.setValue(report.bottom);
                SwitchCompat genderSwitch = printSettingDialog.switchGender;
                if (genderSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchGender");
                    throw null;
                }
                genderSwitch.setChecked(report.gender);
                SwitchCompat castSwitch = printSettingDialog.switchCast;
                if (castSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchCast");
                    throw null;
                }
                castSwitch.setChecked(report.cast);
                SwitchCompat attendanceSwitch = printSettingDialog.switchAttendance;
                if (attendanceSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAttendance");
                    throw null;
                }
                attendanceSwitch.setChecked(report.attendance);
                // The report's percent flag is shown by the switch held in switchTotal.
                SwitchCompat totalSwitch = printSettingDialog.switchTotal;
                if (totalSwitch != null) {
                    totalSwitch.setChecked(report.percent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTotal");
                    throw null;
                }
            case 14:
                setItems((List) value);
                return;
            case 15:
                setItems((List) value);
                return;
            case 16:
                bindStudentProfile((DefaultValues) value);
                return;
            case 17:
                setItems((List) value);
                return;
            case 18:
                setItems((List) value);
                return;
            case 19:
                // Kind 19 shows a suggested id made from the year and the emitted number.
                Integer num = (Integer) value;
                TeacherBottomSheet teacherBottomSheet = (TeacherBottomSheet) obj;
                Setting setting = teacherBottomSheet.yearPrefs;
                if (setting == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yssds");
                    throw null;
                }
                // Example: year 3 and an emitted 7 give 3 * 100 + 7 + 1 = 308 as the text.
                int year = setting.getYear() * 100;
                // A null Integer throws NullPointerException here, before the text field is
                // touched.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int intValue = num.intValue() + year + 1;
                TextView textView = teacherBottomSheet.idInput;
                if (textView != null) {
                    textView.setText(String.valueOf(intValue));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btmTeacherId");
                    throw null;
                }
            case 20:
                setItems((List) value);
                return;
            case 21:
                setItems((List) value);
                return;
            default:
                // Any kind outside 0 to 21 ends here. A null WorkingDay leaves every field
                // unchanged.
                WorkingDay workingDay = (WorkingDay) value;
                if (workingDay != null) {
                    WorkingDaysFragment workingDaysFragment = (WorkingDaysFragment) obj;
                    TextView textView2 = workingDaysFragment.junEdit;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jun");
                        throw null;
                    }
                    // Each month value is passed through WorkingDaysFragment.formatDouble, with
                    // the fragment as its first argument. The months are filled from June through
                    // May.
                    textView2.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getJun()));
                    TextView textView3 = workingDaysFragment.julEdit;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jul");
                        throw null;
                    }
                    textView3.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getJul()));
                    TextView textView4 = workingDaysFragment.augEdit;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aug");
                        throw null;
                    }
                    textView4.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getAug()));
                    TextView textView5 = workingDaysFragment.sepEdit;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sep");
                        throw null;
                    }
                    textView5.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getSep()));
                    TextView textView6 = workingDaysFragment.octEdit;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oct");
                        throw null;
                    }
                    textView6.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getOct()));
                    TextView textView7 = workingDaysFragment.novEdit;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nov");
                        throw null;
                    }
                    textView7.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getNov()));
                    TextView textView8 = workingDaysFragment.decEdit;
                    if (textView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dec");
                        throw null;
                    }
                    textView8.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getDec()));
                    TextView textView9 = workingDaysFragment.janEdit;
                    if (textView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jan");
                        throw null;
                    }
                    textView9.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getJan()));
                    TextView textView10 = workingDaysFragment.febEdit;
                    if (textView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feb");
                        throw null;
                    }
                    textView10.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getFeb()));
                    TextView textView11 = workingDaysFragment.marEdit;
                    if (textView11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mar");
                        throw null;
                    }
                    textView11.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getMar()));
                    TextView textView12 = workingDaysFragment.aprEdit;
                    if (textView12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apr");
                        throw null;
                    }
                    textView12.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getApr()));
                    TextView textView13 = workingDaysFragment.mayEdit;
                    if (textView13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("may");
                        throw null;
                    }
                    textView13.setText(WorkingDaysFragment.formatDouble(workingDaysFragment, workingDay.getMay()));
                    TextView textView14 = workingDaysFragment.cardMessageEdit;
                    if (textView14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cardMsg");
                        throw null;
                    }
                    // The card message is set as plain text. The three date fields after it are
                    // reached through the fragment's getters rather than through checked field
                    // reads.
                    textView14.setText(workingDay.getCardMessage());
                    workingDaysFragment.getAgeDateEdit().setText(workingDay.getCardAgeDate());
                    workingDaysFragment.getResultDateEdit().setText(workingDay.getResultDate());
                    workingDaysFragment.getDiwaliDateEdit().setText(workingDay.getDiwaliDate());
                    return;
                }
                return;
        }
    }

    /**
     * bindStudentProfile copies family defaults into text fields. Kind 6 fills six DefaultFragment
     * fields, including cast. Every other kind fills five AddStudentFragment fields, with no cast
     * field. onChanged calls it only for kinds 6 and 16.
     */
    public final void bindStudentProfile(DefaultValues familyInfo) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 6:
                // A null DefaultValues leaves the fields as they were.
                if (familyInfo != null) {
                    // Fields are filled in order, and a null field throws at that point, so the
                    // fields before it keep their new values.
                    DefaultFragment defaultFragment = (DefaultFragment) obj;
                    TextView textView = defaultFragment.motherTongueField;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfMotherTongue");
                        throw null;
                    }
                    textView.setText(familyInfo.getMotherTongue());
                    TextView textView2 = defaultFragment.mediumField;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfMedium");
                        throw null;
                    }
                    textView2.setText(familyInfo.getMedium());
                    TextView textView3 = defaultFragment.addressField;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfAddress");
                        throw null;
                    }
                    textView3.setText(familyInfo.getAddress());
                    TextView textView4 = defaultFragment.fatherWorkField;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfFatherWork");
                        throw null;
                    }
                    textView4.setText(familyInfo.getFatherWork());
                    TextView textView5 = defaultFragment.motherWorkField;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfMotherWork");
                        throw null;
                    }
                    textView5.setText(familyInfo.getMotherWork());
                    TextView textView6 = defaultFragment.castField;
                    if (textView6 != null) {
                        textView6.setText(familyInfo.getCast());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dfCast");
                        throw null;
                    }
                }
                return;
            default:
                // Same null rule as kind 6: a null DefaultValues changes nothing in
                // AddStudentFragment.
                if (familyInfo != null) {
                    AddStudentFragment addStudentFragment = (AddStudentFragment) obj;
                    TextView textView7 = addStudentFragment.studentMotherTongue;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studentMotherTongue");
                        throw null;
                    }
                    textView7.setText(familyInfo.getMotherTongue());
                    TextView textView8 = addStudentFragment.studentMedium;
                    if (textView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studentMedium");
                        throw null;
                    }
                    textView8.setText(familyInfo.getMedium());
                    TextView textView9 = addStudentFragment.studentMotherOccupation;
                    if (textView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studentMotherOccupation");
                        throw null;
                    }
                    textView9.setText(familyInfo.getMotherWork());
                    TextView textView10 = addStudentFragment.studentFatherOccupation;
                    if (textView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studentFatherOccupation");
                        throw null;
                    }
                    textView10.setText(familyInfo.getFatherWork());
                    TextView textView11 = addStudentFragment.studentAddress;
                    if (textView11 != null) {
                        textView11.setText(familyInfo.getAddress());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("studentAddress");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * For kind 0, the navigation header subtitle shows the school's UDISE value, or the fixed
     * prompt text when no School exists. Every other kind, which from onChanged means 12, writes
     * to YearSettingFragment's field and ignores a null school.
     */
    public final void showUdise(School school) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                if (school != null) {
                    TextView textView = ((MainActivity) obj).navHeaderSubtitle;
                    if (textView != null) {
                        textView.setText(school.getUdise());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navSubTitle");
                        throw null;
                    }
                }
                // Only reached with a null school, since the non-null branch above either returns
                // or throws.
                TextView textView2 = ((MainActivity) obj).navHeaderSubtitle;
                if (textView2 != null) {
                    textView2.setText("Update Udise");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navSubTitle");
                    throw null;
                }
            default:
                if (school != null) {
                    ((YearSettingFragment) obj).getSclUdise().setText(school.getUdise());
                    return;
                }
                return;
        }
    }

    /**
     * Kind 2 targets TalviviaViewHolder, and every other kind is treated as TalviviaAddFragment
     * (kind 4).
     */
    public final void bindGrades(Subject subject) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 2:
                // A null subject leaves the name view unchanged.
                if (subject != null) {
                    ((TalviviaViewHolder) obj).nameView.setText(subject.getSubjectRegular());
                    return;
                }
                return;
            default:
                // This branch calls getFormative on subject without a null check, so a null
                // emission ends in NullPointerException.
                TalviviaAddFragment talviviaAddFragment = (TalviviaAddFragment) obj;
                Byte formative = subject.getFormative();
                // A missing maximum counts as 0, and 0 hides the matching card below. Example:
                // formative null and summative 40 give feMax 0 and seMax 40, so feCard becomes
                // GONE (8) and seCard VISIBLE (0).
                talviviaAddFragment.feMax = formative != null ? formative.byteValue() : (byte) 0;
                Byte summative = subject.getSummative();
                talviviaAddFragment.seMax = summative != null ? summative.byteValue() : (byte) 0;
                if (talviviaAddFragment.feMax == 0) {
                    View view = talviviaAddFragment.feCard;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feCard");
                        throw null;
                    }
                    view.setVisibility(8);
                } else {
                    View view2 = talviviaAddFragment.feCard;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feCard");
                        throw null;
                    }
                    view2.setVisibility(0);
                }
                if (talviviaAddFragment.seMax == 0) {
                    View view3 = talviviaAddFragment.seCard;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seCard");
                        throw null;
                    }
                    view3.setVisibility(8);
                } else {
                    View view4 = talviviaAddFragment.seCard;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seCard");
                        throw null;
                    }
                    view4.setVisibility(0);
                }
                // Called last, after both maxima and both card visibilities have been set.
                talviviaAddFragment.updateMaxLabels();
                return;
        }
    }

    /**
     * Hands a new list to an adapter, or to a fragment's adapter. A null list is ignored
     * everywhere except kind 17. Every other kind not listed is treated as PeldevanAdapter (kind
     * 21).
     */
    public final void setItems(List list) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // Branches that reach an adapter hand over the list and then call
            // notifyDataSetChanged, so the whole list redraws. Kinds 1, 3, 9 and 14 pass it
            // through a setter, kind 20 through submitList, and the others assign the adapter's
            // list field directly.
            case 1:
                if (list != null) {
                    AttendanceAdapter attendanceAdapter = (AttendanceAdapter) obj;
                    attendanceAdapter.setItems(list);
                    attendanceAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                if (list != null) {
                    // Kind 3 reaches the adapter through TalviviaFragment and throws if
                    // talviviaAdapter is still unset.
                    SubjectMarksAdapter subjectMarksAdapter = ((TalviviaFragment) obj).talviviaAdapter;
                    if (subjectMarksAdapter != null) {
                        subjectMarksAdapter.setItems(list);
                        subjectMarksAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("talviviaAdapter");
                        throw null;
                    }
                }
                return;
            case 5:
                if (list != null) {
                    CastAdapter castAdapter = (CastAdapter) obj;
                    // The emitted list object itself becomes the adapter's field value, so the
                    // adapter shares it with the LiveData value.
                    castAdapter.casts = list;
                    castAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 7:
                if (list != null) {
                    // Kinds 7 and 8 bind the same way to a VelriLinAdapter.
                    VelriLinAdapter velriLinAdapter2 = (VelriLinAdapter) obj;
                    velriLinAdapter2.items = list;
                    velriLinAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 8:
                if (list != null) {
                    VelriLinAdapter velriLinAdapter = (VelriLinAdapter) obj;
                    velriLinAdapter.items = list;
                    velriLinAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 9:
                if (list != null) {
                    GenderAdapter genderAdapter = (GenderAdapter) obj;
                    genderAdapter.setGenders(list);
                    genderAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 10:
                if (list != null) {
                    SubjectListAdapter subjectListAdapter = (SubjectListAdapter) obj;
                    subjectListAdapter.subjects = list;
                    subjectListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 11:
                if (list != null) {
                    ReportAdapter reportAdapter = (ReportAdapter) obj;
                    reportAdapter.pages = list;
                    reportAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 14:
                if (list != null) {
                    // Kind 14 goes through the classroom StudentListFragment, not the student
                    // package's fragment used by kind 15.
                    ClassListAdapter classListAdapter = ((app.classroom.StudentListFragment) obj).stdAdapter;
                    if (classListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stdAdapter");
                        throw null;
                    }
                    classListAdapter.setItems(list);
                    classListAdapter.notifyDataSetChanged();
                    // After the refresh, the whole list is printed to standard output through its
                    // toString.
                    String str = "stdviewmodel->" + list;
                    System.out.println(str);
                    return;
                }
                return;
            case 15:
                if (list != null) {
                    // Each row joins getName, getRegNo and getBirthDate with " | ". Every element
                    // must be a Student, or the cast below throws ClassCastException.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Student studentRecord = (Student) it.next();
                        arrayList.add(studentRecord.getName() + " | " + studentRecord.getRegNo() + " | " + studentRecord.getBirthDate());
                    }
                    Fragment fragment = (StudentListFragment) obj;
                    // The dialog shows only the text rows, but the full Student list goes to
                    // BackgroundTask.
                    BackgroundTask backgroundTask = new BackgroundTask(1, fragment, list);
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the list arrives.
                    AppUtils.showListDialog(fragment.requireContext(), "Add Students from Excel", arrayList, backgroundTask);
                    return;
                }
                return;
            case 17:
                // A null or empty list never reaches the adapter. Each such emission replaces the
                // SubjectObserver this binder registered on allVishays before.
                if (list == null || list.isEmpty()) {
                    SubjectListFragment subjectListFragment = (SubjectListFragment) obj;
                    Setting setting = subjectListFragment.classInfo;
                    // classInfo must be set, and viewModel below as well; checkNotNull throws
                    // NullPointerException otherwise.
                    Intrinsics.checkNotNull(setting);
                    byte std = setting.getStd();
                    Setting setting2 = subjectListFragment.classInfo;
                    Intrinsics.checkNotNull(setting2);
                    byte div = setting2.getDiv();
                    Setting setting3 = subjectListFragment.classInfo;
                    Intrinsics.checkNotNull(setting3);
                    byte year = setting3.getYear();
                    // Each new SubjectObserver gets its own fresh empty list together with std,
                    // year and div.
                    ArrayList arrayList2 = new ArrayList();
                    PeldevanViewModel peldevanViewModel = subjectListFragment.viewModel;
                    Intrinsics.checkNotNull(peldevanViewModel);
                    // Observing with the view lifecycle owner lets LiveData drop the observer when
                    // the fragment's view is destroyed.
                    LifecycleOwner o = subjectListFragment.getViewLifecycleOwner();
                    // Without this removal, each empty emission would add one more observer to
                    // allVishays.
                    if (this.subjectObserver != null) {
                        peldevanViewModel.allVishays.removeObserver(this.subjectObserver);
                    }
                    SubjectObserver subjectObserver = new SubjectObserver(arrayList2, std, year, div, subjectListFragment);
                    this.subjectObserver = subjectObserver;
                    peldevanViewModel.allVishays.observe(o, subjectObserver);
                    return;
                }
                // Only a non-empty list reaches the adapter. It replaces the subjects field,
                // triggers a full refresh and is then printed.
                SubjectAdapter subjectAdapter = ((SubjectListFragment) obj).subjectAdapter;
                if (subjectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
                    throw null;
                }
                subjectAdapter.subjects = list;
                subjectAdapter.notifyDataSetChanged();
                String str2 = "subjects->" + list;
                System.out.println(str2);
                return;
            case 18:
                if (list != null) {
                    // Kind 18 replaces the SubstituteAdapter's items and refreshes it; a null list
                    // is ignored.
                    SubstituteAdapter substituteAdapter = (SubstituteAdapter) obj;
                    substituteAdapter.items = list;
                    substituteAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 20:
                if (list != null) {
                    // Kind 20 reaches the adapter through TeacherListFragment and throws if
                    // teacherAdapter is still unset.
                    TeacherAdapter teacherAdapter = ((TeacherListFragment) obj).teacherAdapter;
                    if (teacherAdapter != null) {
                        teacherAdapter.submitList(list);
                        teacherAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("teacherAdapter");
                        throw null;
                    }
                }
                return;
            default:
                if (list != null) {
                    // Kind 21 lands here, and so does any other kind sent to setItems without its
                    // own case.
                    PeldevanAdapter peldevanAdapter = (PeldevanAdapter) obj;
                    peldevanAdapter.items = list;
                    peldevanAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
