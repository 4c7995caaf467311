/*
 * Feeds a RecyclerView with semester cards: onCreateViewHolder inflates item_sem into a
 * SemViewHolder, and onBindViewHolder fills it from the SemModel at the same position. The row
 * count is items.size(), so rows appear only once a caller replaces items, which starts empty.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import app.velrilin.ui.VisibilityClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.R;

import java.util.List;

public final class SemAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Public and reassignable; after replacing it the adapter must be told of the change, since
     * nothing here calls a notify method.
     */
    public List<SemModel> items;

    public SemAdapter(Context context, List<SemModel> list) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        this.inflater = layoutInflaterFrom;
        this.items = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SemViewHolder semViewHolder = (SemViewHolder) holder;
        SemModel model = this.items.get(position);
        semViewHolder.semText.setText(model.semString);
        semViewHolder.semImage.setImageResource(model.imageDrawable);
        // A new listener is made on every bind, so a recycled holder never keeps one from an
        // earlier position.
        VisibilityClickListener clickListener = new VisibilityClickListener(2);
        semViewHolder.cardView.setOnClickListener(clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so layout params come from it.
        View itemView = this.inflater.inflate(R.layout.item_sem, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new SemViewHolder(itemView);
    }
}
