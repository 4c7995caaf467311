package app.peldevan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

/**
 * Holds the views of one item_peldevan row. They are looked up once, when the holder is created, and
 * each later bind reuses these references instead of searching the view tree again.
 */
public final class PeldevanViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;

    public final TextView codeText;

    public final TextView nameText;

    public final TextView shortNameText;
    public final TextView longNameText;
    public final ImageButton optionButton;

    public PeldevanViewHolder(View itemView) {
        super(itemView);


       titleText = itemView.findViewById(R.id.peldevan_item_title);
       codeText = itemView.findViewById(R.id.peldevan_item_code);
       nameText = itemView.findViewById(R.id.peldevan_item_name);
       shortNameText = itemView.findViewById(R.id.peldevan_item_short_name);
       longNameText = itemView.findViewById(R.id.peldevan_item_long_name);
       optionButton = itemView.findViewById(R.id.peldevan_item_option);

    }

}
