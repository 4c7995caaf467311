package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

import java.util.List;

import kb.o_2;

/**
 * Head list whose change icon is hidden.
 */
public final class HeadAdapter extends o0_2 {

    public final LayoutInflater inflater;

    public List<String> items;

    public HeadAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = o_2.i;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final void j(o1_2 holder, int position) {
        HeadHolder headHolder = (HeadHolder) holder;
        String text = this.items.get(position);
        headHolder.titleView.setText(text);
        // 4 is View.INVISIBLE. It hides the icon but keeps its space in the row.
        headHolder.changeIcon.setVisibility(4);
    }

    @Override
    public final o1_2 k(RecyclerView recyclerView, int viewType) {
        View inflate = this.inflater.inflate(R.layout.item_head, recyclerView, false);
        return new HeadHolder(inflate);
    }
}
