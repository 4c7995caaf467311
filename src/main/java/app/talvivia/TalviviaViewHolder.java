/*
 * Holds direct references to the views inside one list item, so a RecyclerView adapter can fill a
 * row without searching the layout again. The constructor looks each view up once by its resource
 * id. It finds a text view for each mark column fe1 to fe8 and se1 to se3, three more text views
 * named fet, set and tet, a name and a message text view, an option button and the enclosing card.
 */
package app.talvivia;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;

/**
 * Fields are public and final, so the adapter reads them directly and they cannot be pointed at
 * other views after construction.
 */
public final class TalviviaViewHolder extends  RecyclerView.ViewHolder {
    public final TextView fe1View;
    public final TextView fe2View;
    public final TextView fe3View;
    public final TextView fe4View;
    public final TextView fe5View;
    public final TextView fe6View;
    public final TextView fe7View;
    public final TextView fe8View;
    public final TextView se1View;
    public final TextView se2View;
    public final TextView se3View;
    public final TextView fetView;
    public final TextView setView;
    public final TextView tetView;
    public final TextView msgView;

    public final TextView nameView;
    public final ImageButton optionButton;
    public final MaterialCardView cardView;

    /**
     * Each lookup is cast straight to its widget type. An id missing from the layout leaves the
     * field null. An id that belongs to a different widget type throws ClassCastException here,
     * before any row is filled.
     */
    public TalviviaViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.talvivia_item_fe1);
        this.fe1View = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.talvivia_item_fe2);
        this.fe2View = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.talvivia_item_fe3);
        this.fe3View = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.talvivia_item_fe4);
        this.fe4View = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.talvivia_item_fe5);
        this.fe5View = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.talvivia_item_fe6);
        this.fe6View = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.talvivia_item_fe7);
        this.fe7View = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.talvivia_item_fe8);
        this.fe8View = (TextView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.talvivia_item_se1);
        this.se1View = (TextView) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.talvivia_item_se2);
        this.se2View = (TextView) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.talvivia_item_se3);
        this.se3View = (TextView) findViewById11;
        View findViewById12 = itemView.findViewById(R.id.talvivia_item_fet);
        this.fetView = (TextView) findViewById12;
        View findViewById13 = itemView.findViewById(R.id.talvivia_item_set);
        this.setView = (TextView) findViewById13;
        View findViewById14 = itemView.findViewById(R.id.talvivia_item_tet);
        this.tetView = (TextView) findViewById14;
        View findViewById15 = itemView.findViewById(R.id.talvivia_item_name);
        this.nameView = (TextView) findViewById15;
        View findViewById16 = itemView.findViewById(R.id.talvivia_item_option);
        this.optionButton = (ImageButton) findViewById16;
        View findViewById17 = itemView.findViewById(R.id.talvivia_item_card);
        this.cardView = (MaterialCardView) findViewById17;
        // Like the other lookups, this field is null if the inflated layout has no view with this
        // id.
        this.msgView = (TextView) itemView.findViewById(R.id.talvivia_item_msg);

    }
}
