package app.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.o1_2;

import app.filter.ItemsAndDetails;
import com.dravivik.cce.R;

import java.util.ArrayList;

import app.kotlin.p_2;

public final class StudentListAdapter extends o0_2 {
    /**
     * Stored as passed, not copied. c() and j() read it directly, so every element must be an
     * ItemsAndDetails.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;

    public StudentListAdapter(Context context, ArrayList arrayList) {
        super();
        p_2.n(context, "context");
        this.items = arrayList;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        p_2.m(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void j(o1_2 viewHolder, int position) {
        // This cast holds because k always creates a DetailRowHolder.
        DetailRowHolder holder = (DetailRowHolder) viewHolder;
        Object obj = this.items.get(position);
        p_2.m(obj, "arrayList[position]");
        ItemsAndDetails itemsAndDetails = (ItemsAndDetails) obj;
        holder.firstDetailText.setText(itemsAndDetails.item);
        holder.secondDetailText.setText(itemsAndDetails.detail);
        // A new b2_2 is built on every bind from this row's position and the current item count.
        b2_2 animation = new b2_2(position, 150, c(), 9);
        View view = holder.a;
        p_2.m(view, "holder.itemView");
        animation.b(view);
    }

    @Override
    public final o1_2 k(RecyclerView parent, int viewType) {
        p_2.n(parent, "parent");
        // attachToRoot is false. The parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View inflate = this.inflater.inflate(R.layout.item_two_column_list_detail, parent, false);
        p_2.m(inflate, "inflater.inflate(R.layou\u2026st_detail, parent, false)");
        return new DetailRowHolder(inflate);
    }
}
