/*
 * Runs one of three note actions for a NotesFragment, chosen by the int given at construction.
 * Action 0 opens the note editor for the fragment's selected class. Action 1 asks the system to
 * create an .xlsx document named after that class and the current time, and sends the result to
 * noteEditLauncher. Any other value shows helpDialog and opens a spreadsheet picker, whose result
 * goes to noteImportLauncher. All three read fields of the fragment, so the fragment and its class
 * selection must be set up before run is called.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;

import app.model.Setting;
import com.dravivik.cce._notes.AddUpdateNoteActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or any other value for import. It is fixed when the object is
     * built.
     */
    public final int currentObject;
    public final NotesFragment fragment;

    public ActionRunnable(NotesFragment notesFragment, int action) {
        this.currentObject = action;
        this.fragment = notesFragment;
    }

    @Override
    public final void run() {
        Intent intent;
        int action = this.currentObject;
        NotesFragment notesFragment = this.fragment;
        switch (action) {
            case 0:
                int index = NotesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                intent = new Intent(notesFragment.getContext(), AddUpdateNoteActivity.class);
                intent.putExtra("yssds", notesFragment.classSelection);
                // Request code 2 with no options bundle, so the editor's result returns through
                // the fragment's activity-result handling for that code.
                notesFragment.startActivityForResult(intent, 2, null);
                return;
            case 1:
                int exportIndex = NotesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // Ten digits to the minute: day, month, two-digit year, hour (00–23) and minute.
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                String format = new SimpleDateFormat("ddMMyyHHmm", Locale.ENGLISH).format(new Date());
                intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                Setting setting = notesFragment.classSelection;
                // Each of these checks throws if classSelection is null, so export needs a
                // selected class.
                Intrinsics.checkNotNull(setting);
                byte year = setting.getYear();
                Setting setting2 = notesFragment.classSelection;
                Intrinsics.checkNotNull(setting2);
                byte std = setting2.getStd();
                Setting setting3 = notesFragment.classSelection;
                Intrinsics.checkNotNull(setting3);
                byte div = setting3.getDiv();
                Setting setting4 = notesFragment.classSelection;
                Intrinsics.checkNotNull(setting4);
                // The byte fields are cast to int and joined with no separator. Year 5, std 10,
                // div 2 and sem 1 give "CCE_Note_51021_" plus the timestamp plus ".xlsx". The
                // CCE_Note prefix is the one FileResultCallback checks before it imports a file.
                intent.putExtra("android.intent.extra.TITLE", "CCE_Note_" + ((int) year) + ((int) std) + ((int) div) + ((int) setting4.getSem()) + "_" + format + ".xlsx");
                notesFragment.noteEditLauncher.launch(intent);
                return;
            default:
                int importIndex = NotesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                Dialog dialog = notesFragment.helpDialog;
                // If helpDialog is null, this throws UninitializedPropertyAccessException named
                // "pb" before any picker opens.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
                dialog.show();
                intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // The type string and EXTRA_MIME_TYPES both list the legacy .xls type and the
                // .xlsx type, so the picker offers either format.
                intent.setType("application/vnd.ms-excel application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
                notesFragment.noteImportLauncher.launch(intent);
                return;
        }
    }
}
