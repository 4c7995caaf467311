/*
 * LiveData observer that fills a NoteFragment entry when a lookup arrives. Type 0 sets the subject
 * name and tag; any other type sets the student name.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.model.Notes;
import app.model.Student;
import app.model.Subject;

public final class NoteTextObserver implements androidx.lifecycle.Observer {
    public final NoteFragment fragment;
    public final int type;

    public NoteTextObserver(NoteFragment noteFragment, int type) {
        this.type = type;
        this.fragment = noteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        NoteFragment noteFragment = this.fragment;
        switch (type) {
            case 0:
                // A null value from the LiveData makes the getter call throw.
                Subject subject = (Subject) obj;
                noteFragment.getSubjectEntry().setText(subject.getSubjectRegular());
                View subjectView = noteFragment.getSubjectEntry();
                Notes note = noteFragment.currentNote;
                Intrinsics.checkNotNull(note);
                // The tag comes from currentNote rather than the received subject, so currentNote
                // must be non-null. A null subject id becomes the text "null".
                subjectView.setTag(String.valueOf(note.getSubjectId()));
                return;
            default:
                Student studentRecord = (Student) obj;
                noteFragment.getStudentEntry().setText(studentRecord.getName());
                return;
        }
    }
}
