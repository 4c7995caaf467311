package app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

/**
 * Holds the views of one attendance row, looked up once when the holder is created. The month
 * views run June to May, followed by a total.
 */
public final class PresentyViewHolder extends o1_2 {
    public final TextView aprView;
    public final TextView augView;
    public final TextView decView;
    public final TextView febView;
    public final TextView janView;
    public final TextView junView;
    public final TextView julView;
    public final TextView marView;
    public final TextView mayView;
    public final TextView nameView;
    public final TextView novView;
    public final TextView octView;
    public final ImageButton optionButton;
    public final ImageView profileImage;
    public final TextView sepView;
    public final TextView totalView;

    /**
     * Every id must exist in the row layout with the widget type it is cast to, or construction
     * throws ClassCastException. The card view is looked up but not kept in a field.
     */
    public PresentyViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.presenty_item_name);
        o8.p_2.m(findViewById, "itemView.findViewById(R.id.presenty_item_name)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.presenty_item_jun);
        o8.p_2.m(findViewById2, "itemView.findViewById(R.id.presenty_item_jun)");
        this.junView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.presenty_item_jul);
        o8.p_2.m(findViewById3, "itemView.findViewById(R.id.presenty_item_jul)");
        this.julView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.presenty_item_aug);
        o8.p_2.m(findViewById4, "itemView.findViewById(R.id.presenty_item_aug)");
        this.augView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.presenty_item_sep);
        o8.p_2.m(findViewById5, "itemView.findViewById(R.id.presenty_item_sep)");
        this.sepView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.presenty_item_oct);
        o8.p_2.m(findViewById6, "itemView.findViewById(R.id.presenty_item_oct)");
        this.octView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.presenty_item_nov);
        o8.p_2.m(findViewById7, "itemView.findViewById(R.id.presenty_item_nov)");
        this.novView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.presenty_item_dec);
        o8.p_2.m(findViewById8, "itemView.findViewById(R.id.presenty_item_dec)");
        this.decView = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.presenty_item_jan);
        o8.p_2.m(findViewById9, "itemView.findViewById(R.id.presenty_item_jan)");
        this.janView = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.presenty_item_feb);
        o8.p_2.m(findViewById10, "itemView.findViewById(R.id.presenty_item_feb)");
        this.febView = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.presenty_item_mar);
        o8.p_2.m(findViewById11, "itemView.findViewById(R.id.presenty_item_mar)");
        this.marView = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.presenty_item_apr);
        o8.p_2.m(findViewById12, "itemView.findViewById(R.id.presenty_item_apr)");
        this.aprView = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.presenty_item_may);
        o8.p_2.m(findViewById13, "itemView.findViewById(R.id.presenty_item_may)");
        this.mayView = (TextView) findViewById13;
        View findViewById14 = view.findViewById(R.id.presenty_item_total);
        o8.p_2.m(findViewById14, "itemView.findViewById(R.id.presenty_item_total)");
        this.totalView = (TextView) findViewById14;
        // PopupClickListener anchors the update and delete menu on this button.
        View findViewById15 = view.findViewById(R.id.presenty_item_option);
        o8.p_2.m(findViewById15, "itemView.findViewById(R.id.presenty_item_option)");
        this.optionButton = (ImageButton) findViewById15;
        View findViewById16 = view.findViewById(R.id.presenty_item_card);
        o8.p_2.m(findViewById16, "itemView.findViewById(R.id.presenty_item_card)");
        CardView cardView = (CardView) findViewById16;
        View findViewById17 = view.findViewById(R.id.presenty_round_image_profile);
        o8.p_2.m(findViewById17, "itemView.findViewById(R.…enty_round_image_profile)");
        this.profileImage = (ImageView) findViewById17;
    }
}
