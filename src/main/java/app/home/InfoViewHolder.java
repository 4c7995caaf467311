/*
 * Looks up the views of one info row once, when the row is created, and keeps them in final fields
 * so binding code can fill them without searching the view tree again. Each lookup is null-checked
 * before its cast, so a layout lacking any of the six ids fails at construction rather than at
 * bind time.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final CardView codeCardView;
    public final TextView codeText;
    public final TextView detailsText;
    public final TextView divisionText;
    public final TextView idText;
    public final TextView sendRequestText;

    public InfoViewHolder(View itemView) {
        super(itemView);
        // Kotlin's check throws a NullPointerException carrying the quoted expression when the id
        // is absent from the inflated layout; the cast after it throws ClassCastException if the
        // view has another type.
        View findViewById = itemView.findViewById(R.id.info_item_code);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.info_item_code)");
        this.codeText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.info_item_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.info_item_id)");
        this.idText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.info_item_division);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.info_item_division)");
        this.divisionText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.info_item_code_card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.\u2026info_item_code_card_view)");
        this.codeCardView = (CardView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.info_item_details);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.info_item_details)");
        this.detailsText = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.info_item_send_request);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.info_item_send_request)");
        this.sendRequestText = (TextView) findViewById6;
    }
}
