/*
 * Fragment form that adds or edits one student's attendance for the twelve months of a year, June
 * to May. onCreateView reads the class selection, an optional existing row and an optional student
 * id from the arguments, binds the fields and hands the month fields to an observer of the year's
 * working days. onViewCreated observes a student count and a working-day count, each with a
 * prepared snackbar. onStart runs once per inflated view: it loads the class's students and picks
 * edit, preset-student or new-row mode. The attendance and isUpdate fields carry that mode to the
 * button listeners, and the student field's tag carries the chosen student id to the text watcher.
 */
package app.attendance;

// Live copy of app/attendance/AddUpdatePresentyFragment.java (left out of the build: onStart set Fragment's hidden mCalled field (this.g0 = true) in place of super.onStart()), tokens mended.

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a3_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.b2_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;
import kotlin.collections.CollectionsKt;
import app.text.Formatter;
import app.listener.PresentyAddDialogListener;
import app.model.Attendance;
import app.model.Setting;
import app.picker.SelectionPicker;
import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.util.AppUtils;
import app.workingday.WorkingDaysViewModel;

public final class AddUpdatePresentyFragment extends Fragment {

    public static final int FLAGS;

    public Toolbar toolbar;

    /**
     * Row being edited or created: null until onCreateView reads "presenty_object" or onStart
     * creates an empty one; fillForm does nothing while it is null.
     */
    public Attendance attendance;

    /**
     * Optional "student_id" argument; when set and no row was passed, onStart locks the student
     * field to this id.
     */
    public String studentIdArg;

    /**
     * Student picker field; its tag, not its text, holds the chosen student id, which the a3_2
     * watcher reads.
     */
    public EditText studentId;

    /**
     * Month fields, June first; onCreateView collects them in June-to-May order.
     */
    public EditText jun;

    public EditText jul;

    public EditText aug;

    public EditText sep;

    public EditText oct;

    public EditText nov;

    public EditText dec;

    public EditText jan;

    public EditText feb;

    public EditText mar;

    public EditText apr;

    public EditText may;

    public LinearLayout monthContainer;

    /**
     * Confirm button of the three-button bar; fillForm relabels it for update and the toolbar save
     * item clicks it.
     */
    public Button addButton;

    /**
     * Class selection from the required "std_div_presenty_add_update" argument; read through
     * getSelection.
     */
    public Setting selection;

    /**
     * TRUE when fillForm loads a passed row, FALSE when onStart starts a new Attendance; null
     * before onStart decides.
     */
    public Boolean isUpdate;

    /**
     * View inflated by the latest onCreateView; onStart compares it with startedView.
     */
    public View rootView;

    /**
     * Built in onCreateView; onStart reads the preset student's row through it and the a3_2
     * watcher reads the tagged student's row through it.
     */
    public AttendanceViewModel attendanceViewModel;

    public FragmentManager fragmentManager;

    /**
     * The rootView that onStart last set up, so its listeners are added once per inflated view.
     */
    private View startedView;

    static {
        FLAGS = 0;
    }

