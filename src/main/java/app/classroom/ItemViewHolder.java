/*
 * Holds the views of one class row, looked up once when the holder is created so binding does not
 * repeat findViewById. Each lookup is cast to its widget type, so a layout whose view with that id
 * has a different type throws ClassCastException here. An id missing from the layout leaves that
 * field null.
 */
package app.classroom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class ItemViewHolder  extends RecyclerView.ViewHolder {
    public final TextView codeText;
    public final TextView idText;
    public final TextView divisionText;
    public final TextView countPat2Text;
    public final TextView countPatText;
    public final TextView countSubText;
    public final TextView teacher1Text;
    public final TextView teacher2Text;
    public final ImageButton optionButton;
    public final CardView codeCardView;
    public final ConstraintLayout itemLayout;

    public ItemViewHolder( View itemView) {
        super(itemView);
        // The lookups are independent; the shared local is only reassigned between them.
        View found = itemView.findViewById(R.id.std_item_code);
        this.codeText = (TextView)found;
        found = itemView.findViewById(R.id.std_item_id);
        this.idText = (TextView)found;
        found = itemView.findViewById(R.id.std_item_division);
        this.divisionText = (TextView)found;
        found = itemView.findViewById(R.id.std_item_count_pat2);
        this.countPat2Text = (TextView)found;
        found = itemView.findViewById(R.id.std_item_count_pat);
        this.countPatText = (TextView)found;
        found = itemView.findViewById(R.id.std_item_count_sub);
        this.countSubText = (TextView)found;
        found = itemView.findViewById(R.id.std_item_teacher1);
        this.teacher1Text = (TextView)found;
        found = itemView.findViewById(R.id.std_item_teacher2);
        this.teacher2Text = (TextView)found;
        found = itemView.findViewById(R.id.std_item_option);
        this.optionButton = (ImageButton)found;
        found = itemView.findViewById(R.id.std_item_code_card_view);
        this.codeCardView = (CardView)found;
        found = itemView.findViewById(R.id.std_item_cl);
        this.itemLayout = (ConstraintLayout)found;
    }
}
