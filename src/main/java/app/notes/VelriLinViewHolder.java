package app.notes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;

/**
 * Holds the views of one drop-note list item. They are looked up once when the holder is created,
 * so binding never searches the layout again.
 */
public final class VelriLinViewHolder extends o1_2 {
    public final TextView detailText;
    public final TextView nameText;
    public final MaterialCardView card;
    public final ImageButton optionButton;
    public final ImageView addImage;

    public VelriLinViewHolder(View view) {
        super(view);
        // Each id must exist in the item layout, and each view must be of the widget type it is
        // cast to below.
        View findViewById = view.findViewById(R.id.velrilin_item_detail);
        o8.p_2.m(findViewById, "itemView.findViewById(R.id.velrilin_item_detail)");
        this.detailText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.velrilin_item_name);
        o8.p_2.m(findViewById2, "itemView.findViewById(R.id.velrilin_item_name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.velrilin_item_option);
        o8.p_2.m(findViewById3, "itemView.findViewById(R.id.velrilin_item_option)");
        this.optionButton = (ImageButton) findViewById3;
        View findViewById4 = view.findViewById(R.id.velrilin_item_image_add);
        o8.p_2.m(findViewById4, "itemView.findViewById(R.….velrilin_item_image_add)");
        this.addImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.velrilin_item_card);
        o8.p_2.m(findViewById5, "itemView.findViewById(R.id.velrilin_item_card)");
        this.card = (MaterialCardView) findViewById5;
    }

}