    /**
     * Text for a month field: the Double's toString, e.g. 22.0 gives "22.0", and null gives an
     * empty field.
     */
    public final CharSequence formatValue(Double d3) {
        if (d3 != null) {
            String string = d3.toString();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Returns the student field, or throws the uninitialized-property exception naming "studentId"
     * when called before onCreateView bound it.
     */
    public final EditText getStudentIdField() {
        EditText editText = this.studentId;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentId");
        throw null;
    }

    /**
     * Puts the passed row into the form for editing. The student field is disabled and tagged with
     * the row's id, so the a3_2 watcher, which returns early on a disabled field, never observes
     * that student's row. Each month value is written through formatValue, then the button label
     * and isUpdate switch to update mode.
     */
    public final void fillForm() {
        if (this.attendance == null) {
            return;
        }
        getStudentIdField().setEnabled(false);
        Attendance attendance = this.attendance;
        Intrinsics.checkNotNull(attendance);
        new SelectionPicker(requireContext(), getStudentIdField(), this).loadStudentById(attendance.getId());
        getStudentIdField().setTag(attendance.getId());
        EditText editText = this.jun;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jun");
            throw null;
        }
        editText.setText(formatValue(attendance.getJun()));
        EditText editText2 = this.jul;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jul");
            throw null;
        }
        editText2.setText(formatValue(attendance.getJul()));
        EditText editText3 = this.aug;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aug");
            throw null;
        }
        editText3.setText(formatValue(attendance.getAug()));
        EditText editText4 = this.sep;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sep");
            throw null;
        }
        editText4.setText(formatValue(attendance.getSep()));
        EditText editText5 = this.oct;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oct");
            throw null;
        }
        editText5.setText(formatValue(attendance.getOct()));
        EditText editText6 = this.nov;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nov");
            throw null;
        }
        editText6.setText(formatValue(attendance.getNov()));
        EditText editText7 = this.dec;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dec");
            throw null;
        }
        editText7.setText(formatValue(attendance.getDec()));
        EditText editText8 = this.jan;
        if (editText8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jan");
            throw null;
        }
        editText8.setText(formatValue(attendance.getJan()));
        EditText editText9 = this.feb;
        if (editText9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feb");
            throw null;
        }
        editText9.setText(formatValue(attendance.getFeb()));
        EditText editText10 = this.mar;
        if (editText10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mar");
            throw null;
        }
        editText10.setText(formatValue(attendance.getMar()));
        EditText editText11 = this.apr;
        if (editText11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apr");
            throw null;
        }
        editText11.setText(formatValue(attendance.getApr()));
        EditText editText12 = this.may;
        if (editText12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("may");
            throw null;
        }
        editText12.setText(formatValue(attendance.getMay()));
        Button button2 = this.addButton;
        if (button2 != null) {
            button2.setText(getString(R.string.update_bottom_buttom));
            this.isUpdate = Boolean.TRUE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addButton");
            throw null;
        }
    }

    /**
     * Decides the form's mode: a passed row is edited, a passed student id gets a new row for that
     * student, otherwise a blank new row is started; then the student watcher and the confirm
     * listener are attached.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every start, but this setup must run once per created view: returning
        // from the background would otherwise add a second watcher and listener, while a recreated
        // view, with a new rootView, is set up again.
        if (this.startedView == this.rootView) {
            return;
        }
        this.startedView = this.rootView;
        SelectionPicker selectionPicker = new SelectionPicker(requireContext(), getStudentIdField(), this);
        // Fills the picker with the students of the selected class; std, div, sem and year come
        // from the required argument.
        selectionPicker.loadStudents(getSelection().getStd(), getSelection().getDiv(), getSelection().getSem(), getSelection().getYear());
        if (this.attendance != null) {
            fillForm();
        } else {
            String studentIdArg = this.studentIdArg;
            if (studentIdArg != null) {
                AttendanceViewModel viewModel = this.attendanceViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                    throw null;
                }
                // Observes the stored row of the preset student; CurrentChangeHandler kind 0
                // receives it.
                LiveData observeAttendance = viewModel.observeAttendance(studentIdArg);
                LifecycleOwner owner = getViewLifecycleOwner();
                CurrentChangeHandler changeHandler = new CurrentChangeHandler(this, 0);
                observeAttendance.observe(owner, new CallbackWrapper(0, changeHandler));
                // If attendance is still null here, the preset id is locked into the field and
                // kept as its tag, and a new row is started for that student; the disabled field
                // also makes the a3_2 watcher return early.
                if (this.attendance == null) {
                    getStudentIdField().setEnabled(false);
                    getStudentIdField().setTag(this.studentIdArg);
                    String selectionId = this.studentIdArg;
                    Intrinsics.checkNotNull(selectionId);
                    selectionPicker.loadStudentById(selectionId);
                    this.attendance = new Attendance();
                    this.isUpdate = Boolean.FALSE;
                }
            } else {
                // No row and no student id: a blank row, with the student picked in the enabled
                // field.
                this.attendance = new Attendance();
                this.isUpdate = Boolean.FALSE;
            }
        }
        // Kind 2 reaches a3_2's default branch: after each text change, while the field is enabled
        // and tagged, it observes the tagged student's row, and CurrentChangeHandler kind 1
        // handles the result.
        getStudentIdField().addTextChangedListener(new a3_2(this, 2));
        Button button2 = this.addButton;
        if (button2 != null) {
            // ClearMonthsClickListener kind 2 handles confirm; clear and cancel got kinds 0 and 1
            // in onCreateView.
            button2.setOnClickListener(new ClearMonthsClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addButton");
            throw null;
        }
    }

    /**
     * Inflates add_menu, then removes the add and settings items from the activity toolbar's menu;
     * onOptionsItemSelected handles help and save.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Formatter.inflateChecked(menu, "menu", menuInflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.getMenu().removeItem(R.id.fragment_add);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.getMenu().removeItem(R.id.action_settings);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    /**
     * Reads the arguments, binds the views and starts the observers. The
     * "std_div_presenty_add_update" Setting is required, so a missing one fails the not-null
     * check; "presenty_object" and "student_id" may be absent and then stay null.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Parcelable parcelable = requireArguments().getParcelable("std_div_presenty_add_update");
        Intrinsics.checkNotNull(parcelable);
        this.selection = (Setting) parcelable;
        this.attendance = (Attendance) requireArguments().getParcelable("presenty_object");
        this.studentIdArg = requireArguments().getString("student_id", null);
        View inflate = layoutInflater.inflate(R.layout.activity_add_update_presenty, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        this.rootView = inflate;
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        this.toolbar = toolbar;
        toolbar.setTitle(getString(R.string.title_fragment_presenty));
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        String string = requireContext().getString(R.string.subtitle_fragment_student);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ubtitle_fragment_student)");
        // Subtitle from the subtitle_fragment_student template, with std and div, each boxed as a
        // Byte, as its two arguments.
        String format = String.format(string, Arrays.copyOf(new Object[]{Byte.valueOf(getSelection().getStd()), Byte.valueOf(getSelection().getDiv())}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        toolbar2.setSubtitle(format);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        // Made by the factory directly rather than fetched from a ViewModelProvider, so each
        // onCreateView gets a new instance instead of a retained one.
        this.attendanceViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(AttendanceViewModel.class);
        View findViewById2 = inflate.findViewById(R.id.presenty_student_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.presenty_student_id)");
        this.studentId = (EditText) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.presenty_jun);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.presenty_jun)");
        this.jun = (EditText) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.presenty_jul);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.presenty_jul)");
        this.jul = (EditText) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.presenty_aug);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.presenty_aug)");
        this.aug = (EditText) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.presenty_sep);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.presenty_sep)");
        this.sep = (EditText) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.presenty_oct);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.presenty_oct)");
        this.oct = (EditText) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.presenty_nov);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.presenty_nov)");
        this.nov = (EditText) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.presenty_dec);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.presenty_dec)");
        this.dec = (EditText) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.presenty_jan);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.presenty_jan)");
        this.jan = (EditText) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.presenty_feb);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.presenty_feb)");
        this.feb = (EditText) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.presenty_mar);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.presenty_mar)");
        this.mar = (EditText) findViewById12;
        View findViewById13 = inflate.findViewById(R.id.presenty_apr);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.presenty_apr)");
        this.apr = (EditText) findViewById13;
        View findViewById14 = inflate.findViewById(R.id.presenty_may);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.presenty_may)");
        this.may = (EditText) findViewById14;
        View findViewById15 = inflate.findViewById(R.id.presenty_container_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.presenty_container_ll)");
        this.monthContainer = (LinearLayout) findViewById15;
        EditText editText = this.jun;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jun");
            throw null;
        }
        EditText editText2 = this.jul;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jul");
            throw null;
        }
        EditText editText3 = this.aug;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aug");
            throw null;
        }
        EditText editText4 = this.sep;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sep");
            throw null;
        }
        EditText editText5 = this.oct;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oct");
            throw null;
        }
        EditText editText6 = this.nov;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nov");
            throw null;
        }
        EditText editText7 = this.dec;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dec");
            throw null;
        }
        EditText editText8 = this.jan;
        if (editText8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jan");
            throw null;
        }
        EditText editText9 = this.feb;
        if (editText9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feb");
            throw null;
        }
        EditText editText10 = this.mar;
        if (editText10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mar");
            throw null;
        }
        EditText editText11 = this.apr;
        if (editText11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apr");
            throw null;
        }
        EditText editText12 = this.may;
        if (editText12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("may");
            throw null;
        }
        // The month fields go in June-to-May order, with this fragment, to DispatchingObserver
        // kind 1, which receives the year's working-day rows.
        ArrayList listOf = CollectionsKt.arrayListOf(new EditText[]{editText, editText2, editText3, editText4, editText5, editText6,
                editText7, editText8, editText9, editText10, editText11, editText12});
        // The key is "year" plus the selection's year cut to int, e.g. a year of 12 gives
        // "year12".
        new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(WorkingDaysViewModel.class)
                .getWorkingDaysByYear("year" + (int) getSelection().getYear())
                .observe(getViewLifecycleOwner(), new DispatchingObserver(1, listOf, this));
        // Confirm, clear and cancel come from the included three-button bar; the confirm button's
        // listener is attached later, in onStart.
        View threeButtons = inflate.findViewById(R.id.presenty_items_three_buttons);
        View okButton = threeButtons.findViewById(R.id.items_three_buttons_ok);
        Intrinsics.checkNotNullExpressionValue(okButton, "threeButtons.findViewByI\u2026d.items_three_buttons_ok)");
        this.addButton = (Button) okButton;
        Button button3 = (Button) threeButtons.findViewById(R.id.items_three_buttons_clear);
        Button button4 = (Button) threeButtons.findViewById(R.id.items_three_buttons_cancel);
        button3.setOnClickListener(new ClearMonthsClickListener(this, 0));
        button4.setOnClickListener(new ClearMonthsClickListener(this, 1));
        LinearLayout linearLayout = this.monthContainer;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthContainer");
            throw null;
        }
        int childCount = linearLayout.getChildCount();
        LinearLayout linearLayout2 = this.monthContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthContainer");
            throw null;
        }
        // Staggered entry animation for each month card
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = linearLayout2.getChildAt(i3);
            // Kind 3 fades each card in while it grows from 90 % scale; its start delay is i * 200
            // / childCount ms and its duration 600 ms. For example, with 12 cards the seventh (i =
            // 6) starts at 100 ms and the last at 183 ms, so every card starts within the first
            // 200 ms.
            b2_2 animation = new b2_2(i3, 200, childCount, 3);
            Intrinsics.checkNotNullExpressionValue(childAt, "card");
            animation.b(childAt);
        }
        ((FloatingActionButton) requireActivity().findViewById(R.id.activity_fab)).hide();
        return inflate;
    }

    /**
     * Class selection from the arguments; before onCreateView sets it, the call throws with the
     * name "yssds".
     */
    public final Setting getSelection() {
        Setting setting = this.selection;
        if (setting != null) {
            return setting;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yssds");
        throw null;
    }

    /**
     * Help shows the attendance help text, the add item is consumed with no action, and save
     * clicks the confirm button so both paths run its listener; any other item returns false so it
     * is handled elsewhere.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_attendance_add);
            return true;
        } else if (itemId == R.id.fragment_add) {
            return true;
        } else {
            if (itemId == R.id.fragment_save) {
                Button button = this.addButton;
                if (button != null) {
                    button.performClick();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                throw null;
            }
            return false;
        }
    }

    /**
     * Starts two observers, each holding a prepared snackbar: one counts students, the other
     * counts the year's working days.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        View view2 = this.rootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        String studentMessage = getString(R.string.snackbar_add_student);
        Intrinsics.checkNotNullExpressionValue(studentMessage, "getString(R.string.snackbar_add_student)");
        Snackbar overridePendingTransition = AppUtils.makeSnackbar(context, view2, studentMessage);
        StudentListFragment showErrorNotification = new StudentListFragment();
        // The student count uses the app-wide settings from AppUtils.getSettings, not the
        // selection argument that the title and the working-day lookups use.
        Setting settings = AppUtils.getSettings(requireContext());
        StudentViewModel getStudentCount = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(StudentViewModel.class);
        // Semester 1 counts through observeAllStdsCountWithFilter, and any other semester through
        // the high-std variant.
        LiveData observeAllStdsCountWithFilter = settings.getSem() == 1
                ? getStudentCount.observeAllStdsCountWithFilter(settings.getStd(), settings.getDiv(), settings.getYear())
                : getStudentCount.observeHighStdAllStdsCountWithFilter(settings.getStd(), settings.getDiv(), settings.getYear());
        LifecycleOwner renderer = getViewLifecycleOwner();
        // PresentyLoadLambda kind 0 gets the add-student snackbar, the settings, a new
        // StudentListFragment and this fragment; MenuActionListener kind 0 opens a
        // StudentListFragment with a Setting as its "yssds" argument.
        PresentyLoadLambda loadLambda = new PresentyLoadLambda(overridePendingTransition, settings, showErrorNotification, this, 0);
        observeAllStdsCountWithFilter.observe(renderer, new CallbackWrapper(0, loadLambda));
        Context context2 = requireContext();
        View view3 = this.rootView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        String presentyMessage = getString(R.string.snackbar_add_presenty);
        Intrinsics.checkNotNullExpressionValue(presentyMessage, "getString(R.string.snackbar_add_presenty)");
        Snackbar makeSnackbar = AppUtils.makeSnackbar(context2, view3, presentyMessage);
        // Counts working days under the same "year" plus int key as in onCreateView;
        // PresentyAddDialogListener kind 3 receives the count along with the add-attendance
        // snackbar.
        LiveData countByYear = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(WorkingDaysViewModel.class)
                .countByYear("year" + (int) getSelection().getYear());
        LifecycleOwner owner = getViewLifecycleOwner();
        PresentyAddDialogListener dialogListener = new PresentyAddDialogListener(3, makeSnackbar, this);
        countByYear.observe(owner, new CallbackWrapper(0, dialogListener));
    }
}
