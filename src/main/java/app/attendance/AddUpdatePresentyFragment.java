/*
 * Runs a form for entering or updating one student's attendance for twelve months, June through
 * May, within the class selection passed in its arguments. v() reads that selection, an optional
 * existing Attendance and an optional student id from P(), inflates the layout, binds the toolbar
 * and every field, and registers the twelve month fields with an observer of the selected year's
 * working days. q() fills the student picker and then picks a mode: update when a record was
 * passed (fillForm), otherwise a blank record in add mode, tied to the passed student id when
 * there is one. F() registers observers on student and working-day counts that drive two prompting
 * snackbars. The views and the selection are stored only in v(), so the accessors and null checks
 * elsewhere throw when v() has not yet run.
 */
package app.attendance;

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
import androidx.fragment.app.i1_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.b2_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.checks.NullChecks;
import app.clicks.DialogControllerImpl;
import app.evaluation.DbUtil;
import app.format.Formatter;
import app.listener.PresentyAddDialogListener;
import app.model.Attendance;
import app.model.Setting;
import app.picker.SelectionPicker;
import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.util.AppUtils;
import app.workingday.WorkingDaysViewModel;

public final class AddUpdatePresentyFragment extends t_2 {

    public static final int FLAGS;

    public Toolbar toolbar;

    /**
     * Record shown by the form; it comes from the "presenty_object" argument, or q() creates a
     * blank one, and a non-null value when q() runs selects update mode through fillForm.
     */
    public Attendance attendance;

    /**
     * Value of the "student_id" argument, or null; it is used only when no record was passed, to
     * lock the picker to that student.
     */
    public String studentIdArg;

    public EditText studentId;

    /**
     * The twelve month fields, June through May, are found in v() in this order and handed in the
     * same order to the working-days observer.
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

    /**
     * Parent of the month cards; v() animates its children one by one.
     */
    public LinearLayout monthContainer;

    /**
     * Ok button of the three-button row; fillForm relabels it for updating, q() sets its click
     * listener, and the save menu item in A() clicks it.
     */
    public Button addButton;

    /**
     * Class selection (standard, division, semester, year) read in v(); it is a required argument,
     * so v() fails at checkNotNull when it is absent.
     */
    public Setting selection;

    /**
     * Null until a mode is chosen, TRUE after fillForm and FALSE when q() creates a blank record.
     */
    public Boolean isUpdate;

    public View rootView;

    public AttendanceViewModel attendanceViewModel;

    public p0_2 fragmentManager;

    static {
        FLAGS = 0;
    }

    /**
     * Turns a month value into text with Double.toString, so 22.0 shows as "22.0"; a null value
     * gives an empty string, leaving the field blank for an unset month.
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
     * Either throwUninitialized or the throw null after it ends in an exception when v() has not
     * stored the field, so this accessor never returns null.
     */
    public final EditText getStudentIdField() {
        EditText editText = this.studentId;
        if (editText != null) {
            return editText;
        }
        NullChecks.throwUninitialized("studentId");
        throw null;
    }

