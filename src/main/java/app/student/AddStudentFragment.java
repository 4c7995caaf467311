/*
 * Drives a form for adding a student or editing an existing one. onCreateView reads a standard and
 * division byte pair and an optional Student from the arguments, binds every input, and then
 * either fills the inputs from that Student or, when there is none, observes defaults from
 * DefaultViewModel. Clicks, focus changes and observers are handled by helper objects that receive
 * this fragment and read its public fields and getters, so onCreateView must finish before any of
 * them runs. The previous-class section stays hidden until the add menu item is first chosen. The
 * save menu item only clicks the form's own OK button.
 */
package app.student;

import android.app.Application;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import app.attendance.DispatchingObserver;
import app.binding.LiveDataBinder;
import app.cast.CastDaoLambda;
import app.cast.CastDao_Impl;
import app.cast.CastViewModel;
import app.defaults.DefaultViewModel;
import app.filter.IntRangeFilter;
import app.gender.GenderDaoImpl;
import app.gender.GenderQueryTask;
import app.gender.GenderViewModel;
import app.model.Setting;
import app.model.Student;
import app.picker.LabelUpdateObserver;
import app.picker.SelectionPicker;
import app.classroom.StudentViewModel;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Fragment whose view fields start out null and are filled only by onCreateView. Each getter and
 * each guarded access below throws when it finds a field still null, so reading a widget before
 * the view exists fails at once.
 */
public final class AddStudentFragment extends Fragment {
    /**
     * Public constant set to zero. Nothing in this class reads it.
     */
    public static final int INITIAL_VALUE = 0;
    public EditText studentName;
    public EditText studentRoll1;
    public EditText studentRoll2;
    public EditText studentGender;
    public EditText studentCast;
    public EditText studentRegister;
    public EditText studentBirthDate;
    public TextInputEditText studentMotherTongue;
    public TextInputEditText studentMedium;
    public TextInputEditText studentAdmissionDate;
    public TextInputEditText studentMotherName;
    public EditText studentMotherOccupation;
    public EditText studentMotherPhone;
    public EditText studentFatherName;
    public EditText studentFatherOccupation;
    public EditText studentFatherPhone;
    public EditText studentAddress;
    public EditText studentSaralId;
    public EditText studentUid;
    public EditText studentAcNo;
    public EditText studentAcBranch;
    public EditText studentAcIfsc;
    public LinearLayout studentPreviousL;
    public ImageButton studentImageBtn;
    public ImageButton classImageButton;
    public EditText studentPreviousStd;
    public EditText studentPreviousDivision;
    public EditText studentCurrentStd;
    public EditText studentCurrentDivision;
    public EditText studentHeight1;
    public EditText studentHeight2;
    public EditText studentWeight1;
    public EditText studentWeight2;
    public Button addButton;
    /**
     * One-shot flag for the add menu item. It starts true, and onOptionsItemSelected clears it
     * after the first selection, so the previous-class setup runs at most once per fragment
     * instance.
     */
    public boolean previousEnabled = true;
    /**
     * Student being edited, read from the "student_object" argument. Null means the form adds a
     * new student, and that choice decides which branch onCreateView takes.
     */
    public Student student;
    public Toolbar toolbar;
    /**
     * Standard and division default to 1 but are always overwritten from the first two bytes of
     * the "std_div_student_add_update" argument in onCreateView.
     */
    public byte standard = (byte)1;
    public byte division = (byte)1;
    // The names FocusChangeListener, PreviousClassClickListener and DispatchingObserver(9) read:
    // the previous-class inputs, the current class inputs and button, and the standard that the
    // date limits depend on.
    public EditText studentPrevClass;
    /**
     * Each of these five fields points to the same widget as the matching field above.
     * onCreateView assigns them after the lookups, so they stay null until then.
     */
    public EditText studentPrevDiv;
    public EditText studentCurrentClass;
    public EditText studentCurrentDiv;
    public ImageButton classImageBtn;
    /**
     * Copy of standard, taken in onCreateView right after standard is read from the arguments.
     */
    public byte optionLists;

