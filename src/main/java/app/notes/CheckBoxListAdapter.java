/*
 * Shows a list of strings as checkbox rows in a RecyclerView. Each bind sets the row's text and
 * font, attaches a NoteClickListener built from the position and holder, and passes the row view
 * to a b2_2 built from the position and item count.
 */
package app.notes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.core.content.res.ResourcesCompat;

import com.dravivik.cce.R;

import java.util.List;

public final class CheckBoxListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one array is shared by every instance of this adapter rather than held per list.
     */
    public static boolean[] checkedStates;
    public final Context context;
    public final LayoutInflater inflater;
    public List items;

    public CheckBoxListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Starts empty, so getItemCount returns 0 and nothing binds until items is replaced.
        this.items = java.util.Collections.emptyList();
        this.context = context;
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkbox_list, parent, false);
        return new CheckBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBoxViewHolder holderCheck = (CheckBoxViewHolder) holder;
        // Each element is cast to String, so any other element type throws ClassCastException
        // here.
        String item = (String) items.get(position);
        CheckBox itemCheck = holderCheck.checkBox;
        itemCheck.setText(item);
        Typeface face = ResourcesCompat.getFont(context, R.font.poppins_light);
        // Style 0 is Typeface.NORMAL, so only the loaded font changes the look.
        itemCheck.setTypeface(face, 0);
        itemCheck.setOnClickListener(new NoteClickListener(position, holderCheck));
        b2_2 anim = new b2_2(position, 80, getItemCount(), 9);
        View view = holderCheck.itemView;
        anim.b(view);
    }
}