    /**
     * Copies an existing record into the form: it locks the student field, has SelectionPicker
     * load that student, keeps the id in the field's tag, writes each month through formatValue
     * and relabels the add button; it does nothing when there is no record.
     */
    public final void fillForm() {
        if (this.attendance == null) {
            return;
        }
        // The student of an existing record cannot be changed here; the id is kept in the field's
        // tag, set two lines below.
        getStudentIdField().setEnabled(false);
        Attendance attendance = this.attendance;
        NullChecks.checkNotNull(attendance);
        new SelectionPicker(Q(), getStudentIdField(), this).loadStudent(attendance.getId());
        getStudentIdField().setTag(attendance.getId());
        EditText editText = this.jun;
        if (editText == null) {
            NullChecks.throwUninitialized("jun");
            throw null;
        }
        editText.setText(formatValue(attendance.getJun()));
        EditText editText2 = this.jul;
        if (editText2 == null) {
            NullChecks.throwUninitialized("jul");
            throw null;
        }
        editText2.setText(formatValue(attendance.getJul()));
        EditText editText3 = this.aug;
        if (editText3 == null) {
            NullChecks.throwUninitialized("aug");
            throw null;
        }
        editText3.setText(formatValue(attendance.getAug()));
        EditText editText4 = this.sep;
        if (editText4 == null) {
            NullChecks.throwUninitialized("sep");
            throw null;
        }
        editText4.setText(formatValue(attendance.getSep()));
        EditText editText5 = this.oct;
        if (editText5 == null) {
            NullChecks.throwUninitialized("oct");
            throw null;
        }
        editText5.setText(formatValue(attendance.getOct()));
        EditText editText6 = this.nov;
        if (editText6 == null) {
            NullChecks.throwUninitialized("nov");
            throw null;
        }
        editText6.setText(formatValue(attendance.getNov()));
        EditText editText7 = this.dec;
        if (editText7 == null) {
            NullChecks.throwUninitialized("dec");
            throw null;
        }
        editText7.setText(formatValue(attendance.getDec()));
        EditText editText8 = this.jan;
        if (editText8 == null) {
            NullChecks.throwUninitialized("jan");
            throw null;
        }
        editText8.setText(formatValue(attendance.getJan()));
        EditText editText9 = this.feb;
        if (editText9 == null) {
            NullChecks.throwUninitialized("feb");
            throw null;
        }
        editText9.setText(formatValue(attendance.getFeb()));
        EditText editText10 = this.mar;
        if (editText10 == null) {
            NullChecks.throwUninitialized("mar");
            throw null;
        }
        editText10.setText(formatValue(attendance.getMar()));
        EditText editText11 = this.apr;
        if (editText11 == null) {
            NullChecks.throwUninitialized("apr");
            throw null;
        }
        editText11.setText(formatValue(attendance.getApr()));
        EditText editText12 = this.may;
        if (editText12 == null) {
            NullChecks.throwUninitialized("may");
            throw null;
        }
        editText12.setText(formatValue(attendance.getMay()));
        // Marking update mode together with the relabel keeps the button text and isUpdate in
        // step.
        Button button2 = this.addButton;
        if (button2 != null) {
            button2.setText(n(R.string.update_bottom_buttom));
            this.isUpdate = Boolean.TRUE;
        } else {
            NullChecks.throwUninitialized("addButton");
            throw null;
        }
    }

