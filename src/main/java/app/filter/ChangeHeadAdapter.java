/*
 * RecyclerView adapter that inflates item_head rows, shows the string at each position from items,
 * and makes the change icon visible with a click listener built on this adapter. items starts as
 * an empty list and has to be replaced with a list of at least one entry before rows bind, because
 * getItemCount always reports one row and position 0 is then read from items.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravivik.cce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui.click.ActionClickListener;

public final class ChangeHeadAdapter extends RecyclerView.Adapter {

    /**
     * Kept for callers; binding hands the adapter itself, not this field, to the icon's click
     * listener.
     */
    public final OnHeadChangeListener listener;

    public final LayoutInflater inflater;

    public List<String> items;

    public ChangeHeadAdapter(Context context, OnHeadChangeListener onHeadChangeListener) {
        this.listener = onHeadChangeListener;
        this.inflater = LayoutInflater.from(context);
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChangeHeadHolder changeHeadHolder = (ChangeHeadHolder) holder;
        String text = this.items.get(position);
        changeHeadHolder.titleView.setText(text);
        ImageView imageView = changeHeadHolder.changeIcon;
        // Visibility 0 is View.VISIBLE, the reverse of HeadAdapter, which hides the same icon.
        imageView.setVisibility(0);
        imageView.setOnClickListener(new ActionClickListener(this, 9));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = this.inflater.inflate(R.layout.item_head, recyclerView, false);
        return new ChangeHeadHolder(inflate);
    }
}
