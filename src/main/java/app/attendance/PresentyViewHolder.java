/*
 * Holds the views of one attendance row. Each view is found once by id when the holder is created,
 * so binding can set it without another lookup. A row has a name, one cell per month from June to
 * May, a total, an option button and a profile image. Every lookup is checked right after it is
 * made, so a layout missing any of these ids, the card included, fails in the constructor instead
 * of at bind time.
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

/**
 * Extends RecyclerView.ViewHolder, so the view passed in becomes itemView.
 */
public final class PresentyViewHolder extends RecyclerView.ViewHolder {
    public final TextView aprView;
    public final TextView augView;
    public final TextView decView;
    public final TextView febView;
    public final TextView janView;
    /**
     * The twelve month cells, junView through mayView, map one to one to ids presenty_item_jun
     * through presenty_item_may.
     */
    public final TextView junView;
    public final TextView julView;
    public final TextView marView;
    public final TextView mayView;
    public final TextView nameView;
    public final TextView novView;
    public final TextView octView;
    /**
     * Anchor for the menu that PopupClickListener action 0 builds.
     */
    public final ImageButton optionButton;
    public final ImageView profileImage;
    public final TextView sepView;
    /**
     * Bound to presenty_item_total.
     */
    public final TextView totalView;

    public PresentyViewHolder(View view) {
        // The super call must come first. After it, the same view is also itemView, the name the
        // check messages use.
        super(view);
        View findViewById = view.findViewById(R.id.presenty_item_name);
        // checkNotNullExpressionValue throws, with the lookup text as its message, when
        // findViewById returns null. The cast after it throws ClassCastException if the id belongs
        // to another kind of view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.presenty_item_name)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.presenty_item_jun);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.presenty_item_jun)");
        this.junView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.presenty_item_jul);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.presenty_item_jul)");
        this.julView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.presenty_item_aug);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.presenty_item_aug)");
        this.augView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.presenty_item_sep);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.presenty_item_sep)");
        this.sepView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.presenty_item_oct);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.presenty_item_oct)");
        this.octView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.presenty_item_nov);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.presenty_item_nov)");
        this.novView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.presenty_item_dec);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.presenty_item_dec)");
        this.decView = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.presenty_item_jan);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.presenty_item_jan)");
        this.janView = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.presenty_item_feb);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.presenty_item_feb)");
        this.febView = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.presenty_item_mar);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.presenty_item_mar)");
        this.marView = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.presenty_item_apr);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.presenty_item_apr)");
        this.aprView = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.presenty_item_may);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.presenty_item_may)");
        this.mayView = (TextView) findViewById13;
        View findViewById14 = view.findViewById(R.id.presenty_item_total);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.presenty_item_total)");
        this.totalView = (TextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.presenty_item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "itemView.findViewById(R.id.presenty_item_option)");
        this.optionButton = (ImageButton) findViewById15;
        View findViewById16 = view.findViewById(R.id.presenty_item_card);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "itemView.findViewById(R.id.presenty_item_card)");
        CardView cardView = (CardView) findViewById16;
        View findViewById17 = view.findViewById(R.id.presenty_round_image_profile);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "itemView.findViewById(R.…enty_round_image_profile)");
        // Java requires every one of the sixteen final fields to be assigned in this constructor,
        // so any new field needs its own lookup here.
        this.profileImage = (ImageView) findViewById17;
    }
}
