/*
 * A single LiveData observer class whose int classId picks one of three handlers. Counts go to
 * onCountChanged, which arms a "Launch" snackbar. A School goes to onSchoolChanged, which either
 * loads class data for a report or opens a prefilled share URL. Lists go to onListChanged, which
 * either rewrites a note's gendered words or shows a student list in a dialog. The four untyped
 * fields mean something different for each classId, so the constructor used and the value of
 * classId must match what the handler casts them to.
 */
package app.talvivia;

import app.model.Std;
import app.model.Setting;
import app.model.School;
import app.model.User;
import app.model.Notes;
import app.model.Student;
import app.model.Substitute;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.emoji2.text.o_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.attendance.PresentyLoadLambda;
import app.attendance.MenuActionListener;
import app.classroom.StudentViewModel;
import com.google.android.material.snackbar.Snackbar;
import app.binding.ReportCallback;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import app.filter.BaseActivity;
import app.dispatch.StringUtils;
import app.evaluation.FeseEvaluationAddFragment;
import kotlin.jvm.functions.Function1;
import app.home.ClassInfoAdapter;
import app.notes.DismissDialogListener;
import app.notes.NoteFragment;
import app.notes.NoteViewModel;
import app.picker.NoOpItemClickListener;
import app.picker.ButtonClickListener2;
import kotlin.jvm.internal.Ref;
import app.report.ReportFragment;
import app.school2.InfoAdapter;
import app.student.AddStudentFragment;
import app.student.StudentListFragment;
import app.subject.SubjectListFragment;
import kotlin.text.StringsKt;

import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds no mutable state of its own, but several branches write into objects passed in through the
 * fields (a shared Ref holder, a caller-owned student list), so callers see those changes.
 */
public final class StudentListObserver implements Observer {
  // Selects which of the merged observers this instance acts as.
  public final int classId;

  /**
   * Cast per branch: a Snackbar for the count cases, a User for the share cases, a String flag for
   * the note case, and the student ArrayList for the list dialog.
   */
  public final Object owner;

  public final Object school;

  public final Object data;

  public final Object host;

  /**
   * Used only for the report branch: classId is fixed at 7, so onChanged expects a School.
   */
  public StudentListObserver(Setting setting, StudentViewModel studentViewModel, ReportFragment reportFragment, PresentyLoadLambda callback) {
    this.classId = 7;
    this.data = setting;
    this.owner = studentViewModel;
    this.school = reportFragment;
    this.host = callback;
  }

  public StudentListObserver(Snackbar controller, Setting setting, SubjectListFragment subjectListFragment, Fragment fragment, int classId) {
    this.classId = classId;
    this.owner = controller;
    this.data = setting;
    this.host = subjectListFragment;
    this.school = fragment;
  }

  /**
   * Stores its arguments in the order owner, data, school, host.
   */
  public StudentListObserver(Object first, Setting setting, Fragment fragment, Object fourth, int classId) {
    this.classId = classId;
    this.owner = first;
    this.data = setting;
    this.school = fragment;
    this.host = fourth;
  }

  /**
   * Stores its arguments in the order owner, school, data, host, unlike the constructor above, so
   * the same call site cannot switch between them without reordering arguments.
   */
  public StudentListObserver(Object object, Object object2, Object object3, Object object4, int classId) {
    this.classId = classId;
    this.owner = object;
    this.school = object2;
    this.data = object3;
    this.host = object4;
  }

  @Override
  public final void onChanged(Object object) {
    // Routing depends only on classId, not on the runtime type of the value: 4 and 9 take a List,
    // 7, 8 and any value above 9 take a School, and every other id takes an Integer. A mismatched
    // id fails with a ClassCastException.
    switch (this.classId) {
      case 0: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 1: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 2: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 3: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 4: {
        this.onListChanged((List) object);
        return;
      }
      case 5: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 6: {
        this.onCountChanged((Integer) object);
        return;
      }
      case 7: {
        this.onSchoolChanged((School) object);
        return;
      }
      case 8: {
        this.onSchoolChanged((School) object);
        return;
      }
      case 9: {
        this.onListChanged((List) object);
        return;
      }
      default: {
        this.onSchoolChanged((School) object);
        return;
      }
    }
  }

