package app.progress;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

import java.util.ArrayList;

/**
 * View holder for one row of the progress list: a label and its {@link ProgressBar},
 * plus the colours used for the bars.
 */
public final class BarViewHolder extends o1_2 {

    /**
     * Label of the bar
     */
    public final TextView label;

    /**
     * Progress bar itself
     */
    public final ProgressBar progressBar;

    /**
     * Nineteen resolved colour values. Some repeat (red, purple, green, blue), so different
     * positions can get the same colour.
     */
    public final ArrayList<Integer> colors;

    public final View itemView;

    public BarViewHolder(ProgressBarAdapter adapter, View itemView) {
        super(itemView);
        this.label = (TextView) itemView.findViewById(R.id.item_bar_label);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.item_bar_progress);
        // The array length must match the slots filled below. An unfilled slot would reach the
        // list as null.
        Integer[] colorValues = new Integer[19];
        // Colours are resolved through the adapter's context each time a holder is created.
        Context context = adapter.context;
        colorValues[0] = v0.c_2.a(context, R.color.amber);
        colorValues[1] = v0.c_2.a(context, R.color.orange);
        colorValues[2] = v0.c_2.a(context, R.color.red);
        colorValues[3] = v0.c_2.a(context, R.color.pink);
        colorValues[4] = v0.c_2.a(context, R.color.purple);
        colorValues[5] = v0.c_2.a(context, R.color.indigo);
        colorValues[6] = v0.c_2.a(context, R.color.cyan);
        colorValues[7] = v0.c_2.a(context, R.color.teal);
        colorValues[8] = v0.c_2.a(context, R.color.green);
        colorValues[9] = v0.c_2.a(context, R.color.lime);
        colorValues[10] = v0.c_2.a(context, R.color.gold);
        colorValues[11] = v0.c_2.a(context, R.color.green);
        colorValues[12] = v0.c_2.a(context, R.color.blue);
        colorValues[13] = v0.c_2.a(context, R.color.purple);
        colorValues[14] = v0.c_2.a(context, R.color.red);
        colorValues[15] = v0.c_2.a(context, R.color.brown);
        colorValues[16] = v0.c_2.a(context, R.color.black);
        colorValues[17] = v0.c_2.a(context, R.color.blue);
        colorValues[18] = v0.c_2.a(context, R.color.primary70);
        this.colors = h9.l_2.S(colorValues);
        this.itemView = itemView;
    }
}
