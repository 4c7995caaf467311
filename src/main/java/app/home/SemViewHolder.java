/*
 * Caches the label, image and clickable card of one semester row, found once by id when SemAdapter
 * inflates item_sem.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.R;

public final class SemViewHolder extends RecyclerView.ViewHolder {
    public final TextView semText;
    public final ImageView semImage;
    public final View cardView;

    public SemViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item_sem_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_sem_tv)");
        this.semText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_sem_image);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_sem_image)");
        this.semImage = (ImageView) findViewById2;
        // The card is kept as a plain View since only a click listener is set on it; a missing id
        // throws NullPointerException here at construction.
        View findViewById3 = itemView.findViewById(R.id.sem_item_code_card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.\u2026.sem_item_code_card_view)");
        this.cardView = findViewById3;
    }
}
