package app.notes;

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
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;

import com.google.android.material.textfield.TextInputLayout;
import com.dravivik.cce.R;

import java.util.Arrays;

import app.model.NoteRecord;
import app.model.Setting;
import app.model.StudentRecord;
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
public final class NoteFragment extends t_2 {
    public Setting currentClass;
    public NoteRecord currentNote;
    public View v;
    public Toolbar toolbar;
    public EditText subjectEntry;
    public EditText studentEntry;
    public EditText noteEntry;
    public Button addButton;
    public p0_2 fragmentManager;

    @Override
    public final void q() {
        this.g0 = true;
        // currentClass is dereferenced here, so the "yssds" argument must have been supplied. Both
        // pickers are filtered by standard, division and year, and the student picker also by
        // semester.
        SelectionPicker subjectPicker = new SelectionPicker(Q(), getSubjectEntry(), this);
        Setting setting = currentClass;
        o8.p_2.j(setting);
        byte std = setting.getStd();
        Setting setting1 = currentClass;
        o8.p_2.j(setting1);
        byte div = setting1.getDiv();
        Setting setting2 = currentClass;
        o8.p_2.j(setting2);
        subjectPicker.loadSubjects(std, div, setting2.getYear());
        SelectionPicker studentPicker = new SelectionPicker(Q(), getStudentEntry(), this);
        Setting setting3 = currentClass;
        o8.p_2.j(setting3);
        byte std1 = setting3.getStd();
        Setting setting4 = currentClass;
        o8.p_2.j(setting4);
        byte div1 = setting4.getDiv();
        Setting setting5 = currentClass;
        o8.p_2.j(setting5);
        byte sem = setting5.getSem();
        Setting setting6 = currentClass;
        o8.p_2.j(setting6);
        studentPicker.loadStudents(std1, div1, sem, setting6.getYear());
    }

    @Override
    public final boolean A(MenuItem item) {
        o8.p_2.n(item, "item");
        int id = item.getItemId();
        // Help shows the help text. Add is consumed without doing anything.
        if (id == R.id.fragment_help) {
            AppUtils.showHelp(Q(), R.string.help_fese_add);
        } else if (id == R.id.fragment_add) {
            // Do nothing
        } else {
            // Returning false lets other handlers process unknown items.
            if (id != R.id.fragment_save) {
                return false;
            }
            View button = this.addButton;
            if (button == null) {
                o8.p_2.h0("addButton");
                throw null;
            }
            // Save goes through the OK button's listener, so the menu action and the button share
            // one code path.
            button.performClick();
        }
        return true;
    }

    @Override
    public final void F(View view) {
        o8.p_2.n(view, "view");
        Context context = Q();
        View rootView = this.v;
        if (rootView == null) {
            o8.p_2.h0("v");
            throw null;
        }
        String subjectMessage = n(R.string.snackbar_add_subject);
        o8.p_2.m(subjectMessage, "getString(R.string.snackbar_add_subject)");
        j6.n_2 subjectSnackbar = AppUtils.makeSnackbar(context, rootView, subjectMessage);
        SubjectListFragment subjectListFragment = new SubjectListFragment();
        // These lists are loaded from the app-wide setting, not from currentClass, so the two can
        // differ.
        Setting setting = AppUtils.getSetting(Q());
        ((SubjectViewModel) new v0_2(new Application()).o(SubjectViewModel.class)).getSubjects(setting.getStd(), setting.getDiv(), setting.getYear())
                .d(o(), new StudentListObserver(subjectSnackbar, setting, subjectListFragment, this, 6));
        Context context1 = Q();
        View rootView1 = this.v;
        if (rootView1 == null) {
            o8.p_2.h0("v");
            throw null;
        }
        String studentMessage = n(R.string.snackbar_add_student);
        o8.p_2.m(studentMessage, "getString(R.string.snackbar_add_student)");
        j6.n_2 studentSnackbar = AppUtils.makeSnackbar(context1, rootView1, studentMessage);
        StudentListFragment studentListFragment = new StudentListFragment();
        Setting setting1 = AppUtils.getSetting(Q());
        // Semester 1 uses the first-semester student list. Any other value uses the
        // second-semester list.
        StudentViewModel studentViewModel = (StudentViewModel) new v0_2(new Application()).o(StudentViewModel.class);
        (setting1.getSem() == 1 ? studentViewModel.getFirstSemStudents(setting1.getStd(), setting1.getDiv(), setting1.getYear())
                : studentViewModel.getSecondSemStudents(setting1.getStd(), setting1.getDiv(), setting1.getYear()))
                .d(o(), new StudentListObserver(studentSnackbar, setting1, studentListFragment, this, 5));
    }

