/*
 * Fragment holding a form to add or update a note for one class. onCreateView reads the class, an
 * optional existing note and an optional preset student and subject from the arguments. It then
 * inflates the form, sets the toolbar subtitle and wires the buttons to NoteClickListener2 types 0
 * to 3. onViewCreated observes the subjects and assigned rolls through StudentListObserver, and
 * onStart attaches SelectionPicker lists to both entry fields. Views live in nullable fields, and
 * the getters throw until onCreateView has set them.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.dravivik.cce.R;

import java.util.Arrays;

import app.model.Notes;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import app.talvivia.StudentListObserver;
import app.picker.SelectionPicker;
import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import app.util.AppUtils;

/**
 * Form for adding or updating a note for the class passed as "yssds". A "velrilin_object" argument
 * switches the form to update mode.
 */
public final class NoteFragment extends Fragment {
    /**
     * Class the form is for. onStart and onCreateView check it non-null and throw if the argument
     * was missing.
     */
    public Setting currentClass;
    /**
     * Null when that argument is absent, which keeps the form in add mode with its fields
     * editable.
     */
    public Notes currentNote;
    /**
     * Root view from onCreateView; onViewCreated anchors both snackbars to it.
     */
    public View v;
    public Toolbar toolbar;
    public EditText subjectEntry;
    public EditText studentEntry;
    public EditText noteEntry;
    /**
     * OK button. Its text becomes the update label for an existing note, and the save menu item
     * clicks it.
     */
    public Button addButton;
    public FragmentManager fragmentManager;

