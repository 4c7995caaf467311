/*
 * Shows a list of Substitute records in a RecyclerView, one row per item, using the
 * item_substitute layout held in a SubstituteViewHolder. items is public and starts as an
 * immutable empty list, so the list shows nothing until another list is assigned, and the adapter
 * itself never changes it. Binding a row fetches the fragment-scoped SubstituteViewModel, toggles
 * the header, fills the three texts, sets a click listener and passes the row view to a helper
 * built from its position and the item count.
 */
package app.substitute;

import app.attendance.MenuActionListener;
import java.util.Collections;
import app.model.Substitute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.lifecycle.ViewModelProvider;
import android.view.ViewGroup;

import com.dravivik.cce.R;

import java.util.List;
import androidx.fragment.app.Fragment;

public final class SubstituteAdapter extends RecyclerView.Adapter {

    public final Fragment fragment;
    public List items;
    public final LayoutInflater inflater;

    public final Context context;

    public SubstituteViewModel viewModel;

    public SubstituteAdapter(Context context, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.context = context;
        this.fragment = fragment;

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;

        items = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        SubstituteViewHolder holder = (SubstituteViewHolder) viewHolder;

        // Looked up on every bind; ViewModelProvider returns the same instance for the same
        // fragment and class, so each bind reassigns the same shared object.
        this.viewModel = (SubstituteViewModel) new ViewModelProvider(this.fragment)
                .get(SubstituteViewModel.class);

        // Only the first row shows the column headings
        if (i > 0) {
            holder.headLayout.setVisibility(View.GONE);
        } else {
            holder.headLayout.setVisibility(View.VISIBLE);
        }

        Substitute model = (Substitute) items.get(i);
        holder.maleText.setText(model.getMale());
        holder.femaleText.setText(model.getFemale());
        holder.mediumText.setText(String.valueOf(model.getMedium()));

        holder.itemLayout.setOnClickListener(new MenuActionListener(this,
                holder,
                model, 14));

        b2_2 itemAnimator = new b2_2(i, 100, getItemCount(), 9);
        View view = holder.itemView;

        Intrinsics.checkNotNullExpressionValue(
                view,
                "holder.itemView"
        );
        itemAnimator.b(view);

    }

    // Inflate view and return ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row gets the right layout params.
        View itemView = this.inflater.inflate(
                R.layout.item_substitute,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        return new SubstituteViewHolder(itemView);
    }

}
