/*
 * Looks up a row's CheckBox once, when the holder is created, so each bind reuses that reference
 * instead of searching the row again.
 */
package app.notes;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item_checkbox_list_checkbox);
        this.checkBox = (CheckBox) findViewById;
    }
}
