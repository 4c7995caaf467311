/*
 * Item click listener that splits the clicked entry at its colons, stores the trimmed first part
 * as the EditText's tag and the trimmed second part as its text, then dismisses the dialog.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class TagTextItemClickListener implements AdapterView.OnItemClickListener {
    public final int caseId;
    public final AlertDialog alertDialog;
    public final EditText et;

    public TagTextItemClickListener(EditText editText, AlertDialog alertDialogBuilder, int i) {
        this.caseId = i;
        this.et = editText;
        this.alertDialog = alertDialogBuilder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int pos, long j) {
        // The branches differ only in order: case 0 sets the tag before the text, any other caseId
        // sets the text first, which decides whether a TextWatcher run by setText sees the new tag
        // or the old one.
        switch (caseId) {
            case 0: {
                // Items read "tag: text"
                String item = parent.getItemAtPosition(pos).toString();
                // For "A1: Maths" the split gives "A1" and " Maths", so tag is "A1" and text is
                // "Maths"; with "A: b: c" the text is "b" and "c" is dropped.
                String tag = StringsKt.trim((CharSequence) StringsKt.split(item, new String[]{":"}, false, 0).get(0)).toString();
                // An entry with no colon splits into one element, so get(1) throws
                // IndexOutOfBoundsException and the dialog stays open.
                String text = StringsKt.trim((CharSequence) StringsKt.split(item, new String[]{":"}, false, 0).get(1)).toString();
                et.setTag(tag);
                et.setText(text);
                alertDialog.dismiss();
                return;
            }
            default: {
                String item = parent.getItemAtPosition(pos).toString();
                String tag = StringsKt.trim((CharSequence) StringsKt.split(item, new String[]{":"}, false, 0).get(0)).toString();
                et.setText(StringsKt.trim((CharSequence) StringsKt.split(item, new String[]{":"}, false, 0).get(1)).toString());
                et.setTag(tag);
                alertDialog.dismiss();
                return;
            }
        }
    }
}
