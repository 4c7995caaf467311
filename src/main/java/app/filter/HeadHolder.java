package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.dravivik.cce.R;

/**
 * Views of one R.layout.item_head row. The casts need both ids to exist in that layout with these
 * view types.
 */
public final class HeadHolder extends o1_2 {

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