    @Override
    public final void onStart() {
        super.onStart();
        // Pickers are rebuilt on every start. Subjects load by standard, division and year, and
        // students also by semester, all taken from currentClass.
        SelectionPicker subjectPicker = new SelectionPicker(requireContext(), getSubjectEntry(), this);
        Setting setting = currentClass;
        Intrinsics.checkNotNull(setting);
        byte std = setting.getStd();
        Setting setting1 = currentClass;
        Intrinsics.checkNotNull(setting1);
        byte div = setting1.getDiv();
        Setting setting2 = currentClass;
        Intrinsics.checkNotNull(setting2);
        subjectPicker.loadSubjects(std, div, setting2.getYear());
        SelectionPicker studentPicker = new SelectionPicker(requireContext(), getStudentEntry(), this);
        Setting setting3 = currentClass;
        Intrinsics.checkNotNull(setting3);
        byte std1 = setting3.getStd();
        Setting setting4 = currentClass;
        Intrinsics.checkNotNull(setting4);
        byte div1 = setting4.getDiv();
        Setting setting5 = currentClass;
        Intrinsics.checkNotNull(setting5);
        byte sem = setting5.getSem();
        Setting setting6 = currentClass;
        Intrinsics.checkNotNull(setting6);
        studentPicker.loadStudents(std1, div1, sem, setting6.getYear());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Help shows the add-note help text and add is consumed with no action. Save forwards to
        // the OK button so the same click handler runs, and any other id returns false so the host
        // can handle it.
        int id = item.getItemId();
        if (id == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_fese_add);
        } else if (id == R.id.fragment_add) {
            // Do nothing
        } else {
            if (id != R.id.fragment_save) {
                return false;
            }
            View button = this.addButton;
            if (button == null) {
                // Throws if the view was never created, since addButton is only set in
                // onCreateView.
                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                throw null;
            }
            button.performClick();
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each prompt pairs a snackbar with a list fragment: observer type 6 handles subjects and
        // type 5 handles students.
        Context context = requireContext();
        View rootView = this.v;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        String subjectMessage = getString(R.string.snackbar_add_subject);
        Intrinsics.checkNotNullExpressionValue(subjectMessage, "getString(R.string.snackbar_add_subject)");
        com.google.android.material.snackbar.Snackbar subjectSnackbar = AppUtils.makeSnackbar(context, rootView, subjectMessage);
        SubjectListFragment subjectListFragment = new SubjectListFragment();
        // These queries use the stored app setting rather than currentClass.
        Setting setting = AppUtils.getSetting(requireContext());
        new ViewModelProvider(this).get(SubjectViewModel.class).loadSubjects(setting.getStd(), setting.getDiv(), setting.getYear())
                .observe(getViewLifecycleOwner(), new StudentListObserver(subjectSnackbar, setting, subjectListFragment, this, 6));
        Context context1 = requireContext();
        View rootView1 = this.v;
        if (rootView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        String studentMessage = getString(R.string.snackbar_add_student);
        Intrinsics.checkNotNullExpressionValue(studentMessage, "getString(R.string.snackbar_add_student)");
        com.google.android.material.snackbar.Snackbar studentSnackbar = AppUtils.makeSnackbar(context1, rootView1, studentMessage);
        StudentListFragment studentListFragment = new StudentListFragment();
        Setting setting1 = AppUtils.getSetting(requireContext());
        // Semester 1 counts roll-1 assignments; any other semester counts roll-2 assignments.
        StudentViewModel studentViewModel = new ViewModelProvider(this).get(StudentViewModel.class);
        (setting1.getSem() == 1 ? studentViewModel.countRoll1Assigned(setting1.getStd(), setting1.getDiv(), setting1.getYear())
                : studentViewModel.countRoll2Assigned(setting1.getStd(), setting1.getDiv(), setting1.getYear()))
                .observe(getViewLifecycleOwner(), new StudentListObserver(studentSnackbar, setting1, studentListFragment, this, 5));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // After inflating add_menu, removes the add and settings items through the toolbar's menu.
        toolbar.getMenu().removeItem(R.id.fragment_add);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar2.getMenu().removeItem(R.id.action_settings);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arg) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // "note-student" and "note-subject" optionally preset those fields. "velrilin_object"
        // carries an existing note to update.
        currentClass = (Setting) requireArguments().getParcelable("yssds");
        // A missing optional argument yields null, while requireArguments throws if the fragment
        // has no arguments at all.
        currentNote = (Notes) requireArguments().getParcelable("velrilin_object");
        Student studentObj = (Student) requireArguments().getParcelable("note-student");
        Subject subjectObj = (Subject) requireArguments().getParcelable("note-subject");
        // Not attached to the container here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.activity_note, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        this.v = view;
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // The toolbar belongs to the host activity, so this fragment overwrites the activity's
        // title and subtitle.
        View toolbarView = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        Toolbar localToolbarRef = (Toolbar) toolbarView;
        toolbar = localToolbarRef;
        localToolbarRef.setTitle(getString(R.string.title_fragment_note));
        Toolbar toolbar2 = toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        String format = requireContext().getString(R.string.class_div_sem);
        Intrinsics.checkNotNullExpressionValue(format, "requireContext().getString(R.string.class_div_sem)");
        Object[] fmtArgs = new Object[3];
        Setting single2 = currentClass;
        Intrinsics.checkNotNull(single2);
        fmtArgs[0] = single2.getStd();
        Setting single3 = currentClass;
        Intrinsics.checkNotNull(single3);
        fmtArgs[1] = single3.getDiv();
        Setting single4 = currentClass;
        Intrinsics.checkNotNull(single4);
        fmtArgs[2] = single4.getSem();
        // Fills the class_div_sem format with standard, division and semester, e.g. 7, 2 and 1.
        String subtitle = String.format(format, Arrays.copyOf(fmtArgs, 3));
        Intrinsics.checkNotNullExpressionValue(subtitle, "format(format, *args)");
        toolbar2.setSubtitle(subtitle);
        FragmentManager supportFM = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFM, "requireActivity().supportFragmentManager");
        fragmentManager = supportFM;

        View subjectRef = view.findViewById(R.id.add_note_subject_id);
        Intrinsics.checkNotNullExpressionValue(subjectRef, "view.findViewById(R.id.add_note_subject_id)");
        subjectEntry = (EditText) subjectRef;
        View studentRef = view.findViewById(R.id.add_note_student_id);
        Intrinsics.checkNotNullExpressionValue(studentRef, "view.findViewById(R.id.add_note_student_id)");
        studentEntry = (EditText) studentRef;
        View noteRef = view.findViewById(R.id.add_note_entry);
        Intrinsics.checkNotNullExpressionValue(noteRef, "view.findViewById(R.id.add_note_entry)");
        noteEntry = (EditText) noteRef;

        // The three buttons sit inside an included container view, so they are looked up within
        // it.
        View threeButtons = view.findViewById(R.id.add_note_items_three_buttons);
        View okButton = threeButtons.findViewById(R.id.items_three_buttons_ok);
        Intrinsics.checkNotNullExpressionValue(okButton, "threeButtons.findViewByI…d.items_three_buttons_ok)");
        addButton = (Button) okButton;
        View clearButton = threeButtons.findViewById(R.id.items_three_buttons_clear);
        Button clearBtn = (Button) clearButton;
        View cancelButton = threeButtons.findViewById(R.id.items_three_buttons_cancel);
        Button cancelBtn = (Button) cancelButton;

