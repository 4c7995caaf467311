package app.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

import app.kotlin.p_2;

/**
 * Holds the two text views of one two-column detail row. They are looked up once, so binding does
 * not search the view tree again.
 */
public final class DetailRowHolder extends o1_2 {
    public final TextView firstDetailText;
    public final TextView secondDetailText;

    public DetailRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_two_column_detail_i);
        p_2.m(findViewById, "itemView.findViewById(R.\u2026item_two_column_detail_i)");
        this.firstDetailText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_two_column_detail_ii);
        p_2.m(findViewById2, "itemView.findViewById(R.\u2026tem_two_column_detail_ii)");
        this.secondDetailText = (TextView) findViewById2;
    }
}
