/*
 * Caches the child views of one row in the short evaluation list so that binding code can reach
 * them through fields instead of repeated lookups. The constructor finds each view by resource id
 * inside the row's root view. It fails with a NullPointerException if a lookup returns null and
 * casts each result to the expected widget type. The card id is looked up twice, so cardView and
 * materialCard refer to the same view.
 */
package app.evaluation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set once in the constructor, so a holder stays tied to the views of the
 * row it was created with, and RecyclerView reuses those same references when it rebinds the row
 * to other data.
 */
public final class EvaluationShortViewHolder extends RecyclerView.ViewHolder {
    public final ImageView addImageView;
    public final CardView cardView;
    public final TextView fetView;
    public final MaterialCardView materialCard;
    public final TextView nameView;
    public final ImageButton optionButton;
    public final TextView outFetView;
    public final TextView outSetView;
    public final TextView outTetView;
    public final TextView setView;
    public final TextView tetView;
    public final TextView totalGradeView;
    public final TextView grdView;

    /**
     * The view must be inflated from a layout that contains every id below. A missing id throws
     * NullPointerException at construction, and a view of another class throws ClassCastException
     * at its cast.
     */
    public EvaluationShortViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.fe_se_evaluation_short_item_out_fet);
        // The string is only the message of the exception thrown when the lookup returns null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026ation_short_item_out_fet)");
        this.outFetView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.fe_se_evaluation_short_item_out_set);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026ation_short_item_out_set)");
        this.outSetView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.fe_se_evaluation_short_item_out_tet);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.\u2026ation_short_item_out_tet)");
        this.outTetView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.fe_se_evaluation_short_item_fet);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.\u2026valuation_short_item_fet)");
        this.fetView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.fe_se_evaluation_short_item_set);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.\u2026valuation_short_item_set)");
        this.setView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.fe_se_evaluation_short_item_tet);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.\u2026valuation_short_item_tet)");
        this.tetView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.fe_se_evaluation_short_item_card);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.\u2026aluation_short_item_card)");
        this.cardView = (CardView) findViewById7;
        View findViewById8 = view.findViewById(R.id.fe_se_evaluation_short_item_grd);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.\u2026valuation_short_item_grd)");
        this.grdView = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.fe_se_evaluation_short_item_total_grade);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.\u2026n_short_item_total_grade)");
        this.totalGradeView = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.fe_se_evaluation_short_item_image_add);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.\u2026ion_short_item_image_add)");
        this.addImageView = (ImageView) findViewById10;
        View findViewById11 = view.findViewById(R.id.fe_se_evaluation_short_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.\u2026aluation_short_item_name)");
        this.nameView = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.fe_se_evaluation_short_item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.\u2026uation_short_item_option)");
        this.optionButton = (ImageButton) findViewById12;
        // Uses the same id as the cardView lookup and casts it to MaterialCardView. This cast
        // succeeds only if the layout's card is a MaterialCardView, which as a CardView subclass
        // also passes the earlier cast.
        View findViewById13 = view.findViewById(R.id.fe_se_evaluation_short_item_card);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.\u2026aluation_short_item_card)");
        this.materialCard = (MaterialCardView) findViewById13;
    }
}
