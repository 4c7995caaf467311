package app.notes;

import android.content.Context;
import android.content.Intent;

import com.dravivik.cce._notes.AddUpdateNoteActivity;

import app.model.NoteRecord;
import app.model.Setting;
import app.util.AppUtils;

/**
 * Type 0 launches NoteLinkCoroutine for the current note through the adapter's view model. Any
 * other type opens the editor in update mode for this note.
 */
public final class NoteEditRunnable implements Runnable {
    public final SubjectNoteAdapter adapter;
    public final int type;
    public final NoteRecord note;

    public NoteEditRunnable(SubjectNoteAdapter subjectNoteAdapter, NoteRecord noteRecord, int type) {
        this.type = type;
        this.adapter = subjectNoteAdapter;
        this.note = noteRecord;
    }

    @Override
    public final void run() {
        int type = this.type;
        NoteRecord noteRecord = this.note;
        SubjectNoteAdapter subjectNoteAdapter = this.adapter;
        switch (type) {
            case 0:
                o8.p_2.n(subjectNoteAdapter, "this$0");
                o8.p_2.n(noteRecord, "$currentNote");
                NoteViewModel noteViewModel = subjectNoteAdapter.viewModel;
                o8.p_2.j(noteViewModel);
                AppUtils.launch(da.h_2.p(noteViewModel), cc.c0_2.b, 0, new NoteLinkCoroutine(noteViewModel, noteRecord, null), 2);
                return;
            default:
                o8.p_2.n(subjectNoteAdapter, "this$0");
                o8.p_2.n(noteRecord, "$currentNote");
                Context currentContext = subjectNoteAdapter.context;
                // The year comes from the app setting, while semester, standard and subject come
                // from the note itself. The fourth Setting argument is fixed at 1.
                byte year = AppUtils.getSetting(currentContext).getYear();
                byte sem = noteRecord.getSem();
                byte std = noteRecord.getStd();
                Byte subjectId = noteRecord.getSubjectId();
                // The subject id is unboxed, so a note without one cannot be opened for editing
                // here.
                o8.p_2.j(subjectId);
                Setting setting = new Setting(year, sem, std, (byte) 1, subjectId.byteValue(), null, null, null, 224, null);
                Intent intent = new Intent(currentContext, AddUpdateNoteActivity.class);
                intent.putExtra("yssds", setting);
                intent.putExtra("velrilin-update", noteRecord);
                ((e.r_2) currentContext).startActivityForResult(intent, 2);
                return;
        }
    }
}
