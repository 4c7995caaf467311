/*
 * Builds the form for entering or updating one student's FE and SE marks in one subject, for the
 * class, division, semester and year passed in the fragment arguments. onCreateView binds eleven
 * score inputs, their max labels and the student and subject fields. It prefills and locks those
 * fields when an existing evaluation, a student or a subject is passed in. onStart and
 * onViewCreated then load picker choices and observe subject and roll-count data for the same
 * class setting. Totals come from parsing each input to a byte, with blank or unparsable text
 * counting as zero, and refreshMaxTotals writes them against MaxFe, MaxSe and 100. Clear, cancel
 * and save go through ToolbarActionListener, and the menu save item reuses the add button's click.
 */
package app.evaluation;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelProvider;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravivik.cce.R;

import app.model.Evaluation;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import app.talvivia.StudentListObserver;
import app.picker.SelectionPicker;
import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.List;

/**
 * Nearly all state is public fields assigned in onCreateView, so the view references stay null
 * until that method has run. Helpers that dereference them, such as getFeTotal or
 * refreshMaxTotals, only work after it.
 */
public final class FeseEvaluationAddFragment extends Fragment {
   public static final int NONE = 0;

   public Student studentEvaluation;
   public Subject subjectEvaluation;
   public FragmentManager fm;
   public Toolbar toolbar;
   public EditText evaluationSubject;
   public EditText evaluationStudent;
   public EditText evaluationFe1;
   public EditText evaluationFe2;
   public EditText evaluationFe3;
   public EditText evaluationFe4;
   public EditText evaluationFe5;
   public EditText evaluationFe6;
   public EditText evaluationFe7;
   public EditText evaluationFe8;
   public EditText evaluationSe1;
   public EditText evaluationSe2;
   public EditText evaluationSe3;
   public TextView evaluationMaxFe1;
   public TextView evaluationMaxFe2;
   public TextView evaluationMaxFe3;
   public TextView evaluationMaxFe4;
   public TextView evaluationMaxFe5;
   public TextView evaluationMaxFe6;
   public TextView evaluationMaxFe7;
   public TextView evaluationMaxFe8;
   public TextView evaluationMaxSe1;
   public TextView evaluationMaxSe2;
   public TextView evaluationMaxSe3;
   public TextView evaluationFeMax;
   public TextView evaluationSeMax;
   public TextView evaluationFeSeMax;
   public LinearLayout evaluationFeCard;
   public LinearLayout evaluationSeCard;
   public Button addButton;
   /**
    * Upper bounds shown after the FE and SE totals in refreshMaxTotals; they start at 0 and
    * nothing in this class assigns them, so they read 0 unless set from outside.
    */
   public byte MaxFe;
   public byte MaxSe;
   /**
    * The eleven score inputs in display order, eight FE then three SE; ml holds the matching max
    * labels at the same indexes, so both lists keep the same length and order.
    */
   public List<EditText> eList;
   public List<TextView> ml;
   public View rootView;
   public Setting stdDivInfo;
   public Evaluation evaluationRecord;
   /**
    * Starts at 1; when it is 0, refreshMaxTotals shows fixed zeros instead of summing the inputs.
    */
   public byte mode = 1;

   /**
    * Static form of byteToText that ignores its fragment argument: String.valueOf yields "null"
    * only for a null reference, so null becomes an empty string and any other value its decimal
    * text, e.g. 7 becomes "7".
    */
   public static final String toByteText(FeseEvaluationAddFragment fragment, Byte value) {
      String text;
      if (String.valueOf(value).equals("null")) {
         text = "";
      } else {
         text = String.valueOf(value.byteValue());
      }
      return text;
   }

   /**
    * Static counterpart of byteToValue: a null Byte yields 0, otherwise its value widened to int,
    * so -5 stays -5.
    */
   public static final int toByteValue(FeseEvaluationAddFragment fragment, Byte value) {
      byte result;
      if (String.valueOf(value).equals("null")) {
         result = 0;
      } else {
         result = value;
      }
      return result;
   }

