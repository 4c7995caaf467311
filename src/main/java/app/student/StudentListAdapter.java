/*
 * Shows a list of ItemsAndDetails pairs in a RecyclerView, one two-column row per entry.
 * onCreateViewHolder inflates the row layout into a DetailRowHolder, and onBindViewHolder writes
 * the item and detail text and then applies a b2_2 to the row view. The list passed in is kept by
 * reference, and its size is the item count.
 */
package app.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import java.util.List;

import app.filter.ItemsAndDetails;
import com.dravivik.cce.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StudentListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final LayoutInflater inflater;

    public StudentListAdapter(Context context, List arrayList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = arrayList;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailRowHolder holder = (DetailRowHolder) viewHolder;
        // Every element must be a non-null ItemsAndDetails; a null throws here, and any other type
        // fails the cast.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "arrayList[position]");
        ItemsAndDetails itemsAndDetails = (ItemsAndDetails) obj;
        holder.firstDetailText.setText(itemsAndDetails.item);
        holder.secondDetailText.setText(itemsAndDetails.detail);
        // A fresh b2_2 is built on each bind from the position, 150 and the current count, so
        // rebinding a row applies it again.
        b2_2 animation = new b2_2(position, 150, getItemCount(), 9);
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        animation.b(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so that the row's layout params come from it.
        View inflate = this.inflater.inflate(R.layout.item_two_column_list_detail, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026st_detail, parent, false)");
        return new DetailRowHolder(inflate);
    }
}
