/*
 * RecyclerView view holder that finds the detail and name text, the option button, the add image
 * and the card of one item layout once, at construction. Binding code can then use these fields
 * directly.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;

public final class VelriLinViewHolder extends RecyclerView.ViewHolder {
    public final TextView detailText;
    public final TextView nameText;
    public final MaterialCardView card;
    public final ImageButton option;
    public final ImageView addImage;

    public VelriLinViewHolder(View view) {
        super(view);
        // Each lookup is checked non-null, so a layout missing any of these ids throws when the
        // holder is created rather than later during binding.
        View findViewById = view.findViewById(R.id.velrilin_item_detail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.velrilin_item_detail)");
        this.detailText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.velrilin_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.velrilin_item_name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.velrilin_item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.velrilin_item_option)");
        this.option = (ImageButton) findViewById3;
        View findViewById4 = view.findViewById(R.id.velrilin_item_image_add);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.….velrilin_item_image_add)");
        this.addImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.velrilin_item_card);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.velrilin_item_card)");
        this.card = (MaterialCardView) findViewById5;
    }

}