    /**
     * Fills the picker with students of the selected standard, division, semester and year, then
     * chooses among three cases: a passed record goes to fillForm; a passed student id alone is
     * observed through the view model with CurrentChangeHandler; with neither, a blank record
     * starts in add mode. Every path ends by attaching the text watcher and the add button's
     * listener.
     */
    @Override
    public final void q() {
        this.g0 = true;
        SelectionPicker selectionPicker = new SelectionPicker(Q(), getStudentIdField(), this);
        selectionPicker.fillStudents(getSelection().getStd(), getSelection().getDiv(), getSelection().getSem(), getSelection().getYear());
        if (this.attendance != null) {
            fillForm();
        } else {
            String studentIdArg = this.studentIdArg;
            if (studentIdArg != null) {
                AttendanceViewModel viewModel = this.attendanceViewModel;
                if (viewModel == null) {
                    NullChecks.throwUninitialized("attendanceViewModel");
                    throw null;
                }
                // The record for the passed id is observed with o() as owner, and
                // CurrentChangeHandler kind 0 receives each delivered value.
                b0_2 observeAttendance = viewModel.observeAttendance(studentIdArg);
                i1_2 owner = o();
                CurrentChangeHandler changeHandler = new CurrentChangeHandler(this, 0);
                observeAttendance.d(owner, new CallbackWrapper(0, changeHandler));
                // When no record has been set by this point, the form falls back to add mode for
                // the passed id: the field is locked, its tag holds that id and the picker loads
                // that student.
                if (this.attendance == null) {
                    getStudentIdField().setEnabled(false);
                    getStudentIdField().setTag(this.studentIdArg);
                    String selectionId = this.studentIdArg;
                    NullChecks.checkNotNull(selectionId);
                    selectionPicker.loadStudent(selectionId);
                    // Same blank record as the no-argument branch below, so both add-mode paths
                    // start from identical values.
                    this.attendance = new Attendance(null, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
                    this.isUpdate = Boolean.FALSE;
                }
            } else {
                this.attendance = new Attendance(null, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
                this.isUpdate = Boolean.FALSE;
            }
        }
        // Attached after the mode is chosen and in every branch; ClearMonthsClickListener kind 2
        // on the add button is the one that the save menu item reaches through performClick.
        getStudentIdField().addTextChangedListener(new a3_2(this, 2));
        Button button2 = this.addButton;
        if (button2 != null) {
            button2.setOnClickListener(new ClearMonthsClickListener(this, 2));
        } else {
            NullChecks.throwUninitialized("addButton");
            throw null;
        }
    }

    /**
     * Inflates add_menu through Formatter.inflateChecked, then removes the add and settings items
     * from the toolbar's menu so neither is offered while this form is shown.
     */
    @Override
    public final void u(Menu menu, MenuInflater menuInflater) {
        Formatter.inflateChecked(menu, "menu", menuInflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        toolbar.getMenu().removeItem(R.IdResources.fragment_add);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.getMenu().removeItem(R.IdResources.action_settings);
        } else {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
    }

    /**
     * Reads the arguments, inflates the layout and stores every view before anything else uses
     * them; later steps here and in q() and F() go through accessors that throw if these
     * assignments were skipped.
     */
    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParam(layoutInflater, "inflater");
        // Only the selection is required: "presenty_object" and "student_id" may be absent, which
        // leaves attendance and studentIdArg null and sends q() into add mode.
        Parcelable parcelable = P().getParcelable("std_div_presenty_add_update");
        NullChecks.checkNotNull(parcelable);
        this.selection = (Setting) parcelable;
        this.attendance = (Attendance) P().getParcelable("presenty_object");
        this.studentIdArg = P().getString("student_id", null);
        View inflate = layoutInflater.inflate(R.layout.activity_add_update_presenty, viewGroup, false);
        NullChecks.checkNotNullExpressionValue(inflate, "view");
        this.rootView = inflate;
        U();
        View findViewById = O().findViewById(R.IdResources.toolbar);
        NullChecks.checkNotNullExpressionValue(findViewById, "requireActivity().findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        this.toolbar = toolbar;
        toolbar.setTitle(n(R.string.title_fragment_presenty));
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        String string = Q().getString(R.string.subtitle_fragment_student);
        NullChecks.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ubtitle_fragment_student)");
        // The subtitle resource is formatted with two arguments, standard then division, each
        // boxed as a Byte.
        String format = String.format(string, Arrays.copyOf(new Object[]{Byte.valueOf(getSelection().getStd()), Byte.valueOf(getSelection().getDiv())}, 2));
        NullChecks.checkNotNullExpressionValue(format, "format(format, *args)");
        toolbar2.setSubtitle(format);
        p0_2 supportFragmentManager = O().getSupportFragmentManager();
        NullChecks.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        this.attendanceViewModel = (AttendanceViewModel) new v0_2(new Application()).o(AttendanceViewModel.class);
        View findViewById2 = inflate.findViewById(R.IdResources.presenty_student_id);
        NullChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.presenty_student_id)");
        this.studentId = (EditText) findViewById2;
        View findViewById3 = inflate.findViewById(R.IdResources.presenty_jun);
        NullChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.presenty_jun)");
        this.jun = (EditText) findViewById3;
        View findViewById4 = inflate.findViewById(R.IdResources.presenty_jul);
        NullChecks.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.presenty_jul)");
        this.jul = (EditText) findViewById4;
        View findViewById5 = inflate.findViewById(R.IdResources.presenty_aug);
        NullChecks.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.presenty_aug)");
        this.aug = (EditText) findViewById5;
        View findViewById6 = inflate.findViewById(R.IdResources.presenty_sep);
        NullChecks.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.presenty_sep)");
        this.sep = (EditText) findViewById6;
        View findViewById7 = inflate.findViewById(R.IdResources.presenty_oct);
        NullChecks.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.presenty_oct)");
        this.oct = (EditText) findViewById7;
        View findViewById8 = inflate.findViewById(R.IdResources.presenty_nov);
        NullChecks.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.presenty_nov)");
        this.nov = (EditText) findViewById8;
        View findViewById9 = inflate.findViewById(R.IdResources.presenty_dec);
        NullChecks.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.presenty_dec)");
        this.dec = (EditText) findViewById9;
        View findViewById10 = inflate.findViewById(R.IdResources.presenty_jan);
        NullChecks.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.presenty_jan)");
        this.jan = (EditText) findViewById10;
        View findViewById11 = inflate.findViewById(R.IdResources.presenty_feb);
        NullChecks.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.presenty_feb)");
        this.feb = (EditText) findViewById11;
        View findViewById12 = inflate.findViewById(R.IdResources.presenty_mar);
        NullChecks.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.presenty_mar)");
        this.mar = (EditText) findViewById12;
        View findViewById13 = inflate.findViewById(R.IdResources.presenty_apr);
        NullChecks.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.presenty_apr)");
        this.apr = (EditText) findViewById13;
        View findViewById14 = inflate.findViewById(R.IdResources.presenty_may);
        NullChecks.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.presenty_may)");
        this.may = (EditText) findViewById14;
        View findViewById15 = inflate.findViewById(R.IdResources.presenty_container_ll);
        NullChecks.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.presenty_container_ll)");
        this.monthContainer = (LinearLayout) findViewById15;
        EditText editText = this.jun;
        if (editText == null) {
            NullChecks.throwUninitialized("jun");
            throw null;
        }
        EditText editText2 = this.jul;
        if (editText2 == null) {
            NullChecks.throwUninitialized("jul");
            throw null;
        }
        EditText editText3 = this.aug;
        if (editText3 == null) {
            NullChecks.throwUninitialized("aug");
            throw null;
        }
        EditText editText4 = this.sep;
        if (editText4 == null) {
            NullChecks.throwUninitialized("sep");
            throw null;
        }
        EditText editText5 = this.oct;
        if (editText5 == null) {
            NullChecks.throwUninitialized("oct");
            throw null;
        }
        EditText editText6 = this.nov;
        if (editText6 == null) {
            NullChecks.throwUninitialized("nov");
            throw null;
        }
        EditText editText7 = this.dec;
        if (editText7 == null) {
            NullChecks.throwUninitialized("dec");
            throw null;
        }
        EditText editText8 = this.jan;
        if (editText8 == null) {
            NullChecks.throwUninitialized("jan");
            throw null;
        }
        EditText editText9 = this.feb;
        if (editText9 == null) {
            NullChecks.throwUninitialized("feb");
            throw null;
        }
        EditText editText10 = this.mar;
        if (editText10 == null) {
            NullChecks.throwUninitialized("mar");
            throw null;
        }
        EditText editText11 = this.apr;
        if (editText11 == null) {
            NullChecks.throwUninitialized("apr");
            throw null;
        }
        EditText editText12 = this.may;
        if (editText12 == null) {
            NullChecks.throwUninitialized("may");
            throw null;
        }
        // The list keeps the June-to-May order and goes with this fragment to DispatchingObserver
        // kind 1, registered on working days keyed as "year" plus the selection's year, so year 3
        // gives "year3".
        ArrayList listOf = DbUtil.arrayListOf(new EditText[]{editText, editText2, editText3, editText4, editText5, editText6,
                editText7, editText8, editText9, editText10, editText11, editText12});
        ((WorkingDaysViewModel) new v0_2(new Application()).o(WorkingDaysViewModel.class))
                .getWorkingDaysByYear("year" + (int) getSelection().getYear())
                .d(o(), new DispatchingObserver(1, listOf, this));
        // Clear and cancel get ClearMonthsClickListener kinds 0 and 1 here; the ok button's kind 2
        // listener is attached later in q().
        View threeButtons = inflate.findViewById(R.IdResources.presenty_items_three_buttons);
        View okButton = threeButtons.findViewById(R.IdResources.items_three_buttons_ok);
        NullChecks.checkNotNullExpressionValue(okButton, "threeButtons.findViewByI\u2026d.items_three_buttons_ok)");
        this.addButton = (Button) okButton;
        Button button3 = (Button) threeButtons.findViewById(R.IdResources.items_three_buttons_clear);
        Button button4 = (Button) threeButtons.findViewById(R.IdResources.items_three_buttons_cancel);
        button3.setOnClickListener(new ClearMonthsClickListener(this, 0));
        button4.setOnClickListener(new ClearMonthsClickListener(this, 1));
        LinearLayout linearLayout = this.monthContainer;
        if (linearLayout == null) {
            NullChecks.throwUninitialized("monthContainer");
            throw null;
        }
        // The child count is read once before the loop, so each b2_2 gets the card's index and the
        // same total.
        int childCount = linearLayout.getChildCount();
        LinearLayout linearLayout2 = this.monthContainer;
        if (linearLayout2 == null) {
            NullChecks.throwUninitialized("monthContainer");
            throw null;
        }
        // Staggered entry animation for each month card
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = linearLayout2.getChildAt(i3);
            b2_2 animation = new b2_2(i3, 200, childCount, 3);
            NullChecks.checkNotNullExpressionValue(childAt, "card");
            animation.b(childAt);
        }
        ((FloatingActionButton) O().findViewById(R.IdResources.activity_fab)).d(true);
        return inflate;
    }

    /**
     * Returns the selection stored in v(), throwing when it is absent; q(), F() and the later part
     * of v() all rely on it having been set.
     */
    public final Setting getSelection() {
        Setting setting = this.selection;
        if (setting != null) {
            return setting;
        }
        NullChecks.throwUninitialized("yssds");
        throw null;
    }

    /**
     * Help shows the attendance help text, add is consumed with no action, and save clicks the add
     * button so saving follows exactly the path of a tap; any other item returns false and is left
     * to other handlers.
     */
    @Override
    public final boolean A(MenuItem menuItem) {
        NullChecks.checkParam(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.IdResources.fragment_help) {
            AppUtils.showHelp(Q(), R.string.help_attendance_add);
            return true;
        } else if (itemId == R.IdResources.fragment_add) {
            return true;
        } else {
            if (itemId == R.IdResources.fragment_save) {
                Button button = this.addButton;
                if (button != null) {
                    button.performClick();
                    return true;
                }
                NullChecks.throwUninitialized("addButton");
                throw null;
            }
            return false;
        }
    }

    /**
     * Builds two snackbars whose display is decided by observers. The student prompt uses settings
     * from AppUtils.getSettings rather than this fragment's selection, and PresentyLoadLambda kind
     * 0 shows it only when the student count is zero. The attendance prompt goes to
     * PresentyAddDialogListener kind 3 together with the working-day count for the selection's
     * year.
     */
    @Override
    public final void F(View view) {
        NullChecks.checkParam(view, "view");
        Context context = Q();
        View view2 = this.rootView;
        if (view2 == null) {
            NullChecks.throwUninitialized("v");
            throw null;
        }
        String studentMessage = n(R.string.snackbar_add_student);
        NullChecks.checkNotNullExpressionValue(studentMessage, "getString(R.string.snackbar_add_student)");
        DialogControllerImpl overridePendingTransition = AppUtils.makeSnackbar(context, view2, studentMessage);
        StudentListFragment showErrorNotification = new StudentListFragment();
        Setting settings = AppUtils.getSettings(Q());
        StudentViewModel getStudentCount = (StudentViewModel) new v0_2(new Application()).o(StudentViewModel.class);
        // Semester 1 uses the plain count query; semester 2 or any other value uses the
        // high-standard query, both filtered by standard, division and year.
        b0_2 observeAllStdsCountWithFilter = settings.getSem() == 1
                ? getStudentCount.observeAllStdsCountWithFilter(settings.getStd(), settings.getDiv(), settings.getYear())
                : getStudentCount.observeHighStdAllStdsCountWithFilter(settings.getStd(), settings.getDiv(), settings.getYear());
        i1_2 renderer = o();
        PresentyLoadLambda loadLambda = new PresentyLoadLambda(overridePendingTransition, settings, showErrorNotification, this, 0);
        observeAllStdsCountWithFilter.d(renderer, new CallbackWrapper(0, loadLambda));
        Context context2 = Q();
        View view3 = this.rootView;
        if (view3 == null) {
            NullChecks.throwUninitialized("v");
            throw null;
        }
        String presentyMessage = n(R.string.snackbar_add_presenty);
        NullChecks.checkNotNullExpressionValue(presentyMessage, "getString(R.string.snackbar_add_presenty)");
        DialogControllerImpl makeSnackbar = AppUtils.makeSnackbar(context2, view3, presentyMessage);
        b0_2 countByYear = ((WorkingDaysViewModel) new v0_2(new Application()).o(WorkingDaysViewModel.class))
                .countByYear("year" + (int) getSelection().getYear());
        i1_2 owner = o();
        PresentyAddDialogListener dialogListener = new PresentyAddDialogListener(3, makeSnackbar, this);
        countByYear.d(owner, new CallbackWrapper(0, dialogListener));
    }
}
