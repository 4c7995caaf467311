/*
 * Holds the views of one report row, looked up once by id when the holder is created so that later
 * binding avoids repeated searches. The ids follow Report's fields: title, detail, type,
 * orientation, paper and four margins, plus images for the attendance, gender, cast and cent ids.
 * A settings image and the card container complete the row.
 */
package app.report;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
      public final CardView container;
    public final TextView detailView;
    public final ImageView orientationView;
    public final TextView titleView;
    public final TextView typeView;
    public final ImageView attendImage;
    public final ImageView castImage;
    public final ImageView centImage;
    public final ImageView genderImage;
    public final ImageView settingImage;
    public final TextView bottomView;
    public final TextView leftView;
    public final TextView paperView;
    public final TextView rightView;
    public final TextView topView;
    /**
     * Every lookup is checked. A layout missing one of these ids throws NullPointerException here,
     * at creation rather than during binding, and a view of the wrong type throws
     * ClassCastException on the cast.
     */
    public ReportViewHolder(View itemView) {
        super(itemView);
        View titleItem = itemView.findViewById(R.id.report_item_title);
        Intrinsics.checkNotNullExpressionValue(titleItem, "itemView.findViewById(R.id.report_item_title)");
        this.titleView = (TextView) titleItem;
        View detailItem = itemView.findViewById(R.id.report_item_detail);
        Intrinsics.checkNotNullExpressionValue(detailItem, "itemView.findViewById(R.id.report_item_detail)");
        this.detailView = (TextView) detailItem;
        View typeItem = itemView.findViewById(R.id.report_item_type);
        Intrinsics.checkNotNullExpressionValue(typeItem, "itemView.findViewById(R.id.report_item_type)");
        this.typeView = (TextView) typeItem;
        View containerItem = itemView.findViewById(R.id.report_item_container);
        Intrinsics.checkNotNullExpressionValue(containerItem, "itemView.findViewById(R.id.report_item_container)");
        this.container = (CardView) containerItem;
        View orientationItem = itemView.findViewById(R.id.report_item_orientation);
        // The message text is shortened with an ellipsis; the id lookup itself is unaffected.
        Intrinsics.checkNotNullExpressionValue(orientationItem, "itemView.findViewById(R.\u2026.report_item_orientation)");
        this.orientationView = (ImageView) orientationItem;
        View paperItem = itemView.findViewById(R.id.report_item_paper);
        Intrinsics.checkNotNullExpressionValue(paperItem, "itemView.findViewById(R.id.report_item_paper)");
        this.paperView = (TextView) paperItem;
        // Each margin value gets its own TextView, in left, top, right, bottom order, the same
        // order as the Report constructor.
        View leftItem = itemView.findViewById(R.id.report_item_left);
        Intrinsics.checkNotNullExpressionValue(leftItem, "itemView.findViewById(R.id.report_item_left)");
        this.leftView = (TextView) leftItem;
        View topItem = itemView.findViewById(R.id.report_item_top);
        Intrinsics.checkNotNullExpressionValue(topItem, "itemView.findViewById(R.id.report_item_top)");
        this.topView = (TextView) topItem;
        View rightItem = itemView.findViewById(R.id.report_item_right);
        Intrinsics.checkNotNullExpressionValue(rightItem, "itemView.findViewById(R.id.report_item_right)");
        this.rightView = (TextView) rightItem;
        View bottomItem = itemView.findViewById(R.id.report_item_bottom);
        Intrinsics.checkNotNullExpressionValue(bottomItem, "itemView.findViewById(R.id.report_item_bottom)");
        this.bottomView = (TextView) bottomItem;
        // The flag images follow in the order attendance, gender, cast, then cent.
        View attendItem = itemView.findViewById(R.id.report_item_img_attend);
        Intrinsics.checkNotNullExpressionValue(attendItem, "itemView.findViewById(R.id.report_item_img_attend)");
        this.attendImage = (ImageView) attendItem;
        View genderItem = itemView.findViewById(R.id.report_item_img_gender);
        Intrinsics.checkNotNullExpressionValue(genderItem, "itemView.findViewById(R.id.report_item_img_gender)");
        this.genderImage = (ImageView) genderItem;
        View castItem = itemView.findViewById(R.id.report_item_img_cast);
        Intrinsics.checkNotNullExpressionValue(castItem, "itemView.findViewById(R.id.report_item_img_cast)");
        this.castImage = (ImageView) castItem;
        View centItem = itemView.findViewById(R.id.report_item_img_cent);
        Intrinsics.checkNotNullExpressionValue(centItem, "itemView.findViewById(R.id.report_item_img_cent)");
        this.centImage = (ImageView) centItem;
        // The settings image has no matching Report field.
        View settingItem = itemView.findViewById(R.id.report_item_img_setting);
        Intrinsics.checkNotNullExpressionValue(settingItem, "itemView.findViewById(R.\u2026.report_item_img_setting)");
        this.settingImage = (ImageView) settingItem;
    }
}
