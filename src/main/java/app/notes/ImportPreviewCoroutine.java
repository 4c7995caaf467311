/*
 * Shows parsed notes as a preview list dialog before they are imported. Each Notes entry is turned
 * into one summary line. The full list, not the strings, is handed to a TaskRunner that the dialog
 * is given. When the list is null, a toast appears instead. ParseExcelCoroutine launches it in the
 * fragment's lifecycle scope, so the dialog is built on the main thread.
 */
package app.notes;
import app.util.AppUtils;

import app.dispatch.TaskRunner;
import app.model.Notes;

import java.util.ArrayList;
import java.util.List;

public final class ImportPreviewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<Notes> notes;
    public final NotesFragment fragment;

    public ImportPreviewCoroutine(List<Notes> list, NotesFragment notesFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.notes = list;
        this.fragment = notesFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImportPreviewCoroutine(this.notes, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportPreviewCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.fragment.app.Fragment host = this.fragment;
        List<Notes> list = this.notes;
        // Only null takes the toast branch. ParseExcelCoroutine always passes a non-null list, so
        // from there an empty sheet gives a dialog with no lines.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Notes next : list) {
                String id = next.getId();
                Byte subjectId = next.getSubjectId();
                byte std = next.getStd();
                byte div = next.getDiv();
                String note = next.getNote();
                // std and div are printed with no separator. Id "n1", subject 3, std 10, div 2 and
                // note "Good" give "n1 S=3 Std=102 note=Good". A null subject prints as "S=null".
                arrayList.add(id + " S=" + subjectId + " Std=" + ((int) std) + ((int) div) + " note=" + note);
            }
            // The TaskRunner holds the original Notes objects, so the rows acted on come from the
            // same list the summary lines were built from.
            TaskRunner taskRunner = new TaskRunner(26, host, list);
            AppUtils.showListDialog(host.requireContext(), "Import Notes from Excel", arrayList, taskRunner);
        } else {
            AppUtils.showToast("No data to import.", host.requireContext(), (byte) 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
