/*
 * Caches the views of one student card row so that binding code can set them directly. These are
 * the roll numbers for two semesters, class and division, name, birth date, an id label, register
 * text, an option button, a photo and the card itself. Each view is looked up once, when the
 * holder is created.
 */
package app.student;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import kotlin.jvm.internal.Intrinsics;

public final class StudentRowHolder extends RecyclerView.ViewHolder {
    public final TextView birthDateText;
    public final CardView cardView;
    public final TextView divText;
    public final ImageButton optionButton;
    public final ImageView photoView;
    public final TextView nameText;
    public final TextView roll1Text;
    public final TextView roll2Text;
    public final TextView idLabelText;
    public final TextView registerText;
    public final TextView stdText;

    /**
     * Every lookup except the card is checked non-null, so a layout missing any of those ten ids
     * throws a NullPointerException naming the failed expression, at creation rather than at bind
     * time.
     */
    public StudentRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.student_item_roll_i);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.student_item_roll_i)");
        // The cast assumes each id sits on a TextView; a different widget type fails here with
        // ClassCastException.
        this.roll1Text = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.student_item_roll_ii);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.student_item_roll_ii)");
        this.roll2Text = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.student_item_std);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.student_item_std)");
        this.stdText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.student_item_div);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.student_item_div)");
        this.divText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.student_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.student_item_name)");
        this.nameText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.student_item_birthdate);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.student_item_birthdate)");
        this.birthDateText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.student_item_id_label);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.student_item_id_label)");
        this.idLabelText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.student_item_register);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.student_item_register)");
        this.registerText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.student_item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.student_item_option)");
        // The option control must be an ImageButton, and the photo an ImageView, for these casts
        // to succeed.
        this.optionButton = (ImageButton) findViewById9;
        View findViewById10 = view.findViewById(R.id.student_item_image);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById<Im\u2026(R.id.student_item_image)");
        this.photoView = (ImageView) findViewById10;
        // cardView is the only field that is not checked, so it is null when the layout has no
        // student_item_card; code using it must allow for that.
        this.cardView = (CardView) view.findViewById(R.id.student_item_card);
    }
}
