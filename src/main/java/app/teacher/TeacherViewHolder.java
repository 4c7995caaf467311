/*
 * Holds the views of one teacher list row, found by id once when the holder is created, so binding
 * code can set the name, id, image, option button and card without looking them up again for each
 * row.
 */
package app.teacher;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class TeacherViewHolder extends RecyclerView.ViewHolder
{
	public final TextView nameView;
	public final TextView idView;
	public final ImageView imageView;
	public final ImageButton optionButton;
	public final CardView cardView;

	public TeacherViewHolder(View itemView)
	{
		super(itemView);
		nameView = itemView.findViewById(R.id.teacher_item_name);
		idView = itemView.findViewById(R.id.teacher_id_item);
		imageView = itemView.findViewById(R.id.teacher_image);
		optionButton = itemView.findViewById(R.id.teacher_item_option);
		cardView = itemView.findViewById(R.id.item_teacher_card);
	}
}
