package app.notes;

import android.view.View;

import app.model.NoteRecord;
import app.model.StudentRecord;
import app.model.Subject;

/**
 * Type 0 receives a Subject and fills the subject field. Any other type receives a StudentRecord
 * and fills the student name.
 */
public final class NoteTextObserver implements androidx.lifecycle.e0_2 {
    public final NoteFragment fragment;
    public final int type;

    public NoteTextObserver(NoteFragment noteFragment, int type) {
        this.type = type;
        this.fragment = noteFragment;
    }

    @Override
    public final void a(Object obj) {
        int type = this.type;
        NoteFragment noteFragment = this.fragment;
        switch (type) {
            case 0:
                Subject subject = (Subject) obj;
                noteFragment.getSubjectEntry().setText(subject.getSubjectRegular());
                View subjectView = noteFragment.getSubjectEntry();
                NoteRecord note = noteFragment.currentNote;
                o8.p_2.j(note);
                // The subject tag is the note's subject id as a String. currentNote is
                // dereferenced here, so type 0 only works once a note has been loaded.
                subjectView.setTag(String.valueOf(note.getSubjectId()));
                return;
            default:
                StudentRecord studentRecord = (StudentRecord) obj;
                noteFragment.getStudentEntry().setText(studentRecord.getName());
                return;
        }
    }
}
