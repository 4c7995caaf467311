/*
 * Runnable built for one note and an adapter, with two actions picked by type. Type 0 launches
 * NoteLinkCoroutine for the note on the IO dispatcher within the note view model's scope. Any
 * other type builds a Setting for the note's class and opens AddUpdateNoteActivity with the note
 * to update.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.dravivik.cce._notes.AddUpdateNoteActivity;

import app.model.Notes;
import app.model.Setting;
import app.util.AppUtils;

public final class NoteEditRunnable implements Runnable {
    public final SubjectNoteAdapter adapter;
    public final int type;
    public final Notes note;

    public NoteEditRunnable(SubjectNoteAdapter subjectNoteAdapter, Notes noteRecord, int type) {
        this.type = type;
        this.adapter = subjectNoteAdapter;
        this.note = noteRecord;
    }

    @Override
    public final void run() {
        int type = this.type;
        Notes noteRecord = this.note;
        SubjectNoteAdapter subjectNoteAdapter = this.adapter;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(subjectNoteAdapter, "this$0");
                Intrinsics.checkNotNullParameter(noteRecord, "$currentNote");
                NoteViewModel noteViewModel = subjectNoteAdapter.viewModel;
                // The adapter's view model must already be set; if it is null this throws before
                // any coroutine is launched.
                Intrinsics.checkNotNull(noteViewModel);
                AppUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noteViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new NoteLinkCoroutine(noteViewModel, noteRecord, null), 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(subjectNoteAdapter, "this$0");
                Intrinsics.checkNotNullParameter(noteRecord, "$currentNote");
                Context currentContext = subjectNoteAdapter.context;
                // The year comes from the stored app setting, while semester, standard and subject
                // id come from the note itself.
                byte year = AppUtils.getSetting(currentContext).getYear();
                byte sem = noteRecord.getSem();
                byte std = noteRecord.getStd();
                Byte subjectId = noteRecord.getSubjectId();
                Intrinsics.checkNotNull(subjectId);
                // The division is fixed at 1, and the three string fields are constant text rather
                // than values read from the note.
                Setting setting = new Setting(year, sem, std, (byte) 1, subjectId.byteValue(), "-", "Teacher of First Sem", "Teacher of Second Sem");
                // The adapter's context is cast to AppCompatActivity below, so it must be an
                // activity context; the result returns with request code 2.
                Intent intent = new Intent(currentContext, AddUpdateNoteActivity.class);
                intent.putExtra("yssds", setting);
                intent.putExtra("velrilin-update", noteRecord);
                ((androidx.appcompat.app.AppCompatActivity) currentContext).startActivityForResult(intent, 2);
                return;
        }
    }
}
