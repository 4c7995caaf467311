/*
 * Keeps the four views of one student row, found once in the constructor: the name, a nested
 * RecyclerView for that student's grades, a grade-info layout and a profile image.
 */
package app.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class EvaluationStudentViewHolder extends RecyclerView.ViewHolder {
   public final TextView studentName;
   /**
    * A RecyclerView of its own, so it needs its own adapter and layout manager before it shows
    * anything.
    */
   public final RecyclerView gradeRecycler;
   public final LinearLayout gradeInfo;
   public final ImageView profileImage;

   public EvaluationStudentViewHolder(View view) {
      super(view);
      studentName = (TextView) view.findViewById(R.id.evaluation_student_name);
      gradeRecycler = (RecyclerView) view.findViewById(R.id.evaluation_parent_recycler_view);
      gradeInfo = (LinearLayout) view.findViewById(R.id.evaluation_grade_info);
      profileImage = (ImageView) view.findViewById(R.id.evaluation_round_image_profile);
   }
}
