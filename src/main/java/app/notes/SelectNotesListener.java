/*
 * Click listener for a multi-select dialog. It collects each list entry whose flag in the shared
 * ExecutorHelper boolean array is set, joins them with spaces into the EditText and dismisses the
 * dialog. The flags are written by NoteClickListener type 1 as checkboxes change, so the array and
 * the list must line up by index. Both type branches do the same work.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.db.ExecutorHelper;

public final class SelectNotesListener implements View.OnClickListener {
    public final int type;
    public final ArrayList noteList;
    public final EditText textView;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SelectNotesListener(ArrayList list, EditText text, androidx.appcompat.app.AlertDialog alertDialog, int type) {
        this.type = type;
        this.noteList = list;
        this.textView = text;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(noteList, "$velriLinList");
                Intrinsics.checkNotNullParameter(textView, "$tv");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // max is the last array index. An empty array gives -1 and skips the loop, and the
                // list must be at least as long as the array.
                int max = ExecutorHelper.getBooleanArray().length - 1;
                ArrayList selected = new ArrayList();
                if (max >= 0) {
                    int index = 0;
                    // Runs index 0 through max inclusive; e.g. flags true, false, true add list
                    // items 0 and 2.
                    while (true) {
                        if (ExecutorHelper.getBooleanArray()[index]) {
                            selected.add(noteList.get(index));
                        }
                        if (index == max) break;
                        index++;
                    }
                }
                // Joins with a single space, no prefix or suffix, and limit -1, so nothing is
                // truncated; e.g. items A and C give "A C".
                String result = kotlin.collections.CollectionsKt.joinToString(selected, " ", "", "", -1, "...", null);
                boolean flag = false;
                // The text is replaced only when the joined result has non-whitespace content, so
                // selecting nothing keeps the previous text.
                if (kotlin.text.StringsKt.trim((CharSequence) result).toString().length() > 0) flag = true;
                if (flag) {
                    textView.setText(result);
                }
                // The dialog closes whether or not the text was set.
                dialog.dismiss();
                break;
            // Same steps as case 0.
            default:
                Intrinsics.checkNotNullParameter(noteList, "$velriLinList");
                Intrinsics.checkNotNullParameter(textView, "$tv");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                int max2 = ExecutorHelper.getBooleanArray().length - 1;
                ArrayList selected2 = new ArrayList();
                if (max2 >= 0) {
                    int index2 = 0;
                    while (true) {
                        if (ExecutorHelper.getBooleanArray()[index2]) {
                            selected2.add(noteList.get(index2));
                        }
                        if (index2 == max2) break;
                        index2++;
                    }
                }
                String result2 = kotlin.collections.CollectionsKt.joinToString(selected2, " ", "", "", -1, "...", null);
                boolean flag2 = false;
                if (kotlin.text.StringsKt.trim((CharSequence) result2).toString().length() > 0) flag2 = true;
                if (flag2) {
                    textView.setText(result2);
                }
                dialog.dismiss();
                break;
        }
    }
}
