/*
 * Holds the title text view and change icon of one item_head row, looked up once when the holder
 * is built; HeadAdapter sets the text and hides the icon through these fields.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class HeadHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final ImageView changeIcon;

    public HeadHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_pay_head_tv);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_change_layout);
        this.changeIcon = (ImageView) findViewById2;
    }
}