        // NoteClickListener2 type 0 goes to the clear button, 1 to cancel, 2 to the note field's
        // end icon, and 3 to the OK button below.
        clearBtn.setOnClickListener(new NoteClickListener2(this, 0));
        cancelBtn.setOnClickListener(new NoteClickListener2(this, 1));
        ((TextInputLayout) view.findViewById(R.id.add_note_entry_lo)).setEndIconOnClickListener(new NoteClickListener2(this, 2));
        Notes note = currentNote;
        // Update mode runs only when both a note and the class are present.
        if (note != null && (currentClass != null) == true) {
            if (note.getSubjectId() == null) {
                // A note with no subject id shows this message, and the checkNotNull on its
                // subject id below then throws.
                AppUtils.showMessage("noteobj subid is null", requireContext(), (byte) 1);
            }
            SubjectViewModel subjectViewModel = new ViewModelProvider(this).get(SubjectViewModel.class);
            Setting single5 = currentClass;
            Intrinsics.checkNotNull(single5);
            byte std = single5.getStd();
            Setting single6 = currentClass;
            Intrinsics.checkNotNull(single6);
            byte div = single6.getDiv();
            Notes noteObj = currentNote;
            Intrinsics.checkNotNull(noteObj);
            Byte subjId = noteObj.getSubjectId();
            Intrinsics.checkNotNull(subjId);
            byte sid = subjId.byteValue();
            Setting single7 = currentClass;
            Intrinsics.checkNotNull(single7);
            // Subject and student names arrive asynchronously through NoteTextObserver types 0 and
            // 1, which fill the two entries.
            NoteTextObserver subjectObs = new NoteTextObserver(this, 0);
            subjectViewModel.getSubject(std, div, sid, single7.getYear()).observe(getViewLifecycleOwner(), subjectObs);
            StudentViewModel studentViewModel = new ViewModelProvider(this).get(StudentViewModel.class);
            Notes noteObj2 = currentNote;
            Intrinsics.checkNotNull(noteObj2);
            studentViewModel.getStudentById(noteObj2.getStudentId()).observe(getViewLifecycleOwner(), new NoteTextObserver(this, 1));
            EditText studentTag = getStudentEntry();
            Notes noteObj3 = currentNote;
            Intrinsics.checkNotNull(noteObj3);
            // The student id goes into the tag now, while the student's name is filled later by
            // the observer.
            studentTag.setTag(noteObj3.getStudentId());
            EditText noteText = getNoteEntry();
            Notes noteObj4 = currentNote;
            Intrinsics.checkNotNull(noteObj4);
            noteText.setText(String.valueOf(noteObj4.getNote()));
            // Subject and student are locked, so an update cannot change which subject or student
            // the note belongs to.
            getSubjectEntry().setEnabled(false);
            getStudentEntry().setEnabled(false);
            Button updateBtn = addButton;
            if (updateBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                throw null;
            }
            updateBtn.setText(getString(R.string.update_bottom_buttom));
        }
        // Preset student and subject are applied after the note branch and disable their entries.
        // The subject tag is a Byte here, whereas NoteTextObserver stores it as a String.
        if (studentObj != null) {
            getStudentEntry().setText(studentObj.getName());
            getStudentEntry().setTag(studentObj.getId());
            getStudentEntry().setEnabled(false);
        }
        if (subjectObj != null) {
            getSubjectEntry().setTag(Byte.valueOf(subjectObj.getSubjectCode()));
            getSubjectEntry().setText(subjectObj.getSubjectRegular());
            getSubjectEntry().setEnabled(false);
        }
        var addBtn = addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addButton");
            throw null;
        }
        // The OK handler is attached last, once the form is in its final add or update state.
        addBtn.setOnClickListener(new NoteClickListener2(this, 3));
        return view;
    }

    /**
     * Each getter throws with its field's property name if called before onCreateView has set the
     * view.
     */
    public final EditText getSubjectEntry() {
        EditText editText = subjectEntry;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteSubject");
        throw null;
    }

    public final EditText getStudentEntry() {
        EditText editText = studentEntry;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteStudent");
        throw null;
    }

    public final EditText getNoteEntry() {
        EditText editText = noteEntry;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteEntry");
        throw null;
    }

    public static final int DEFAULT_VALUE = 0;
}