    /**
     * Returns requireContext(), so it throws IllegalStateException when the fragment is not
     * attached to a context.
     */
    public final Context getAppContext() {
        return requireContext();
    }

    /** The birth date input (FocusChangeListener 0). */
    public final EditText getPrimaryInput() {
        // Delegates to the checked getter, so it throws if called before onCreateView has bound
        // the birth date input.
        return getStudentBirthDate();
    }

    /** The admission date input (FocusChangeListener 1). */
    public final EditText getSecondaryInput() {
        // Delegates to the checked getter, so it throws if called before onCreateView has bound
        // the admission date input.
        return getStudentAdmissionDate();
    }

    /**
     * Returns the view's lifecycle owner rather than the fragment's own, so observers tied to it
     * stop when the view is destroyed. It throws IllegalStateException when there is no view.
     */
    public final LifecycleOwner getLifecycleOwner() {
        return getViewLifecycleOwner();
    }

    /**
     * Each of these five getters returns its field when it is set. Otherwise it throws an
     * UninitializedPropertyAccessException naming the field, and the throw null after it is never
     * reached.
     */
    public final EditText getStudentGender() {
        EditText editText = this.studentGender;
        if (editText != null) {
            return editText;
        }
        // Reached only when onCreateView has not yet assigned the field, for example when a
        // listener fires after the view is gone.
        Intrinsics.throwUninitializedPropertyAccessException("studentGender");
        throw null;
    }

    public final EditText getStudentCast() {
        EditText editText = this.studentCast;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentCast");
        throw null;
    }

    public final EditText getStudentRegister() {
        EditText editText = this.studentRegister;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentRegister");
        throw null;
    }

