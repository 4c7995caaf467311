/*
 * Holds the views of one inflated item_substitute row so the adapter can fill them on each bind
 * without searching the view tree again. Each view is looked up once in the constructor and
 * checked for null, so a layout missing any of these ids fails when the holder is created rather
 * than at bind time.
 */
package app.substitute;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.R;
import androidx.recyclerview.widget.RecyclerView;

public final class SubstituteViewHolder extends RecyclerView.ViewHolder {


    /**
     * Stores view references for an individual substitute entry in the list.
     */
    public final TextView maleText;
    public final TextView femaleText;
    public final TextView mediumText;
    /**
     * Receives the row's click listener from the adapter on every bind.
     */
    public final LinearLayout itemLayout;
    /**
     * Header row that the adapter shows only at position 0 and hides at every other position.
     */
    public final LinearLayout headLayout;

    public SubstituteViewHolder(View itemView) {
        super(itemView);
        View maleView = itemView.findViewById(R.id.item_substitute_male);
        // Throws with this message when the id is absent from the inflated layout. The cast on the
        // next line then throws ClassCastException if the view found is not a TextView.
        Intrinsics.checkNotNullExpressionValue(maleView, "itemView.findViewById(R.id.item_substitute_male)");
        maleText = (TextView) maleView;
        View femaleView = itemView.findViewById(R.id.item_substitute_female);
        Intrinsics.checkNotNullExpressionValue(femaleView, "itemView.findViewById(R.id.item_substitute_female)");
        femaleText = (TextView) femaleView;
        View mediumView = itemView.findViewById(R.id.item_substitute_medium);
        Intrinsics.checkNotNullExpressionValue(mediumView, "itemView.findViewById(R.id.item_substitute_medium)");
        mediumText = (TextView) mediumView;
        View layoutView = itemView.findViewById(R.id.item_substitute_ll);
        Intrinsics.checkNotNullExpressionValue(layoutView, "itemView.findViewById(R.id.item_substitute_ll)");
        // The cast requires item_substitute_ll to be a LinearLayout in the layout, since it
        // becomes the click target.
        itemLayout = (LinearLayout) layoutView;
        View maleHeadView = itemView.findViewById(R.id.item_substitute_male_head);
        Intrinsics.checkNotNullExpressionValue(maleHeadView, "itemView.findViewById(R.\u2026tem_substitute_male_head)");
        TextView male_head = (TextView) maleHeadView;
        View femaleHeadView = itemView.findViewById(R.id.item_substitute_female_head);
        Intrinsics.checkNotNullExpressionValue(femaleHeadView, "itemView.findViewById(R.\u2026m_substitute_female_head)");
        TextView female_head = (TextView) femaleHeadView;
        View mediumHeadView = itemView.findViewById(R.id.item_substitute_medium_head);
        Intrinsics.checkNotNullExpressionValue(mediumHeadView, "itemView.findViewById(R.\u2026m_substitute_medium_head)");
        TextView medium_head = (TextView) mediumHeadView;
        View headView = itemView.findViewById(R.id.item_substitute_head);
        Intrinsics.checkNotNullExpressionValue(headView, "itemView.findViewById(R.id.item_substitute_head)");
        headLayout = (LinearLayout) headView;
    }
}