    @Override
    public final void u(Menu menu, MenuInflater inflater) {
        o8.p_2.n(menu, "menu");
        o8.p_2.n(inflater, "inflater");
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            o8.p_2.h0("toolbar");
            throw null;
        }
        // The add and settings items are removed from the host toolbar's menu while this screen is
        // shown.
        toolbar.getMenu().removeItem(R.id.fragment_add);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            o8.p_2.h0("toolbar");
            throw null;
        }
        toolbar2.getMenu().removeItem(R.id.action_settings);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle arg) {
        o8.p_2.n(inflater, "inflater");
        // "note-student" and "note-subject" optionally preset those fields. "velrilin_object"
        // carries an existing note to update.
        currentClass = (Setting) P().getParcelable("yssds");
        currentNote = (NoteRecord) P().getParcelable("velrilin_object");
        StudentRecord studentObj = (StudentRecord) P().getParcelable("note-student");
        Subject subjectObj = (Subject) P().getParcelable("note-subject");
        View view = inflater.inflate(R.layout.activity_note, container, false);
        o8.p_2.m(view, "view");
        this.v = view;
        U();
        // The toolbar belongs to the host activity, so the title and subtitle set here appear
        // there.
        View toolbarView = O().findViewById(R.id.toolbar);
        o8.p_2.m(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        Toolbar localToolbarRef = (Toolbar) toolbarView;
        toolbar = localToolbarRef;
        localToolbarRef.setTitle(n(R.string.title_fragment_note));
        Toolbar toolbar2 = toolbar;
        if (toolbar2 == null) {
            o8.p_2.h0("toolbar");
            throw null;
        }
        String format = Q().getString(R.string.class_div_sem);
        o8.p_2.m(format, "requireContext().getString(R.string.class_div_sem)");
        Object[] fmtArgs = new Object[3];
        Setting single2 = currentClass;
        o8.p_2.j(single2);
        fmtArgs[0] = single2.getStd();
        Setting single3 = currentClass;
        o8.p_2.j(single3);
        fmtArgs[1] = single3.getDiv();
        Setting single4 = currentClass;
        o8.p_2.j(single4);
        fmtArgs[2] = single4.getSem();
        // The arguments go in the order standard, division, semester and must match the
        // placeholders in class_div_sem.
        String subtitle = String.format(format, Arrays.copyOf(fmtArgs, 3));
        o8.p_2.m(subtitle, "format(format, *args)");
        toolbar2.setSubtitle(subtitle);
        p0_2 supportFM = O().getSupportFragmentManager();
        o8.p_2.m(supportFM, "requireActivity().supportFragmentManager");
        fragmentManager = supportFM;

        View subjectRef = view.findViewById(R.id.add_note_subject_id);
        o8.p_2.m(subjectRef, "view.findViewById(R.id.add_note_subject_id)");
        subjectEntry = (EditText) subjectRef;
        View studentRef = view.findViewById(R.id.add_note_student_id);
        o8.p_2.m(studentRef, "view.findViewById(R.id.add_note_student_id)");
        studentEntry = (EditText) studentRef;
        View noteRef = view.findViewById(R.id.add_note_entry);
        o8.p_2.m(noteRef, "view.findViewById(R.id.add_note_entry)");
        noteEntry = (EditText) noteRef;

        View threeButtons = view.findViewById(R.id.add_note_items_three_buttons);
        View okButton = threeButtons.findViewById(R.id.items_three_buttons_ok);
        o8.p_2.m(okButton, "threeButtons.findViewByI…d.items_three_buttons_ok)");
        addButton = (Button) okButton;
        View clearButton = threeButtons.findViewById(R.id.items_three_buttons_clear);
        Button clearBtn = (Button) clearButton;
        View cancelButton = threeButtons.findViewById(R.id.items_three_buttons_cancel);
        Button cancelBtn = (Button) cancelButton;

        // Listener types are 0 for clear, 1 for cancel, 2 for the note field's end icon and 3 for
        // add or update.
        clearBtn.setOnClickListener(new NoteClickListener2(this, 0));
        cancelBtn.setOnClickListener(new NoteClickListener2(this, 1));
        ((TextInputLayout) view.findViewById(R.id.add_note_entry_lo)).setEndIconOnClickListener(new NoteClickListener2(this, 2));
        NoteRecord note = currentNote;
        // Update mode needs both a note and a class. The subject and student text arrive
        // asynchronously through NoteTextObserver.
        if (note != null && (currentClass != null) == true) {
            if (note.getSubjectId() == null) {
                AppUtils.showMessage("noteobj subid is null", Q(), (byte) 1);
            }
            SubjectViewModel subjectViewModel = (SubjectViewModel) new v0_2(new Application()).o(SubjectViewModel.class);
            Setting single5 = currentClass;
            o8.p_2.j(single5);
            byte std = single5.getStd();
            Setting single6 = currentClass;
            o8.p_2.j(single6);
            byte div = single6.getDiv();
            NoteRecord noteObj = currentNote;
            o8.p_2.j(noteObj);
            Byte subjId = noteObj.getSubjectId();
            o8.p_2.j(subjId);
            byte sid = subjId.byteValue();
            Setting single7 = currentClass;
            o8.p_2.j(single7);
            NoteTextObserver subjectObs = new NoteTextObserver(this, 0);
            subjectViewModel.getSubject(std, div, sid, single7.getYear()).d(o(), subjectObs);
            StudentViewModel studentViewModel = (StudentViewModel) new v0_2(new Application()).o(StudentViewModel.class);
            NoteRecord noteObj2 = currentNote;
            o8.p_2.j(noteObj2);
            studentViewModel.getStudentById(noteObj2.getStudentId()).d(o(), new NoteTextObserver(this, 1));
            EditText studentTag = getStudentEntry();
            NoteRecord noteObj3 = currentNote;
            o8.p_2.j(noteObj3);
            // The student tag holds the id straight from the note, while the subject tag is set
            // later by the observer.
            studentTag.setTag(noteObj3.getStudentId());
            EditText noteText = getNoteEntry();
            NoteRecord noteObj4 = currentNote;
            o8.p_2.j(noteObj4);
            noteText.setText(String.valueOf(noteObj4.getNote()));
            // When updating an existing note, its subject and student can no longer be changed.
            getSubjectEntry().setEnabled(false);
            getStudentEntry().setEnabled(false);
            Button updateBtn = addButton;
            if (updateBtn == null) {
                o8.p_2.h0("addButton");
                throw null;
            }
            updateBtn.setText(n(R.string.update_bottom_buttom));
        }
        // Preset values from the arguments run after update-mode setup, so they override those
        // fields, and they also lock them.
        if (studentObj != null) {
            getStudentEntry().setText(studentObj.getName());
            getStudentEntry().setTag(studentObj.getId());
            getStudentEntry().setEnabled(false);
        }
        if (subjectObj != null) {
            // Code reading the subject tag may get a Byte from here or a String from
            // NoteTextObserver.
            getSubjectEntry().setTag(Byte.valueOf(subjectObj.getSubjectCode()));
            getSubjectEntry().setText(subjectObj.getSubjectRegular());
            getSubjectEntry().setEnabled(false);
        }
        var addBtn = addButton;
        if (addBtn == null) {
            o8.p_2.h0("addButton");
            throw null;
        }
        // The listener is attached last, after the label may already have been switched to update.
        addBtn.setOnClickListener(new NoteClickListener2(this, 3));
        return view;
    }

    /**
     * If called before v() has assigned the field, this throws instead of returning null.
     */
    public final EditText getSubjectEntry() {
        EditText editText = subjectEntry;
        if (editText != null) {
            return editText;
        }
        o8.p_2.h0("noteSubject");
        throw null;
    }

    public final EditText getStudentEntry() {
        EditText editText = studentEntry;
        if (editText != null) {
            return editText;
        }
        o8.p_2.h0("noteStudent");
        throw null;
    }

    public final EditText getNoteEntry() {
        EditText editText = noteEntry;
        if (editText != null) {
            return editText;
        }
        o8.p_2.h0("noteEntry");
        throw null;
    }

    public static final int DEFAULT_VALUE = 0;
}
