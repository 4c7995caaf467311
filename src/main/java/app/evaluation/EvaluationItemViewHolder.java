/*
 * Looks up and keeps every view of one full evaluation item, so binding code writes to fields
 * instead of searching the view tree. The constructor resolves all 34 views once. EvaluationBinder
 * in mode 1 then fills the paired out-prefixed and plain value views, the totals, the grade views
 * and the card border, while SubjectCodeBinder and SubjectNameBinder set the name view.
 */
package app.evaluation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;

/**
 * Fields are final and set only in the constructor, so each holder stays tied to the view it was
 * created with.
 */
public final class EvaluationItemViewHolder extends RecyclerView.ViewHolder {
   /**
    * Eleven Allotment value views, outFe1 to outFe8 and outSe1 to outSe3, each set by
    * EvaluationBinder from formatSubjectCode.
    */
   public final TextView outFe1;
   public final TextView outFe2;
   public final TextView outFe3;
   public final TextView outFe4;
   public final TextView outFe5;
   public final TextView outFe6;
   public final TextView outFe7;
   public final TextView outFe8;
   public final TextView outSe1;
   public final TextView outSe2;
   public final TextView outSe3;
   /**
    * Allotment totals: the fe sum, the se sum and their total; the total also decides the card
    * border.
    */
   public final TextView outFet;
   public final TextView outSet;
   public final TextView outTet;
   /**
    * Eleven Evaluation value views that mirror the out-prefixed ones above.
    */
   public final TextView fe1;
   public final TextView fe2;
   public final TextView fe3;
   public final TextView fe4;
   public final TextView fe5;
   public final TextView fe6;
   public final TextView fe7;
   public final TextView fe8;
   public final TextView se1;
   public final TextView se2;
   public final TextView se3;
   /**
    * Evaluation totals; the value shown in tet also chooses the grade text and colour.
    */
   public final TextView fet;
   public final TextView set;
   public final TextView tet;
   /**
    * totalGrade and grade show the same grade text; only grade gets the colour tint.
    */
   public final TextView totalGrade;
   public final TextView grade;
   public final TextView name;
   public final ImageButton optionButton;
   /**
    * Its stroke width and colour show the result of the Allotment total check.
    */
   public final MaterialCardView card;
   public final ImageView addImage;

   /**
    * findViewById returns null when an id is absent from the inflated view, which leaves that
    * field null; a view of another type fails its cast here with ClassCastException.
    */
   public EvaluationItemViewHolder(View view) {
      super(view);
      outFe1 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe1);
      outFe2 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe2);
      outFe3 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe3);
      outFe4 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe4);
      outFe5 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe5);
      outFe6 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe6);
      outFe7 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe7);
      outFe8 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fe8);
      outSe1 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_se1);
      outSe2 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_se2);
      outSe3 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_se3);
      outFet = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_fet);
      outSet = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_set);
      outTet = (TextView) view.findViewById(R.id.fe_se_evaluation_item_out_tet);
      fe1 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe1);
      fe2 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe2);
      fe3 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe3);
      fe4 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe4);
      fe5 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe5);
      fe6 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe6);
      fe7 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe7);
      fe8 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fe8);
      se1 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_se1);
      se2 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_se2);
      se3 = (TextView) view.findViewById(R.id.fe_se_evaluation_item_se3);
      fet = (TextView) view.findViewById(R.id.fe_se_evaluation_item_fet);
      set = (TextView) view.findViewById(R.id.fe_se_evaluation_item_set);
      tet = (TextView) view.findViewById(R.id.fe_se_evaluation_item_tet);
      totalGrade = (TextView) view.findViewById(R.id.fe_se_evaluation_item_total_grade);
      grade = (TextView) view.findViewById(R.id.fe_se_evaluation_item_grd);
      name = (TextView) view.findViewById(R.id.fe_se_evaluation_item_name);
      optionButton = (ImageButton) view.findViewById(R.id.fe_se_evaluation_item_option);
      card = (MaterialCardView) view.findViewById(R.id.fe_se_evaluation_item_card);
      addImage = (ImageView) view.findViewById(R.id.fe_se_evaluation_item_image_add);
   }
}