    public final TextInputEditText getStudentAdmissionDate() {
        TextInputEditText textInputEditText = this.studentAdmissionDate;
        if (textInputEditText != null) {
            return textInputEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentAdmissionDate");
        throw null;
    }

    public final EditText getStudentBirthDate() {
        EditText editText = this.studentBirthDate;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentBirthDate");
        throw null;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // removeItem does nothing when the id is absent, so running this again is harmless.
            toolbar.getMenu().removeItem(R.id.action_settings);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handles three items and returns true for each of them. Any other id returns false, which
        // lets the host handle it.
        Intrinsics.checkNotNullParameter(item, "item");
        switch(item.getItemId()) {
            case R.id.fragment_add:
                int year;
                // Only the first add selection does the setup below. Later selections skip
                // straight to clearing the flag and returning true.
                if (this.previousEnabled) {
                    Setting setting = AppUtils.getSetting(this.requireContext());
                    // When the stored year is above 3, the previous-class section is shown and
                    // wired up. Otherwise it is hidden. For example, a year of 5 takes this branch
                    // and a year of 3 takes the else branch.
                    if (setting.getYear() > 3) {
                        LinearLayout previousLayout = this.studentPreviousL;
                        if (previousLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("studentPreviousL");
                            throw null;
                        }

                        previousLayout.setVisibility(View.VISIBLE);
                        // The AndroidViewModelFactory creates a new StudentViewModel from the
                        // application each time, so this instance is not shared with other screens
                        // through a ViewModelStore.
                        StudentViewModel stdViewModel = new ViewModelProvider.AndroidViewModelFactory(this.requireActivity().getApplication()).create(StudentViewModel.class);
                        year = setting.getYear();
                        // The cast keeps the low 8 bits of year minus one. For example, year 5
                        // gives previousYear 4, and the same byte is handed to both the standards
                        // query and the image button listener.
                        byte previousYear = (byte)(year - 1);
                        LiveData stdsLiveData = stdViewModel.observeStdsByYear(previousYear);
                        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                        // Observes the previous year's standards for as long as the view lives.
                        // The observer receives this fragment and the setting, and the comment
                        // above the previous-class fields lists what it reads.
                        stdsLiveData.observe(viewLifecycleOwner, new DispatchingObserver(9, this, setting));
                        // A second view model with the same simple name but from app.student. It
                        // is passed to the image button listener together with previousYear and
                        // the setting.
                        app.student.StudentViewModel studentDaoViewModel = new ViewModelProvider.AndroidViewModelFactory(this.requireActivity().getApplication()).create(app.student.StudentViewModel.class);
                        ImageButton imageButton = this.studentImageBtn;
                        if (imageButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("studentImageBtn");
                            throw null;
                        }

                        // Replaces any earlier click listener on the student image button. Because
                        // previousEnabled guards this branch, it is attached only once.
                        imageButton.setOnClickListener(new PreviousClassClickListener(this, studentDaoViewModel, previousYear, setting));
                    } else {
                        LinearLayout previousLayout = this.studentPreviousL;
                        if (previousLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("studentPreviousL");
                            throw null;
                        }

                        previousLayout.setVisibility(View.GONE);
                    }
                }

                // Cleared in every path through this case, including when the year check hid the
                // section, so the section's visibility is decided only once.
                this.previousEnabled = false;
                return true;
            case R.id.fragment_help:
                // Shows the add-student help text and consumes the event.
                AppUtils.showHelp(this.requireContext(), R.string.help_student_add);
                return true;
            case R.id.fragment_save:
                Button button = this.addButton;
                if (button != null) {
                    // Runs the same click listener as tapping the OK button,
                    // StudentFormClickListener with index 2, so saving from the menu and from the
                    // button follow one path.
                    button.performClick();
                    return true;
                }

                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                throw null;
            // Unknown items are left unhandled.
            default:
                return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        // Order matters here. The arguments are read first, then the toolbar is set, then every
        // widget is bound, and only after that are they filled and given listeners, because the
        // helpers read fields that must already be set.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The byte array must hold at least two entries, standard first and division second. A
        // missing array fails the null check, and a shorter one throws
        // ArrayIndexOutOfBoundsException.
        byte[] stdDiv = this.requireArguments().getByteArray("std_div_student_add_update");
        Intrinsics.checkNotNull(stdDiv);
        this.standard = stdDiv[0];
        this.division = stdDiv[1];
        this.optionLists = this.standard;
        // The parcelable may be absent. A null Student sends the code into the add branch further
        // down.
        this.student = (Student) this.requireArguments().getParcelable("student_object");
        // The view is inflated without attaching it to the container, leaving attachment to the
        // fragment manager.
        View view = inflater.inflate(R.layout.bottom_sheet_student, containerView, false);
        this.setHasOptionsMenu(true);
        // The toolbar belongs to the host activity, not to this fragment's view. The null check
        // throws if the activity layout has no view with that id.
        View toolbarView = this.requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) toolbarView;
        this.toolbar.setTitle(this.getString(R.string.title_fragment_add_student));

        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        String classDivFormat = this.requireContext().getString(R.string.class_div);
        Intrinsics.checkNotNullExpressionValue(classDivFormat, "requireContext().getString(R.string.class_div)");
        // Arrays.copyOf with length 2 yields an array equal to the two boxed Byte arguments. For
        // standard 5 and division 2, the format receives the values 5 and 2.
        String classDiv = String.format(classDivFormat, Arrays.copyOf(new Object[]{this.standard, this.division}, 2));
        Intrinsics.checkNotNullExpressionValue(classDiv, "format(format, *args)");
        toolbar.setSubtitle(classDiv);

        toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        String subtitleFormat = this.requireContext().getString(R.string.subtitle_fragment_student);
        Intrinsics.checkNotNullExpressionValue(subtitleFormat, "requireContext().getStri…ubtitle_fragment_student)");
        // Uses the same two values as the class_div string, and also writes the result to the
        // toolbar subtitle.
        String subtitle = String.format(subtitleFormat, Arrays.copyOf(new Object[]{this.standard, this.division}, 2));
        Intrinsics.checkNotNullExpressionValue(subtitle, "format(format, *args)");
        toolbar.setSubtitle(subtitle);

        // Read but not used later in this method.
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        // Each lookup below is checked for null before the cast, so a layout missing any of these
        // ids fails here rather than later when the field is used.
        View found = view.findViewById(R.id.bottom_student_name);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_name)");
        this.studentName = (EditText) found;
        found = view.findViewById(R.id.bottom_student_roll_1);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_roll_1)");
        this.studentRoll1 = (EditText) found;
        found = view.findViewById(R.id.bottom_student_roll_2);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_roll_2)");
        this.studentRoll2 = (EditText) found;
        found = view.findViewById(R.id.bottom_student_gender);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_gender)");
        this.studentGender = (EditText) found;
        found = view.findViewById(R.id.bottom_student_cast_id);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_cast_id)");
        this.studentCast = (EditText) found;
        found = view.findViewById(R.id.bottom_student_reg_no);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_reg_no)");
        this.studentRegister = (EditText) found;
        found = view.findViewById(R.id.bottom_student_birth_date);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_birth_date)");
        this.studentBirthDate = (EditText) found;
        found = view.findViewById(R.id.extra_student_mother_tongue);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.e…ra_student_mother_tongue)");
        this.studentMotherTongue = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_medium);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_medium)");
        this.studentMedium = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_admission_date);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.e…a_student_admission_date)");
        this.studentAdmissionDate = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_mother_name);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_mother_name)");
        this.studentMotherName = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_mother_occupation);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.e…tudent_mother_occupation)");
        this.studentMotherOccupation = (EditText) found;
        found = view.findViewById(R.id.extra_student_mother_phone);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_mother_phone)");
        this.studentMotherPhone = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_name);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_father_name)");
        this.studentFatherName = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_occupation);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.e…tudent_father_occupation)");
        this.studentFatherOccupation = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_phone);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_father_phone)");
        this.studentFatherPhone = (EditText) found;
        found = view.findViewById(R.id.extra_student_address);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_address)");
        this.studentAddress = (EditText) found;
        found = view.findViewById(R.id.extra_student_saral_id);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_saral_id)");
        this.studentSaralId = (EditText) found;
        found = view.findViewById(R.id.extra_student_uid);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_uid)");
        this.studentUid = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_no);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_ac_no)");
        this.studentAcNo = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_branch);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_ac_branch)");
        this.studentAcBranch = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_ifsc);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_ac_ifsc)");
        this.studentAcIfsc = (EditText) found;
        found = view.findViewById(R.id.student_previous_ll);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.student_previous_ll)");
        this.studentPreviousL = (LinearLayout) found;
        found = view.findViewById(R.id.student_image_button);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.student_image_button)");
        this.studentImageBtn = (ImageButton) found;
        found = view.findViewById(R.id.class_image_button);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.class_image_button)");
        this.classImageButton = (ImageButton) found;
        found = view.findViewById(R.id.bottom_student_previous_std);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.b…tom_student_previous_std)");
        this.studentPreviousStd = (EditText) found;
        found = view.findViewById(R.id.bottom_student_previous_division);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.b…tudent_previous_division)");
        this.studentPreviousDivision = (EditText) found;
        found = view.findViewById(R.id.bottom_student_current_std);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_current_std)");
        this.studentCurrentStd = (EditText) found;
        found = view.findViewById(R.id.bottom_student_current_div);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_student_current_div)");
        this.studentCurrentDivision = (EditText) found;
        // These aliases are assigned only after the previous and current class inputs and the
        // class image button have been found. Setting them earlier would store nulls.
        this.studentPrevClass = this.studentPreviousStd;
        this.studentPrevDiv = this.studentPreviousDivision;
        this.studentCurrentClass = this.studentCurrentStd;
        this.studentCurrentDiv = this.studentCurrentDivision;
        this.classImageBtn = this.classImageButton;
        found = view.findViewById(R.id.extra_student_height1);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_height1)");
        this.studentHeight1 = (EditText) found;
        found = view.findViewById(R.id.extra_student_height2);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_height2)");
        this.studentHeight2 = (EditText) found;
        found = view.findViewById(R.id.extra_student_weight1);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_weight1)");
        this.studentWeight1 = (EditText) found;
        found = view.findViewById(R.id.extra_student_weight2);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.extra_student_weight2)");
        this.studentWeight2 = (EditText) found;
        LinearLayout previousLayout = this.studentPreviousL;
        if (previousLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studentPreviousL");
            throw null;
        }

        // The previous-class section always starts hidden. Only the first add menu selection can
        // show it, and only when the year check passes.
        previousLayout.setVisibility(View.GONE);
        View threeButtons = view.findViewById(R.id.student_items_three_buttons);
        // The OK, clear and cancel buttons live inside the included three-button view. OK is kept
        // in addButton so that the save menu item and the update relabelling can reach it.
        View okButton = threeButtons.findViewById(R.id.items_three_buttons_ok);
        Intrinsics.checkNotNullExpressionValue(okButton, "threeButtons.findViewByI…d.items_three_buttons_ok)");
        this.addButton = (Button) okButton;
        Button clearButton = (Button) threeButtons.findViewById(R.id.items_three_buttons_clear);
        Button cancelButton = (Button) threeButtons.findViewById(R.id.items_three_buttons_cancel);
        // The same listener class serves several controls, and the integer passed to it tells them
        // apart: 0 for clear, 1 for cancel, 2 for OK, and 3 and 4 for the two date inputs.
        clearButton.setOnClickListener(new StudentFormClickListener(this, 0));
        cancelButton.setOnClickListener(new StudentFormClickListener(this, 1));

        Student student = this.student;
        // Edit mode. Every input is filled from the Student, gender and caste labels are resolved
        // from the database, and the form is switched to updating.
        if (student != null) {
            EditText nameField = this.studentName;
            if (nameField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentName");
                throw null;
            }
            nameField.setText(student.getName());
            EditText roll1Field = this.studentRoll1;
            if (roll1Field == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentRoll1");
                throw null;
            }
            // Roll numbers are turned into text with String.valueOf. For example, roll number 12
            // shows as "12".
            roll1Field.setText(String.valueOf(student.getRollNoSem1()));
            EditText roll2Field = this.studentRoll2;
            if (roll2Field == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentRoll2");
                throw null;
            }
            roll2Field.setText(String.valueOf(student.getRollNoSem2()));
            String gender = student.getGender();
            String castId = student.getCastId();

            if (gender != null) {
                SelectionPicker genderPicker = new SelectionPicker(this.requireContext(), this.getStudentGender(), this);
                // The stored gender is parsed as a decimal int, so a non-numeric value throws
                // NumberFormatException here and stops onCreateView.
                int genderId = Integer.parseInt(String.valueOf(student.getGender()));
                GenderDaoImpl genderDao = new ViewModelProvider.AndroidViewModelFactory(this.requireActivity().getApplication()).create(GenderViewModel.class).repository.genderDao;
                // A single-argument Room query whose first placeholder is bound to the gender id.
                // createLiveData on the invalidation tracker reruns it whenever the tGender table
                // changes.
                RoomSQLiteQuery genderQuery = RoomSQLiteQuery.acquire("SELECT * FROM tGender WHERE id=?", 1);
                genderQuery.bindLong(1, genderId);
                LiveData genderLiveData = ((RoomDatabase) genderDao.database).getInvalidationTracker().createLiveData(new String[]{"tGender"}, new GenderQueryTask(genderDao, genderQuery, 1));
                // The result is observed on the picker's lifecycle owner, and the observer
                // receives the picker. This picker exists only for this lookup; the one that loads
                // the gender list is created further down.
                genderLiveData.observe(genderPicker.lifecycleOwner, new LabelUpdateObserver(genderPicker, 1));
                // The tag keeps the Student's stored gender value on the input, separate from
                // whatever text the observer writes into it.
                this.getStudentGender().setTag(student.getGender());
            }

            if (castId != null) {
                SelectionPicker castPicker = new SelectionPicker(this.requireContext(), this.getStudentCast(), this);
                // Same pattern as gender. A non-numeric caste id throws NumberFormatException, and
                // the query against tCast reruns whenever that table changes.
                int castIdValue = Integer.parseInt(String.valueOf(student.getCastId()));
                CastDao_Impl castDao = new ViewModelProvider.AndroidViewModelFactory(this.requireActivity().getApplication()).create(CastViewModel.class).castRepository.castDao;
                RoomSQLiteQuery castQuery = RoomSQLiteQuery.acquire("SELECT * FROM tCast WHERE id=?", 1);
                castQuery.bindLong(1, castIdValue);
                LiveData castLiveData = ((RoomDatabase) castDao.db).getInvalidationTracker().createLiveData(new String[]{"tCast"}, new CastDaoLambda(castDao, castQuery, 1));
                // This observer gets 0 as its second argument, while the gender one gets 1, so the
                // same observer class handles both.
                castLiveData.observe(castPicker.lifecycleOwner, new LabelUpdateObserver(castPicker, 0));
                // Stores the raw caste id on the input as its tag, just as was done for gender.
                this.getStudentCast().setTag(student.getCastId());
            }

            // setText is given the Student's values directly, so a null value leaves an empty
            // input.
            this.getStudentRegister().setText(student.getRegNo());
            this.getStudentBirthDate().setText(student.getBirthDate());
            TextInputEditText motherTongueField = this.studentMotherTongue;
            if (motherTongueField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentMotherTongue");
                throw null;
            }
            motherTongueField.setText(student.getMotherTongue());
            TextInputEditText mediumField = this.studentMedium;
            if (mediumField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentMedium");
                throw null;
            }
            mediumField.setText(student.getMedium());
            this.getStudentAdmissionDate().setText(student.getAdmissionDate());
            TextInputEditText motherNameField = this.studentMotherName;
            if (motherNameField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentMotherName");
                throw null;
            }
            motherNameField.setText(student.getMotherName());
            EditText motherOccupationField = this.studentMotherOccupation;
            if (motherOccupationField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentMotherOccupation");
                throw null;
            }
            motherOccupationField.setText(student.getMotherWork());
            EditText motherPhoneField = this.studentMotherPhone;
            if (motherPhoneField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentMotherPhone");
                throw null;
            }
            motherPhoneField.setText(student.getMotherPhone());
            EditText fatherNameField = this.studentFatherName;
            if (fatherNameField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentFatherName");
                throw null;
            }
            fatherNameField.setText(student.getFatherName());
            EditText fatherOccupationField = this.studentFatherOccupation;
            if (fatherOccupationField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentFatherOccupation");
                throw null;
            }
            fatherOccupationField.setText(student.getFatherWork());
            EditText fatherPhoneField = this.studentFatherPhone;
            if (fatherPhoneField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentFatherPhone");
                throw null;
            }
            fatherPhoneField.setText(student.getFatherPhone());
            EditText addressField = this.studentAddress;
            if (addressField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentAddress");
                throw null;
            }
            addressField.setText(student.getAddress());
            EditText saralIdField = this.studentSaralId;
            if (saralIdField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentSaralId");
                throw null;
            }
            // The Saral ID input is filled from getStudentID, and the next input from getAdhaar.
            saralIdField.setText(student.getStudentID());
            EditText uidField = this.studentUid;
            if (uidField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentUid");
                throw null;
            }
            uidField.setText(student.getAdhaar());
            EditText acNoField = this.studentAcNo;
            if (acNoField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentAcNo");
                throw null;
            }
            acNoField.setText(student.getAccount());
            EditText acBranchField = this.studentAcBranch;
            if (acBranchField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentAcBranch");
                throw null;
            }
            acBranchField.setText(student.getBranch());
            EditText acIfscField = this.studentAcIfsc;
            if (acIfscField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studentAcIfsc");
                throw null;
            }
            acIfscField.setText(student.getIFSC());

            Number weightSem1 = student.getWeightSem1();
            // Weight and height inputs are filled only when the value is present, so missing
            // values leave those inputs empty. intValue drops any fraction, so a weight of 32.7
            // shows as "32".
            if (weightSem1 != null) {
                int weight1 = weightSem1.intValue();
                EditText weight1Field = this.studentWeight1;
                if (weight1Field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentWeight1");
                    throw null;
                }
                weight1Field.setText(String.valueOf(weight1));
            }

            Number weightSem2 = student.getWeightSem2();
            if (weightSem2 != null) {
                int weight2 = weightSem2.intValue();
                EditText weight2Field = this.studentWeight2;
                if (weight2Field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentWeight2");
                    throw null;
                }
                weight2Field.setText(String.valueOf(weight2));
            }

            Number heightSem1 = student.getHeightSem1();
            if (heightSem1 != null) {
                int height1 = heightSem1.intValue();
                EditText height1Field = this.studentHeight1;
                if (height1Field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentHeight1");
                    throw null;
                }
                height1Field.setText(String.valueOf(height1));
            }

            Number heightSem2 = student.getHeightSem2();
            if (heightSem2 != null) {
                int height2 = heightSem2.intValue();
                EditText height2Field = this.studentHeight2;
                if (height2Field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentHeight2");
                    throw null;
                }
                height2Field.setText(String.valueOf(height2));
            }

            Button updateButton = this.addButton;
            if (updateButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                throw null;
            }
            // In edit mode the OK button is relabelled for updating, but it keeps the same click
            // listener that is set after this branch.
            updateButton.setText(this.getString(R.string.update_bottom_buttom));
            // The register number input is disabled in edit mode, so its value stays as loaded
            // from the Student.
            this.getStudentRegister().setEnabled(false);
        } else {
            // Add mode. Defaults are observed for the view's lifetime, and the binder receives
            // this fragment along with 16, which chooses its behaviour.
            DefaultViewModel defaultViewModel = new ViewModelProvider.AndroidViewModelFactory(this.requireActivity().getApplication()).create(DefaultViewModel.class);
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            LiveDataBinder binder = new LiveDataBinder(this, 16);
            defaultViewModel.defaults.observe(viewLifecycleOwner, binder);
        }

        Button button = this.addButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addButton");
            throw null;
        }
        // Set after both branches, so adding and updating share one click handler, which is also
        // the handler the save menu item triggers.
        button.setOnClickListener(new StudentFormClickListener(this, 2));
        EditText rollField = this.studentRoll1;
        if (rollField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studentRoll1");
            throw null;
        }
        // setFilters replaces any filters the layout declared, so each roll input keeps only this
        // one filter with the bounds 1 and 999.
        rollField.setFilters(new InputFilter[]{new IntRangeFilter(1, 999)});
        rollField = this.studentRoll2;
        if (rollField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studentRoll2");
            throw null;
        }
        rollField.setFilters(new InputFilter[]{new IntRangeFilter(1, 999)});
        // The cursor is hidden on both date inputs. Each gets its own click listener, 3 or 4, and
        // a focus listener, 0 for birth date and 1 for admission date, matching the
        // getPrimaryInput and getSecondaryInput pair.
        this.getStudentBirthDate().setCursorVisible(false);
        this.getStudentBirthDate().setOnClickListener(new StudentFormClickListener(this, 3));
        this.getStudentBirthDate().setOnFocusChangeListener(new FocusChangeListener(this, 0));
        this.getStudentAdmissionDate().setCursorVisible(false);
        this.getStudentAdmissionDate().setOnClickListener(new StudentFormClickListener(this, 4));
        this.getStudentAdmissionDate().setOnFocusChangeListener(new FocusChangeListener(this, 1));
        // Fresh pickers load the gender and caste choices for the two inputs in both modes. In
        // edit mode they are separate from the pickers that resolved the current labels above.
        new SelectionPicker(this.requireContext(), this.getStudentGender(), this).loadGenders();
        new SelectionPicker(this.requireContext(), this.getStudentCast(), this).loadCastCategories();
        ((FloatingActionButton) this.requireActivity().findViewById(R.id.activity_fab)).hide();
        // The view is returned unattached, with every field bound and every listener set.
        return view;
    }
}
