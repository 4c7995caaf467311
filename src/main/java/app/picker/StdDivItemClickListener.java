/*
 * Item click listener for a Std picker dialog: the clicked position indexes listStd, and that
 * entry's std and div go as strings into two EditTexts before the dialog closes.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.model.Std;

import java.util.List;

public final class StdDivItemClickListener implements AdapterView.OnItemClickListener {
    public final EditText tv1;
    /**
     * Must list entries in the same order as the adapter's rows, since onItemClick looks them up
     * by the clicked position.
     */
    public final List listStd;
    public final EditText tv2;
    public final AlertDialog alertDialog;

    public StdDivItemClickListener(EditText editText, List list, EditText editText2, AlertDialog alertDialogBuilder) {
        this.tv1 = editText;
        this.listStd = list;
        this.tv2 = editText2;
        this.alertDialog = alertDialogBuilder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TextView stdView = this.tv1;
        TextView divView = this.tv2;
        // Position 2 reads listStd.get(2); a position past the list's end makes get throw before
        // dismiss, so the dialog stays open.
        stdView.setText(String.valueOf(((Std) listStd.get(i)).getStd()));
        divView.setText(String.valueOf(((Std) listStd.get(i)).getDiv()));
        alertDialog.dismiss();
    }
}