   /**
    * Writes each part's total against its maximum, e.g. FE inputs "10" and "12" with the rest
    * blank and MaxFe 40 give "22/40". The combined label adds the FE and SE totals. Totals are
    * re-read from the text fields on every call, so the labels match the inputs at the moment it
    * runs.
    */
   public static final void refreshMaxTotals(FeseEvaluationAddFragment fragment) {
      if (fragment.mode != 0) {
         fragment.evaluationFeMax.setText(fragment.getFeTotal() + "/" + (int) fragment.MaxFe);
         fragment.evaluationSeMax.setText(fragment.getSeTotal() + "/" + (int) fragment.MaxSe);
         int seTotal = fragment.getSeTotal();
         // Overall score is the sum of both parts out of 100
         fragment.evaluationFeSeMax.setText(fragment.getFeTotal() + seTotal + "/100");
      } else {
         fragment.evaluationFeMax.setText("0");
         fragment.evaluationSeMax.setText("0");
         fragment.evaluationFeSeMax.setText("0/100");
      }
      // Prints the current mode to standard output on every refresh.
      System.out.println("subno-->" + fragment.mode);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem menuItem) {
      // Help shows the FE/SE help text. The add item is consumed with no action. The save item
      // clicks the add button, so menu save and button save run the same listener. Any other id
      // returns false so other handlers can take it.
      int itemId = menuItem.getItemId();
      if (itemId == R.id.fragment_help) {
         AppUtils.showHelp(requireContext(), R.string.help_fese_add);
      } else if (itemId != R.id.fragment_add) {
         if (itemId != R.id.fragment_save) {
            return false;
         }
         addButton.performClick();
      }
      return true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Loads the subject and student lists for the current class setting
      Context context = requireContext();
      // Each of the two loads gets its own snackbar on the root view, handed to a
      // StudentListObserver together with the class setting, a fresh list fragment and this
      // fragment. The last constructor argument is 3 for subjects and 2 for students.
      String subjectMessage = getString(R.string.snackbar_add_subject);
      Snackbar subjectBar = AppUtils.showMessageBar(context, rootView, subjectMessage);
      SubjectListFragment subjectListFragment = new SubjectListFragment();
      Setting subjectSetting = AppUtils.getSetting(requireContext());
      // Subjects are requested by std, div and year without the semester. They are observed with
      // the view lifecycle owner, so nothing is delivered after the view is destroyed.
      new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(SubjectViewModel.class)
            .loadSubjects(subjectSetting.getStd(), subjectSetting.getDiv(), subjectSetting.getYear())
            .observe(getViewLifecycleOwner(),
                  new StudentListObserver(subjectBar, subjectSetting, subjectListFragment, this, 3));
      Context studentContext = requireContext();
      String studentMessage = getString(R.string.snackbar_add_student);
      Snackbar studentBar = AppUtils.showMessageBar(studentContext, rootView, studentMessage);
      StudentListFragment studentListFragment = new StudentListFragment();
      Setting studentSetting = AppUtils.getSetting(requireContext());
      // Semester 1 observes countRoll1Assigned and any other semester countRoll2Assigned, both for
      // the same std, div and year.
      StudentViewModel studentViewModel =
            (StudentViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(StudentViewModel.class);
      (studentSetting.getSem() == 1
            ? studentViewModel.countRoll1Assigned(studentSetting.getStd(), studentSetting.getDiv(), studentSetting.getYear())
            : studentViewModel.countRoll2Assigned(studentSetting.getStd(), studentSetting.getDiv(), studentSetting.getYear()))
            .observe(getViewLifecycleOwner(),
                  new StudentListObserver(studentBar, studentSetting, studentListFragment, this, 2));
   }

   /**
    * These accessors return whatever onCreateView bound, so they yield null before the view
    * exists.
    */
   public final EditText getFeInput1() {
      return evaluationFe1;
   }

   public final EditText getFeInput2() {
      return evaluationFe2;
   }

   public final EditText getFeInput3() {
      return evaluationFe3;
   }

   public final EditText getFeInput4() {
      return evaluationFe4;
   }

   public final EditText getFeInput5() {
      return evaluationFe5;
   }

   public final EditText getFeInput6() {
      return evaluationFe6;
   }

   public final EditText getFeInput7() {
      return evaluationFe7;
   }

   public final EditText getFeInput8() {
      return evaluationFe8;
   }

   public final EditText getSeInput1() {
      return evaluationSe1;
   }

   public final EditText getSeInput2() {
      return evaluationSe2;
   }

   public final EditText getSeInput3() {
      return evaluationSe3;
   }

   public final EditText getStudentInput() {
      return evaluationStudent;
   }

   public final EditText getSubjectInput() {
      return evaluationSubject;
   }

   /**
    * String.valueOf of a null Byte is "null", so a missing mark is shown as an empty field rather
    * than that word; a record with no fe3 leaves that input blank.
    */
   public final String byteToText(Byte text) {
      return String.valueOf(text).equals("null") ? "" : String.valueOf(text);
   }

   /**
    * Turns a parse result into a mark. A null from toByteOrNull counts as 0, so blank, non-numeric
    * or out-of-range text adds nothing to a total.
    */
   public final byte byteToValue(Byte fese) {
      byte value;
      if (String.valueOf(fese).equals("null")) {
         value = 0;
      } else {
         value = fese;
      }
      return value;
   }

   /**
    * Replaces whatever fills container_main with the given fragment under fragTag. commit
    * schedules the transaction rather than running it at once, and no back stack entry is added.
    */
   public final void showFragment(Fragment fragment, String fragTag) {
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.replace(R.id.container_main, fragment, fragTag);
      transaction.commit();
   }

   @Override
   public final void onStart() {
      // onStart runs each time the fragment becomes visible, so both pickers are rebuilt and
      // reloaded on every return. Students are filtered by std, div, sem and year, while subjects
      // use std, div and year only.
      super.onStart();
      SelectionPicker studentPicker = new SelectionPicker(requireContext(), getStudentInput(), this);
      byte std = stdDivInfo.getStd();
      byte div = stdDivInfo.getDiv();
      byte sem = stdDivInfo.getSem();
      studentPicker.loadStudents(std, div, sem, stdDivInfo.getYear());
      SelectionPicker subjectPicker = new SelectionPicker(requireContext(), getSubjectInput(), this);
      byte subjectStd = stdDivInfo.getStd();
      byte subjectDiv = stdDivInfo.getDiv();
      subjectPicker.loadSubjects(subjectStd, subjectDiv, stdDivInfo.getYear());
   }

   public final int getFeTotal() {
      // Sums the eight FE inputs in int arithmetic, so the byte parts cannot overflow. For example
      // "12", "", "abc" and "300" give 12 + 0 + 0 + 0 = 12, because 300 is outside the byte range
      // -128..127 and parses to null. Negative text such as "-5" parses and lowers the total.
      return byteToValue(StringsKt.toByteOrNull(getFeInput1().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput2().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput3().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput4().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput5().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput6().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput7().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getFeInput8().getText().toString()));
   }

   public final int getSeTotal() {
      // Same rule over the three SE inputs, e.g. "20", "15" and "" give 35.
      return byteToValue(StringsKt.toByteOrNull(getSeInput1().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getSeInput2().getText().toString()))
            + byteToValue(StringsKt.toByteOrNull(getSeInput3().getText().toString()));
   }

   @Override
   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Inflates add_menu, then drops the add and settings items from the toolbar's menu so
      // neither is offered on this screen. This relies on the toolbar field already set in
      // onCreateView.
      inflater.inflate(R.menu.add_menu, menu);
      toolbar.getMenu().removeItem(R.id.fragment_add);
      toolbar.getMenu().removeItem(R.id.action_settings);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Arguments are required. A non-null evaluation_object switches the form into update mode
      // below, and the student and subject entries preset those fields; any absent entry leaves
      // its field null.
      this.stdDivInfo = (Setting) requireArguments().getParcelable("std_div_evaluation_add_update");
      this.evaluationRecord = (Evaluation) requireArguments().getParcelable("evaluation_object");
      this.studentEvaluation = (Student) requireArguments().getParcelable("evaluation-student");
      this.subjectEvaluation = (Subject) requireArguments().getParcelable("evaluation-subject");

      View view = inflater.inflate(R.layout.activity_fese, container, false);
      this.rootView = view;

      // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
      setHasOptionsMenu(true);

      // The toolbar belongs to the activity, so the title and subtitle set here replace those of
      // the previous screen. The subtitle fills class_div_sem with std, div and sem.
      toolbar = (Toolbar) requireActivity().findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.title_fragment_Evaluation));
      String string = requireContext().getString(R.string.class_div_sem);
      String format = String.format(
            string,
            Arrays.copyOf(new Object[]{stdDivInfo.getStd(), stdDivInfo.getDiv(), stdDivInfo.getSem()}, 3));
      toolbar.setSubtitle(format);

      // Activity-level manager, so showFragment swaps the activity's main container.
      fm = requireActivity().getSupportFragmentManager();

      evaluationSubject = (EditText) view.findViewById(R.id.add_evaluation_fese_subject);
      evaluationStudent = (EditText) view.findViewById(R.id.add_evaluation_fese_student);
      evaluationFe1 = (EditText) view.findViewById(R.id.add_evaluation_fe_i);
      evaluationFe2 = (EditText) view.findViewById(R.id.add_evaluation_fe_ii);
      evaluationFe3 = (EditText) view.findViewById(R.id.add_evaluation_fe_iii);
      evaluationFe4 = (EditText) view.findViewById(R.id.add_evaluation_fe_iv);
      evaluationFe5 = (EditText) view.findViewById(R.id.add_evaluation_fe_v);
      evaluationFe6 = (EditText) view.findViewById(R.id.add_evaluation_fe_vi);
      evaluationFe7 = (EditText) view.findViewById(R.id.add_evaluation_fe_vii);
      evaluationFe8 = (EditText) view.findViewById(R.id.add_evaluation_fe_viii);
      evaluationSe1 = (EditText) view.findViewById(R.id.add_evaluation_se_i);
      evaluationSe2 = (EditText) view.findViewById(R.id.add_evaluation_se_ii);
      evaluationSe3 = (EditText) view.findViewById(R.id.add_evaluation_se_iii);
      evaluationMaxFe1 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_i);
      evaluationMaxFe2 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_ii);
      evaluationMaxFe3 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_iii);
      evaluationMaxFe4 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_iv);
      evaluationMaxFe5 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_v);
      evaluationMaxFe6 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_vi);
      evaluationMaxFe7 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_vii);
      evaluationMaxFe8 = (TextView) view.findViewById(R.id.add_evaluation_fe_max_viii);
      evaluationMaxSe1 = (TextView) view.findViewById(R.id.add_evaluation_se_max_i);
      evaluationMaxSe2 = (TextView) view.findViewById(R.id.add_evaluation_se_max_ii);
      evaluationMaxSe3 = (TextView) view.findViewById(R.id.add_evaluation_se_max_iii);
      evaluationFeMax = (TextView) view.findViewById(R.id.add_evaluation_fe_max);
      evaluationSeMax = (TextView) view.findViewById(R.id.add_evaluation_se_max);
      evaluationFeSeMax = (TextView) view.findViewById(R.id.add_evaluation_fese_max);
      evaluationFeCard = (LinearLayout) view.findViewById(R.id.add_evaluation_fese_fe_card);
      evaluationSeCard = (LinearLayout) view.findViewById(R.id.add_evaluation_fese_se_card);
      // The ok, clear and cancel buttons come from the included three-button row. Clear gets
      // ToolbarActionListener code 0 and cancel code 1. Ok gets code 2 further down, after update
      // mode may have relabelled it.
      View threeButtons = view.findViewById(R.id.fese_items_three_buttons);
      addButton = (Button) threeButtons.findViewById(R.id.items_three_buttons_ok);
      Button button = (Button) threeButtons.findViewById(R.id.items_three_buttons_clear);
      Button button2 = (Button) threeButtons.findViewById(R.id.items_three_buttons_cancel);
      button.setOnClickListener(new ToolbarActionListener(this, 0));
      button2.setOnClickListener(new ToolbarActionListener(this, 1));
      // 8 is View.GONE, so both mark cards start removed from the layout.
      evaluationFeCard.setVisibility(8);
      evaluationSeCard.setVisibility(8);

      // Editing an existing evaluation: fill the form and lock student and subject
      if (evaluationRecord != null) {
         // The subject picker is limited to the record's subject id, and the subject field's tag
         // stores that id as a String.
         SelectionPicker selectionPicker = new SelectionPicker(requireContext(), getSubjectInput(), this);
         byte std = stdDivInfo.getStd();
         byte div = stdDivInfo.getDiv();
         byte subjectId = evaluationRecord.getSubjectId();
         selectionPicker.loadSubjectsFiltered(stdDivInfo.getYear(), std, div, subjectId);
         getSubjectInput().setTag(String.valueOf(evaluationRecord.getSubjectId()));

         // Loads only the record's student by id and keeps that id as the student field's tag.
         selectionPicker = new SelectionPicker(requireContext(), getStudentInput(), this);
         selectionPicker.loadStudentById(evaluationRecord.getStudentId());
         getStudentInput().setTag(evaluationRecord.getStudentId());

         // Each stored mark goes through byteToText, so unset marks show as empty fields and count
         // as 0 in the totals.
         getFeInput1().setText(byteToText(evaluationRecord.getFe1()));
         getFeInput2().setText(byteToText(evaluationRecord.getFe2()));
         getFeInput3().setText(byteToText(evaluationRecord.getFe3()));
         getFeInput4().setText(byteToText(evaluationRecord.getFe4()));
         getFeInput5().setText(byteToText(evaluationRecord.getFe5()));
         getFeInput6().setText(byteToText(evaluationRecord.getFe6()));
         getFeInput7().setText(byteToText(evaluationRecord.getFe7()));
         getFeInput8().setText(byteToText(evaluationRecord.getFe8()));

         getSeInput1().setText(byteToText(evaluationRecord.getSe1()));
         getSeInput2().setText(byteToText(evaluationRecord.getSe2()));
         getSeInput3().setText(byteToText(evaluationRecord.getSe3()));

         // Student and subject become read-only, so an update keeps the record's student and
         // subject. The button is relabelled for updating.
         getStudentInput().setEnabled(false);
         getSubjectInput().setEnabled(false);
         addButton.setText(getString(R.string.update_bottom_buttom));
      }
      // Set after the update branch so the same save listener serves both add and update modes.
      addButton.setOnClickListener(new ToolbarActionListener(this, 2));
      // Order must match ml below: index 0 to 7 are FE1 to FE8 and 8 to 10 are SE1 to SE3.
      eList = CollectionsKt.listOf(new EditText[]{
            getFeInput1(),
            getFeInput2(),
            getFeInput3(),
            getFeInput4(),
            getFeInput5(),
            getFeInput6(),
            getFeInput7(),
            getFeInput8(),
            getSeInput1(),
            getSeInput2(),
            getSeInput3()
      });
      ml = CollectionsKt.listOf(new TextView[]{
            evaluationMaxFe1,
            evaluationMaxFe2,
            evaluationMaxFe3,
            evaluationMaxFe4,
            evaluationMaxFe5,
            evaluationMaxFe6,
            evaluationMaxFe7,
            evaluationMaxFe8,
            evaluationMaxSe1,
            evaluationMaxSe2,
            evaluationMaxSe3
      });

      // The subject watcher uses code 0 and every score input uses code 1 of the same
      // GradeInputWatcher class. The subject watcher is attached after update-mode prefilling, so
      // that text does not fire it, but the preset subject text below does.
      getSubjectInput().addTextChangedListener(new GradeInputWatcher(this, 0));

      // A preset student fills the name and id tag and locks the field. It runs after update mode,
      // so its tag wins over any tag set there.
      if (studentEvaluation != null) {
         getStudentInput().setText(studentEvaluation.getName());
         getStudentInput().setTag(studentEvaluation.getId());
         getStudentInput().setEnabled(false);
      }

      if (subjectEvaluation != null) {
         Subject subject = subjectEvaluation;
         // Here the tag is the subject code as a Byte, while update mode stores the subject id as
         // a String.
         getSubjectInput().setTag(subject != null ? Byte.valueOf(subject.getSubjectCode()) : null);
         Subject subject2 = subjectEvaluation;
         getSubjectInput().setText(subject2 != null ? subject2.getSubjectRegular() : null);
         getSubjectInput().setEnabled(false);
      }

      // Score watchers are attached last, so the marks prefilled in update mode do not trigger
      // them; only later edits do.
      for (EditText inputList : eList) {
         inputList.addTextChangedListener(new GradeInputWatcher(this, 1));
      }

      return view;
   }
}
