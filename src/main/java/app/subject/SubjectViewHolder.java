/*
 * Holds the views of one subject row so the adapter can bind data without repeated lookups. The
 * constructor looks each view up by id once, checks that the result is non-null and casts it to
 * its widget type. A missing id throws NullPointerException and a mismatched widget throws
 * ClassCastException, both when the holder is created. Every field is final and set once here.
 */
package app.subject;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravivik.cce.R;

public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final TextView talvivia;
    public final CardView card;
    /**
     * The item click listener copies this switch's checked state into the subject's applicable
     * flag.
     */
    public final SwitchMaterial applicable;
    public final TextView code;
    public final TextView codeLabel;
    public final TextView div;
    public final TextView formative;
    public final TextView name;
    public final TextView noteLink;
    /**
     * The anchor for the subject's popup menu.
     */
    public final ImageButton option;
    public final TextView summative;
    public final TextView std;

    public SubjectViewHolder(View view) {
        // super stores the view as itemView, and all lookups below search that same view.
        super(view);
        View findViewById = view.findViewById(R.id.subject_item_code_label);
        // The second argument is only the message used if the lookup returned null; it does not
        // affect the lookup.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026.subject_item_code_label)");
        this.codeLabel = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.subject_item_code);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.subject_item_code)");
        this.code = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.subject_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.subject_item_name)");
        this.name = (TextView) findViewById3;

        View findViewById5 = view.findViewById(R.id.subject_item_formative);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.subject_item_formative)");
        this.formative = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.subject_item_summative);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.subject_item_summative)");
        this.summative = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.subject_item_noteLink);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.subject_item_noteLink)");
        this.noteLink = (TextView) findViewById7;

        View findViewById9 = view.findViewById(R.id.subject_item_std);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.subject_item_std)");
        this.std = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.subject_item_div);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.subject_item_div)");
        this.div = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.subject_item_talvivia);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.subject_item_talvivia)");
        this.talvivia = (TextView) findViewById11;

        View findViewById13 = view.findViewById(R.id.subject_item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.subject_item_option)");
        // The layout must declare this id as an ImageButton or a subclass, or the cast fails.
        this.option = (ImageButton) findViewById13;
        View findViewById14 = view.findViewById(R.id.subject_item_applicable);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.\u2026.subject_item_applicable)");
        // The layout must declare this id as a SwitchMaterial, or the cast fails.
        this.applicable = (SwitchMaterial) findViewById14;
        View findViewById15 = view.findViewById(R.id.subject_item_card);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "itemView.findViewById(R.id.subject_item_card)");
        this.card = (CardView) findViewById15;
    }
}
