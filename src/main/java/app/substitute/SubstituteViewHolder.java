package app.substitute;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

public final class SubstituteViewHolder extends o1_2 {


    /**
     * Stores view references for an individual substitute entry in the list.
     */
    public final TextView maleText;
    public final TextView femaleText;
    public final TextView mediumText;
    public final LinearLayout itemLayout;
    /**
     * SubstituteAdapter sets this to GONE for every position above 0.
     */
    public final LinearLayout headLayout;

    /**
     * Every view is looked up once, when the holder is created, so binding needs no searches. Each
     * id must exist in R.layout.item_substitute with the cast type, or the cast throws
     * ClassCastException.
     */
    public SubstituteViewHolder(View itemView) {
        super(itemView);
        View maleView = itemView.findViewById(R.id.item_substitute_male);
        o8.p_2.m(maleView, "itemView.findViewById(R.id.item_substitute_male)");
        maleText = (TextView) maleView;
        View femaleView = itemView.findViewById(R.id.item_substitute_female);
        o8.p_2.m(femaleView, "itemView.findViewById(R.id.item_substitute_female)");
        femaleText = (TextView) femaleView;
        View mediumView = itemView.findViewById(R.id.item_substitute_medium);
        o8.p_2.m(mediumView, "itemView.findViewById(R.id.item_substitute_medium)");
        mediumText = (TextView) mediumView;
        View layoutView = itemView.findViewById(R.id.item_substitute_ll);
        o8.p_2.m(layoutView, "itemView.findViewById(R.id.item_substitute_ll)");
        itemLayout = (LinearLayout) layoutView;
        View maleHeadView = itemView.findViewById(R.id.item_substitute_male_head);
        o8.p_2.m(maleHeadView, "itemView.findViewById(R.\u2026tem_substitute_male_head)");
        TextView male_head = (TextView) maleHeadView;
        View femaleHeadView = itemView.findViewById(R.id.item_substitute_female_head);
        o8.p_2.m(femaleHeadView, "itemView.findViewById(R.\u2026m_substitute_female_head)");
        TextView female_head = (TextView) femaleHeadView;
        View mediumHeadView = itemView.findViewById(R.id.item_substitute_medium_head);
        o8.p_2.m(mediumHeadView, "itemView.findViewById(R.\u2026m_substitute_medium_head)");
        TextView medium_head = (TextView) mediumHeadView;
        View headView = itemView.findViewById(R.id.item_substitute_head);
        o8.p_2.m(headView, "itemView.findViewById(R.id.item_substitute_head)");
        headLayout = (LinearLayout) headView;
    }
}
