/*
 * Click listener with two uses, chosen by the constructor. Type 0 opens the note editor for a
 * subject row of a SubjectNoteAdapter. Type 1 stores a checkbox's checked state into the shared
 * boolean array from ExecutorHelper at the row's position, which SelectNotesListener later reads.
 * The instance field holds the adapter or the view holder to match the type.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.dravivik.cce._notes.AddUpdateNoteActivity;

import app.db.ExecutorHelper;
import app.model.Subject;

public final class NoteClickListener implements View.OnClickListener {
    public final int type;
    public final Object instance;

    public NoteClickListener(SubjectNoteAdapter subjectNoteAdapter, int position) {
        this.type = 0;
        this.instance = subjectNoteAdapter;
        this.position = position;
    }

    public NoteClickListener(int position, CheckBoxViewHolder checkBoxViewHolder) {
        this.type = 1;
        this.instance = checkBoxViewHolder;
        this.position = position;
    }

    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SubjectNoteAdapter adapter = (SubjectNoteAdapter) this.instance;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The subject is looked up at click time, so a position past the end of
                // adapter.subjects throws here.
                Subject subject = (Subject) adapter.subjects.get(this.position);
                Intent intent = new Intent(adapter.context, AddUpdateNoteActivity.class);
                intent.putExtra("yssds", adapter.classInfo);
                intent.putExtra("note-student", adapter.subject);
                intent.putExtra("note-subject", subject);
                // Started through the adapter's note fragment with request code 2, so the result
                // returns to that fragment.
                adapter.noteFragment.startActivityForResult(intent, 2, null);
                break;
            default:
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) this.instance;
                Intrinsics.checkNotNullParameter(checkBoxViewHolder, "$holder");
                // The row position is the array index, so the array must hold at least position +
                // 1 entries.
                ExecutorHelper.getBooleanArray()[this.position] = checkBoxViewHolder.checkBox.isChecked();
                break;
        }
    }
}