  /**
   * Reached for classId 7, 8 and any id above 9, so the default branch serves every id not matched
   * here.
   */
  public final void onSchoolChanged(School school) {
    switch (this.classId) {
      case 7: {
        // A null school yields a null UDISE, which is passed on unchanged to the callback.
        String string8 = school != null ? school.getUdise() : null;
        Setting setting = (Setting) this.data;
        StudentViewModel studentViewModel = (StudentViewModel) this.owner;
        ReportFragment reportFragment = (ReportFragment) this.school;
        Function1 callback = (Function1) this.host;
        // The key is the year, standard and division concatenated as text: year 5, std 3, div 1
        // gives "531". Each School change registers a further observer on that key, scoped to the
        // fragment's view lifecycle.
        studentViewModel.observeStd("" + setting.getYear() + setting.getStd() + setting.getDiv())
            .observe(reportFragment.getViewLifecycleOwner(), new ReportCallback(callback, string8, setting));
        return;
      }
      case 8: {
        User user = (User) this.owner;
        // Falls back to a fixed number when the user has no phone, so the from field is never the
        // text "null".
        String string2 = user.getPhone() != null ? user.getPhone() : "1234567890";
        // With a null school, StringBuilder appends the literal "null" as the UDISE.
        String string3 = school != null ? school.getUdise() : null;
        Std std = (Std) this.school;
        byte by2 = std.getYear();
        byte by3 = std.getStd();
        byte by4 = std.getDiv();
        String string4 = (String) this.data;
        // Builds a query string with the parts udise, year, std, div, from and type. appendFields
        // is passed std, the div label, div and the from label in that order.
        StringBuilder sb2 = new StringBuilder("udise=");
        sb2.append(string3);
        sb2.append("&year=");
        sb2.append(by2);
        sb2.append("&std=");
        StringUtils.appendFields(sb2, by3, "&div=", by4, "&from=");
        String string5 = sb2.append(string2).append("&type=").append(string4).toString();
        String string6 = school != null ? school.getUdise() : null;
        // The year is shown as a range: a stored year y prints as y+2016, a dash, then y+17.
        int n11 = std.getYear() + 2016;
        int n12 = std.getYear() + 17;
        byte n13 = std.getStd();
        byte n14 = std.getDiv();
        StringBuilder sb3 = new StringBuilder("\n\nUDISE: ");
        sb3.append(string6);
        sb3.append("\nYear: ");
        sb3.append(n11);
        sb3.append("-");
        StringUtils.appendFields(sb3, n12, " \nStd: ", n13, " Div: ");
        String string7 = StringUtils.appendAndBuild(sb3.append(n14).append(" \nFrom: ").append(string2)
            .append(" \nI would like to "), string4, " CCE code.");
        // The encoded query is followed directly by the encoded readable message, and both are
        // placed after the fixed prefix in the VIEW intent's URL.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/910000000000?text=http://schoolapp.example/cce?" + Uri.encode(string5, "utf-8") + Uri.encode(string7, "utf-8")));
        InfoAdapter infoAdapter = (InfoAdapter) this.host;
        // Starts the activity from the adapter's context. The default branch below differs only in
        // taking that context from a ClassInfoAdapter.
        infoAdapter.context.startActivity(intent);
        return;
      }
      default: {
        User user = (User) this.owner;
        String string9 = user.getPhone() != null ? user.getPhone() : "1234567890";
        String string10 = school != null ? school.getUdise() : null;
        Std std = (Std) this.school;
        byte by5 = std.getYear();
        byte by6 = std.getStd();
        byte by7 = std.getDiv();
        String string11 = (String) this.data;
        StringBuilder sb4 = new StringBuilder("udise=");
        sb4.append(string10);
        sb4.append("&year=");
        sb4.append(by5);
        sb4.append("&std=");
        StringUtils.appendFields(sb4, by6, "&div=", by7, "&from=");
        String string12 = sb4.append(string9).append("&type=").append(string11).toString();
        String string13 = school != null ? school.getUdise() : null;
        int n15 = std.getYear() + 2016;
        int n16 = std.getYear() + 17;
        byte n17 = std.getStd();
        byte n18 = std.getDiv();
        StringBuilder sb5 = new StringBuilder("\n\nUDISE: ");
        sb5.append(string13);
        sb5.append("\nYear: ");
        sb5.append(n15);
        sb5.append("-");
        StringUtils.appendFields(sb5, n16, " \nStd: ", n17, " Div: ");
        String string14 = StringUtils.appendAndBuild(sb5.append(n18).append(" \nFrom: ").append(string9)
            .append(" \nI would like to "), string11, " CCE code.");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/910000000000?text=http://schoolapp.example/cce?" + Uri.encode(string12, "utf-8") + Uri.encode(string14, "utf-8")));
        ClassInfoAdapter classInfoAdapter = (ClassInfoAdapter) this.host;
        classInfoAdapter.getContext().startActivity(intent);
        return;
      }
    }
  }

