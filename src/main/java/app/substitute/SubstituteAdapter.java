package app.substitute;

import app.attendance.MenuActionListener;
import app.dispatch.FragmentViewModelProvider;
import app.model.Substitute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

import java.util.List;

/**
 * Lists Substitute rows. c() and j() both read items, so replacing the list changes row count and
 * row content together.
 */
public final class SubstituteAdapter extends o0_2 {

    public final t_2 fragment;
    public List items;
    public final LayoutInflater inflater;

    public final Context context;

    /**
     * Null until the first row binds; j() fetches it from the fragment on every bind.
     */
    public SubstituteViewModel viewModel;

    public SubstituteAdapter(Context context, t_2 fragment) {
        o8.p_2.n(fragment, "fragment");
        this.context = context;
        this.fragment = fragment;

        LayoutInflater from = LayoutInflater.from(context);
        o8.p_2.m(from, "from(context)");
        this.inflater = from;

        items = kb.o_2.i;
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.o0_2
    public void j(o1_2 viewHolder, final int i) {

        SubstituteViewHolder holder = (SubstituteViewHolder) viewHolder;

        this.viewModel = (SubstituteViewModel) new FragmentViewModelProvider(this.fragment)
                .get(SubstituteViewModel.class);

        // Only the first row shows the column headings
        if (i > 0) {
            holder.headLayout.setVisibility(View.GONE);
        }

        Substitute model = (Substitute) items.get(i);
        holder.maleText.setText(model.getMale());
        holder.femaleText.setText(model.getFemale());
        // String.valueOf is needed because a numeric argument to setText selects the resource-id
        // overload and is looked up as a string resource.
        holder.mediumText.setText(String.valueOf(model.getMedium()));

        holder.itemLayout.setOnClickListener(new MenuActionListener(this,
                holder,
                model, 14));

        // Built per bind with this row's position and the current row count from c().
        b2_2 itemAnimator = new b2_2(i, 100, c(), 9);
        View view = holder.a;

        o8.p_2.m(
                view,
                "holder.itemView"
        );
        itemAnimator.b(view);

    }

    // Inflate view and return ViewHolder
    @Override
    public o1_2 k(
            RecyclerView parent,
            int viewType
    ) {

        o8.p_2.n(parent, "parent");

        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View itemView = this.inflater.inflate(
                R.layout.item_substitute,
                parent,
                false
        );
        o8.p_2.m(itemView, "itemView");

        return new SubstituteViewHolder(itemView);
    }

}
