package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.dispatch.AlertDialogBuilder;
import app.text.StringExt;

/**
 * Each item is split at ":" and both sides are trimmed, so "3: Science" puts tag "3" and text
 * "Science" on et. An item with no colon has no second piece to read.
 */
public final class TagTextItemClickListener implements AdapterView.OnItemClickListener {
    public final int caseId;
    public final AlertDialogBuilder alertDialog;
    public final EditText et;

    public TagTextItemClickListener(EditText editText, AlertDialogBuilder alertDialogBuilder, int i) {
        this.caseId = i;
        this.et = editText;
        this.alertDialog = alertDialogBuilder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int pos, long j) {
        switch (caseId) {
            case 0: {
                // Items read "tag: text"
                String item = parent.getItemAtPosition(pos).toString();
                String tag = StringExt.trim((String) StringExt.split(item, new String[]{":"}).get(0)).toString();
                String text = StringExt.trim((String) StringExt.split(item, new String[]{":"}).get(1)).toString();
                // The tag is set before the text here, so a text watcher on et already sees the
                // new tag. The default branch sets them in the other order.
                et.setTag(tag);
                et.setText(text);
                alertDialog.dismiss();
                return;
            }
            default: {
                String item = parent.getItemAtPosition(pos).toString();
                String tag = StringExt.trim((String) StringExt.split(item, new String[]{":"}).get(0)).toString();
                et.setText(StringExt.trim((String) StringExt.split(item, new String[]{":"}).get(1)).toString());
                et.setTag(tag);
                alertDialog.dismiss();
                return;
            }
        }
    }
}