  /**
   * For every count case the action is attached on each change, but the snackbar is shown only
   * when the count is non-null and exactly 0. A null count or any other number leaves it hidden.
   */
  public final void onCountChanged(Integer n) {
    switch (this.classId) {
      case 0: {
        boolean bl2 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        SubjectListFragment subjectListFragment = (SubjectListFragment) this.host;
        // The field is cast to TalviviaAddFragment, so in case 0 the school slot must hold that
        // fragment type even though it is stored as a Fragment.
        Fragment talviviaAddFragment = (TalviviaAddFragment) this.school;
        // The last int argument of HomeLoadLambda and MenuActionListener differs per case: 0, 1, 2
        // and 3 for the subject-list cases, and 3 and 5 for the student-list cases.
        dialogControllerImpl.setAction("Launch", new HomeLoadLambda(setting, bl2, subjectListFragment, talviviaAddFragment, 0));
        View view = dialogControllerImpl.getView();
        Context context = talviviaAddFragment.requireContext();
        // Only case 0 recolours the snackbar view, using a colour resolved from the fragment's
        // context. requireContext throws if the fragment is detached.
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.primary10));
        if (bl2) {
          dialogControllerImpl.show();
        }
        return;
      }
      case 1: {
        boolean bl3 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        SubjectListFragment subjectListFragment = (SubjectListFragment) this.host;
        Fragment entryFragment = (Fragment) this.school;
        dialogControllerImpl.setAction("Launch", new HomeLoadLambda(setting, bl3, subjectListFragment, entryFragment, 1));
        if (bl3) {
          dialogControllerImpl.show();
        }
        return;
      }
      case 2: {
        boolean bl4 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        StudentListFragment studentListFragment = (StudentListFragment) this.school;
        FeseEvaluationAddFragment feseEvaluationAddFragment = (FeseEvaluationAddFragment) this.host;
        dialogControllerImpl.setAction("Launch", new MenuActionListener(setting, studentListFragment, feseEvaluationAddFragment, 3));
        if (bl4) {
          dialogControllerImpl.show();
        }
        return;
      }
      case 3: {
        boolean bl5 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        SubjectListFragment subjectListFragment = (SubjectListFragment) this.host;
        FeseEvaluationAddFragment feseEvaluationAddFragment = (FeseEvaluationAddFragment) this.school;
        dialogControllerImpl.setAction("Launch", new HomeLoadLambda(setting, bl5, subjectListFragment, feseEvaluationAddFragment, 2));
        if (bl5) {
          dialogControllerImpl.show();
        }
        return;
      }
      case 5: {
        boolean bl6 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        StudentListFragment studentListFragment = (StudentListFragment) this.school;
        NoteFragment noteFragment = (NoteFragment) this.host;
        dialogControllerImpl.setAction("Launch", new MenuActionListener(setting, studentListFragment, noteFragment, 5));
        if (bl6) {
          dialogControllerImpl.show();
        }
        return;
      }
      // Serves classId 6, the only count id dispatched here that has no explicit case.
      default: {
        boolean bl8 = n != null && n.intValue() == 0;
        Snackbar dialogControllerImpl = (Snackbar) this.owner;
        Setting setting = (Setting) this.data;
        SubjectListFragment subjectListFragment = (SubjectListFragment) this.host;
        NoteFragment noteFragment = (NoteFragment) this.school;
        dialogControllerImpl.setAction("Launch", new HomeLoadLambda(setting, bl8, subjectListFragment, noteFragment, 3));
        if (bl8) {
          dialogControllerImpl.show();
        }
        return;
      }
    }
  }

  /**
   * Case 4 serves classId 4. The default branch serves 9, the other list id that onChanged routes
   * here.
   */
  public final void onListChanged(List list) {
    switch (this.classId) {
      case 4: {
        // "2" swaps male words for female ones, anything else the other way round
        if (Objects.equals((String) this.owner, "2")) {
          for (Substitute substitute : (List<Substitute>) list) {
            Ref.ObjectRef n = (Ref.ObjectRef) this.school;
            String string3 = (String) n.element;
            String string4 = substitute.getMale();
            // A pair with a null word throws a NullPointerException before the text is changed for
            // that pair.
            Objects.requireNonNull(string4);
            String string5 = substitute.getFemale();
            Objects.requireNonNull(string5);
            n.element = StringsKt.replace(string3, string4, string5, false);
          }
        } else {
          for (Substitute substitute : (List<Substitute>) list) {
            Ref.ObjectRef n = (Ref.ObjectRef) this.school;
            String string6 = (String) n.element;
            String string7 = substitute.getFemale();
            Objects.requireNonNull(string7);
            String string8 = substitute.getMale();
            Objects.requireNonNull(string8);
            n.element = StringsKt.replace(string6, string7, string8, false);
          }
        }
        Notes noteRecord = (Notes) this.data;
        // String.valueOf turns a null note into "null", so the comparison is against that text
        // rather than null.
        String currentNote = String.valueOf(noteRecord.getNote());
        Ref.ObjectRef noteHolder = (Ref.ObjectRef) this.school;
        boolean bl3 = !Objects.equals(currentNote, noteHolder.element);
        // The rewritten text is always written back into the record, but saveNote is called only
        // when the text differs from what the record held before.
        noteRecord.setNote((String) noteHolder.element);
        if (bl3) {
          ((NoteViewModel) this.host).saveNote(noteRecord);
          System.out.println("currentnote-->changed");
        } else {
          System.out.println("currentnote-->no change required.");
        }
        return;
      }
      default: {
        // The caller's list is emptied and refilled, so it ends up holding exactly the students in
        // this update, in the same order.
        ArrayList<Student> students = (ArrayList<Student>) this.owner;
        students.clear();
        ArrayList<String> arrayList = new ArrayList<>();
        int n = list.size();
        for (int i11 = 0; i11 < n; i11++) {
          Student studentRecord = (Student) list.get(i11);
          // Every student is stamped with the setting's year and the fragment's current standard
          // and division, overwriting any values they had.
          studentRecord.setYear(((Setting) this.data).getYear());
          AddStudentFragment addStudentFragment = (AddStudentFragment) this.school;
          studentRecord.setStd(addStudentFragment.standard);
          studentRecord.setDiv(addStudentFragment.division);
          // id is the year, standard and division digits followed by the register number
          studentRecord.setId(Integer.parseInt("" + studentRecord.getYear() + addStudentFragment.standard + addStudentFragment.division) * 10
              + studentRecord.getRegNo());
          students.add(studentRecord);
          byte std = studentRecord.getStd();
          byte div = studentRecord.getDiv();
          String name = studentRecord.getName();
          // Each display row is built from the "◎ " prefix, std, a space, div and " : ", followed
          // by the name, in the same order as the students list.
          arrayList.add(StringUtils.buildFields("\u25ce ", std, " ", div, " : ").append(name).toString());
        }
        AddStudentFragment addStudentFragment = (AddStudentFragment) this.school;
        app.student.StudentViewModel studentListModel = (app.student.StudentViewModel) this.host;
        // The button's add action is built from the fragment, the view model and the filled
        // student list.
        o_2 addAction = new o_2(addStudentFragment, studentListModel, students, 7);
        Context context = addStudentFragment.requireContext();
        AlertDialog.Builder schemaHelper = new AlertDialog.Builder(context);
        // Requires the fragment's context to be a BaseActivity, or the cast throws.
        LayoutInflater layoutInflater = ((BaseActivity) context).getLayoutInflater();
        WindowManager.LayoutParams layoutParams = null;
        View view = layoutInflater.inflate(R.layout.dropdown_list_ok_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.dropdown_list_ok_list);
        ImageView imageView = (ImageView) view.findViewById(R.id.dropdown_list_ok_image);
        TextView textView = (TextView) view.findViewById(R.id.dropdown_list_ok_header);
        Button button = (Button) view.findViewById(R.id.dropdown_list_ok_button);
        schemaHelper.setView(view);
        button.setText("Add Students");
        textView.setText("Student List");
        AlertDialog alertDialogBuilder = schemaHelper.create();
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, arrayList));
        imageView.setOnClickListener(new DismissDialogListener(alertDialogBuilder, 7));
        listView.setOnItemClickListener(new NoOpItemClickListener());
        // The close image and the button both receive the same dialog instance, so they act on the
        // dialog that is shown below.
        button.setOnClickListener(new ButtonClickListener2(addAction, alertDialogBuilder, 1));
        Window window = alertDialogBuilder.getWindow();
        if (window != null) {
          // The attributes object is taken from the window itself, so changing its animation style
          // before show applies to this dialog.
          layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
          layoutParams.windowAnimations = R.style.RotateDialogAnimation;
        }
        Window window1 = alertDialogBuilder.getWindow();
        if (window1 != null) {
          // A ColorDrawable of 0 is fully transparent, letting the inflated layout define the
          // visible background.
          window1.setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialogBuilder.show();
        return;
      }
    }
  }
}
