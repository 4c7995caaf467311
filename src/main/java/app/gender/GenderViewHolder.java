/*
 * Holds the child views of one gender list row, found once when the holder is created so that
 * later binding can reuse them. Each lookup is checked, so a row layout lacking any of the six ids
 * throws while the holder is being built rather than later during binding.
 */
package app.gender;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.R;
import androidx.recyclerview.widget.RecyclerView;

public final class GenderViewHolder extends RecyclerView.ViewHolder {
    public final TextView genderId,genderCode,genderLabel;
    /**
     * Anchor for the popup that GenderOptionsListener opens for this row.
     */
    public final ImageButton optionButton;
    public final ImageView genderImage;
    public final CardView card;

    public GenderViewHolder(View itemView) {
        super(itemView);
        // findViewById returns the first matching view in the row, so each id must be unique
        // within the row layout for the right view to be cached.
        View child = itemView.findViewById(R.id.gender_item_id);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.gender_item_id)");
        this.genderId = (TextView)child;
        child = itemView.findViewById(R.id.gender_item_code);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.gender_item_code)");
        this.genderCode = (TextView)child;
        child = itemView.findViewById(R.id.gender_item_label);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.gender_item_label)");
        this.genderLabel = (TextView)child;
        child = itemView.findViewById(R.id.gender_item_option);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.gender_item_option)");
        this.optionButton = (ImageButton)child;
        child = itemView.findViewById(R.id.gender_item_image);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.gender_item_image)");
        this.genderImage = (ImageView)child;
        child = itemView.findViewById(R.id.item_gender_card);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.item_gender_card)");
        this.card = (CardView)child;
    }
}
