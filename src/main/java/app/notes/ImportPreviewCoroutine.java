package app.notes;

import app.dispatch.TaskRunner;
import app.model.NoteRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one preview line per note. std and div are joined into one number, so std 5 and div 2
 * show as "Std=52".
 */
public final class ImportPreviewCoroutine extends ob.i_2 implements tb.e_2 {
    public final List<NoteRecord> notes;
    public final NotesFragment fragment;

    public ImportPreviewCoroutine(List<NoteRecord> list, NotesFragment notesFragment, mb.d_2 continuation) {
        super(2, continuation);
        this.notes = list;
        this.fragment = notesFragment;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new ImportPreviewCoroutine(this.notes, this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ImportPreviewCoroutine) a((cc.t_2) obj, (mb.d_2) obj2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        x4.a_2.M0(obj);
        androidx.fragment.app.t_2 host = this.fragment;
        List<NoteRecord> list = this.notes;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (NoteRecord next : list) {
                String id = next.getId();
                Byte subjectId = next.getSubjectId();
                byte std = next.getStd();
                byte div = next.getDiv();
                String note = next.getNote();
                arrayList.add(id + " S=" + subjectId + " Std=" + ((int) std) + ((int) div) + " note=" + note);
            }
            // Only the non-null path builds a TaskRunner, and it gets the original NoteRecord list
            // rather than the preview strings.
            TaskRunner taskRunner = new TaskRunner(26, host, list);
            x4.a_2.L(host.Q(), "Import Notes from Excel", arrayList, taskRunner);
        } else {
            // A null list ends with a message and nothing to import.
            x4.a_2.K0("No data to import.", host.Q(), (byte) 1);
        }
        return jb.i_2.a;
    }
}
