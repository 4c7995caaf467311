package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.o1_2;

import app.collections.Collections2;

import app.velrilin.ui.VisibilityClickListener;

import app.kotlin.Intrinsics;

import com.dravivik.cce.R;

import java.util.List;

public final class SemAdapter extends o0_2 {
    public final LayoutInflater inflater;
    public List<SemModel> items;

    public SemAdapter(Context context, List<SemModel> list) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        Intrinsics.m(layoutInflaterFrom, "from(context)");
        this.inflater = layoutInflaterFrom;
        // Items starts as the shared empty list, so c() reports zero rows until the field is
        // reassigned.
        this.items = Collections2.EMPTY;
    }

    @Override // androidx.recyclerview.widget.o0_2
    public final int c() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.o0_2
    public final void j(o1_2 holder, final int position) {
        SemViewHolder semViewHolder = (SemViewHolder) holder;
        // The position must lie within items, or get throws IndexOutOfBoundsException.
        SemModel model = this.items.get(position);
        semViewHolder.semText.setText(model.semString);
        semViewHolder.semImage.setImageResource(model.imageDrawable);
        // A new listener is made on every bind, replacing the one left on a recycled holder.
        VisibilityClickListener clickListener = new VisibilityClickListener(2);
        semViewHolder.cardView.setOnClickListener(clickListener);
    }

    @Override // androidx.recyclerview.widget.o0_2
    public final o1_2 k(RecyclerView parent, int viewType) {
        Intrinsics.n(parent, "parent");
        // With attachToRoot false, the row gets the parent's layout params, but the RecyclerView
        // attaches it itself.
        View itemView = this.inflater.inflate(R.layout.item_sem, parent, false);
        Intrinsics.m(itemView, "itemView");
        return new SemViewHolder(itemView);
    }
}
