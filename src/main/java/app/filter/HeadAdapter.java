/*
 * Read-only counterpart of ChangeHeadAdapter: it inflates the same item_head layout, shows the
 * string from items at each position and hides the change icon. items starts empty and needs at
 * least one entry before binding, since getItemCount always reports one row; refresh redraws the
 * rows after items is reassigned.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravivik.cce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HeadAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    public List<String> items;

    public HeadAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadHolder headHolder = (HeadHolder) holder;
        String text = this.items.get(position);
        headHolder.titleView.setText(text);
        // Visibility 4 is View.INVISIBLE, so the icon keeps its space and the title sits where it
        // does in ChangeHeadAdapter rows.
        headHolder.changeIcon.setVisibility(4);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = this.inflater.inflate(R.layout.item_head, recyclerView, false);
        return new HeadHolder(inflate);
    }

    /** Redraws the header rows (the attendance screen calls it after a reload). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
