/*
 * Finds the label and progress bar of one list row once, at construction, and builds a 19-entry
 * colour palette from the owning adapter's context. The views and palette are exposed through
 * getters.
 */
package app.progress;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.ArrayList;

/**
 * View holder for one row of the progress list: a label and its {@link ProgressBar},
 * plus the colours used for the bars.
 */
public final class BarViewHolder extends RecyclerView.ViewHolder {

    /**
     * Label of the bar
     */
    public final TextView label;

    /**
     * Progress bar itself
     */
    public final ProgressBar progressBar;

    /**
     * Holds 19 colours at indexes 0 to 18; some repeat (red at 2 and 14, purple at 4 and 13, green
     * at 8 and 11, blue at 12 and 17). A new list is built for each holder.
     */
    public final ArrayList<Integer> colors;

    /**
     * Holds the same view passed to super.
     */
    public final View itemView;

    /**
     * The adapter is used only for its context, which resolves the colour resources.
     */
    public BarViewHolder(ProgressBarAdapter adapter, View itemView) {
        super(itemView);
        this.label = (TextView) itemView.findViewById(R.id.item_bar_label);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.item_bar_progress);
        // The array length must match the number of slots filled below; any slot left unset would
        // reach the list as null.
        Integer[] colorValues = new Integer[19];
        Context context = adapter.context;
        colorValues[0] = ContextCompat.getColor(context, R.color.amber);
        colorValues[1] = ContextCompat.getColor(context, R.color.orange);
        colorValues[2] = ContextCompat.getColor(context, R.color.red);
        colorValues[3] = ContextCompat.getColor(context, R.color.pink);
        colorValues[4] = ContextCompat.getColor(context, R.color.purple);
        colorValues[5] = ContextCompat.getColor(context, R.color.indigo);
        colorValues[6] = ContextCompat.getColor(context, R.color.cyan);
        colorValues[7] = ContextCompat.getColor(context, R.color.teal);
        colorValues[8] = ContextCompat.getColor(context, R.color.green);
        colorValues[9] = ContextCompat.getColor(context, R.color.lime);
        colorValues[10] = ContextCompat.getColor(context, R.color.gold);
        colorValues[11] = ContextCompat.getColor(context, R.color.green);
        colorValues[12] = ContextCompat.getColor(context, R.color.blue);
        colorValues[13] = ContextCompat.getColor(context, R.color.purple);
        colorValues[14] = ContextCompat.getColor(context, R.color.red);
        colorValues[15] = ContextCompat.getColor(context, R.color.brown);
        colorValues[16] = ContextCompat.getColor(context, R.color.black);
        colorValues[17] = ContextCompat.getColor(context, R.color.blue);
        colorValues[18] = ContextCompat.getColor(context, R.color.primary70);
        // Copies the array into a mutable ArrayList.
        this.colors = CollectionsKt.arrayListOf(colorValues);
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTitle() {
        return label;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }
}
