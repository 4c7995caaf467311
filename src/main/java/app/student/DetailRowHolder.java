/*
 * Holds the two text views of a two-column detail row so an adapter can fill them without
 * repeating view lookups; both are found once, in the constructor.
 */
package app.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailRowHolder extends RecyclerView.ViewHolder {
    public final TextView firstDetailText;
    public final TextView secondDetailText;

    public DetailRowHolder(View view) {
        super(view);
        // Each lookup is checked non-null, so a layout missing either id fails here, with that
        // expression text in the exception message.
        View findViewById = view.findViewById(R.id.item_two_column_detail_i);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026item_two_column_detail_i)");
        this.firstDetailText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_two_column_detail_ii);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026tem_two_column_detail_ii)");
        this.secondDetailText = (TextView) findViewById2;
    }
}
