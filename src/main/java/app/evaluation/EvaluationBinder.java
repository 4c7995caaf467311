/*
 * Fills one evaluation card from two sets of eleven mark values: the Allotment handed to invoke
 * and the Evaluation captured at construction. It acts as a Kotlin one-argument callback, and each
 * call writes straight into the captured view holder. Mode 0 writes only the sums, the grade and
 * the card border into an EvaluationShortViewHolder. Mode 1 also writes every single value into an
 * EvaluationItemViewHolder. Both modes add values with the adapter's parseSubjectCode, take grade
 * text and colour from AppUtils, and apply the same border rule.
 */
package app.evaluation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Allotment;
import app.model.Evaluation;
import app.util.AppUtils;

import com.google.android.material.card.MaterialCardView;
import com.dravivik.cce.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 so Kotlin code can hold it as an (Allotment) -> Unit function; the
 * fields below are fixed at construction and read on every invoke.
 */
public final class EvaluationBinder extends Lambda implements Function1 {
   // 0 binds an EvaluationSummaryViewHolder, 1 an EvaluationItemViewHolder
   public final int mode;
   /**
    * Cast on each non-null invoke to the holder type that mode selects; a holder of the other type
    * throws ClassCastException at that point.
    */
   public final RecyclerView.ViewHolder holder;
   /**
    * Passed as the first argument to the static parseSubjectCode and formatSubjectCode helpers,
    * and supplies the Context used for grade text and colours.
    */
   public final EvaluationAdapter adapter;
   /**
    * Its eight fe and three se values feed the fet, set and tet totals and the grade; it is
    * dereferenced whenever the Allotment is non-null.
    */
   public final Evaluation evaluation;

   /**
    * Holder-first argument order selects mode 1, the full item layout; the two constructors differ
    * only in parameter order, so swapping the first two arguments changes which holder type invoke
    * casts to.
    */
   public EvaluationBinder(RecyclerView.ViewHolder holder, EvaluationAdapter adapter, Evaluation evaluation) {
      super(1);
      this.mode = 1;
      this.holder = holder;
      this.adapter = adapter;
      this.evaluation = evaluation;
   }

   /**
    * Adapter-first argument order selects mode 0, the short summary layout.
    */
   public EvaluationBinder(EvaluationAdapter adapter, RecyclerView.ViewHolder holder, Evaluation evaluation) {
      super(1);
      this.mode = 0;
      this.adapter = adapter;
      this.holder = holder;
      this.evaluation = evaluation;
   }

   /**
    * Bridge for the erased Function1 signature: it casts the argument to Allotment, where any
    * other type throws ClassCastException, and returns Unit as a Kotlin Unit function must.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((Allotment) value);
      return Unit.INSTANCE;
   }

   /**
    * In both modes a null Allotment leaves every view untouched; only the printed line happens.
    */
   public final void invoke(Allotment gradesFlow) {
      switch (this.mode) {
         case 0: {
            // Prints the Allotment's string form to standard output on every call, before the null
            // check.
            System.out.println((Object) ("rowan-->" + gradesFlow));
            if (gradesFlow != null) {
               // Allotment sums: fe1 to fe8 make the fe sum and se1 to se3 the se sum; e.g. eight
               // fe values that each convert to 5 and three se values that each convert to 20 give
               // 40, 60 and a total of 100.
               int outFeSum = EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe3()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe4()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe5()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe6()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe7()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe8());
               int outSeSum = EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe3());
               int outTotal = outFeSum + outSeSum;
               EvaluationShortViewHolder summaryHolder = (EvaluationShortViewHolder) this.holder;
               summaryHolder.outFetView.setText(String.valueOf(outFeSum));
               summaryHolder.outSetView.setText(String.valueOf(outSeSum));
               summaryHolder.outTetView.setText(String.valueOf(outTotal));
               // Same sums over the captured Evaluation; the grade text and tint come from this
               // total, while the border comes from the Allotment total.
               int feSum = EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe3()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe4()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe5()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe6()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe7()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe8());
               int seSum = EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe3());
               int total = feSum + seSum;
               summaryHolder.fetView.setText(String.valueOf(feSum));
               summaryHolder.setView.setText(String.valueOf(seSum));
               summaryHolder.tetView.setText(String.valueOf(total));
               Context context = this.adapter.context;
               TextView gradeView = summaryHolder.grdView;
               gradeView.setText(AppUtils.getGradeText(context, total));
               // A single empty state set matches every view state, so the grade colour shows
               // whatever state the view is in.
               ColorStateList gradeTint = new ColorStateList(new int[][]{new int[0]}, new int[]{AppUtils.getGradeColor(total)});
               gradeView.setBackgroundTintList(gradeTint);
               // The same grade text also goes into totalGradeView, next to the tinted grade view.
               summaryHolder.totalGradeView.setText(AppUtils.getGradeText(context, total));
               MaterialCardView materialCard = summaryHolder.materialCard;
               // The border depends on the Allotment total alone: above 100 gives a 3-pixel green
               // stroke, exactly 0 or 100 hides it, and anything else, such as 90 or a negative
               // sum, gives a 3-pixel red stroke.
               if (outTotal > 100) {
                  materialCard.setStrokeWidth(3);
                  materialCard.setStrokeColor(context.getResources().getColor(R.color.green));
               } else if (outTotal != 0 && outTotal != 100) {
                  materialCard.setStrokeWidth(3);
                  materialCard.setStrokeColor(context.getResources().getColor(R.color.red));
               } else {
                  // Width 0 hides the border; the colour is still set, so every branch leaves both
                  // stroke properties defined.
                  materialCard.setStrokeWidth(0);
                  materialCard.setStrokeColor(context.getResources().getColor(R.color.green));
               }
            }
            return;
         }
         // Reached for mode 1 and for any mode other than 0.
         default: {
            System.out.println((Object) ("rowan-->" + gradesFlow));
            if (gradesFlow != null) {
               // One TextView variable is reused for all eleven Allotment views and then the fe
               // sum view; each view's text comes from formatSubjectCode, while the sums use
               // parseSubjectCode, so the shown text and the added value come from different
               // helpers.
               TextView outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe1;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe1()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe2;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe2()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe3;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe3()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe4;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe4()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe5;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe5()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe6;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe6()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe7;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe7()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFe8;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getFe8()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outSe1;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getSe1()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outSe2;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getSe2()));
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outSe3;
               outFeTotal.setText(EvaluationAdapter.formatSubjectCode(this.adapter, gradesFlow.getSe3()));
               // Sums are computed again from the Allotment values, not read back from the texts
               // just set.
               int outFeSum = EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe3()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe4()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe5()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe6()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe7()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getFe8());
               int outSeSum = EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, gradesFlow.getSe3());
               int outTotal = outFeSum + outSeSum;
               outFeTotal = ((EvaluationItemViewHolder) this.holder).outFet;
               outFeTotal.setText(String.valueOf(outFeSum));
               TextView outSeTotal = ((EvaluationItemViewHolder) this.holder).outSet;
               outSeTotal.setText(String.valueOf(outSeSum));
               TextView outTetTotal = ((EvaluationItemViewHolder) this.holder).outTet;
               outTetTotal.setText(String.valueOf(outTotal));
               // The captured Evaluation's eleven values fill the matching fe and se views,
               // mirroring the Allotment views above.
               TextView feTextView = ((EvaluationItemViewHolder) this.holder).fe1;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe1()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe2;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe2()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe3;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe3()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe4;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe4()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe5;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe5()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe6;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe6()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe7;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe7()));
               feTextView = ((EvaluationItemViewHolder) this.holder).fe8;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getFe8()));
               feTextView = ((EvaluationItemViewHolder) this.holder).se1;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getSe1()));
               feTextView = ((EvaluationItemViewHolder) this.holder).se2;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getSe2()));
               feTextView = ((EvaluationItemViewHolder) this.holder).se3;
               feTextView.setText(EvaluationAdapter.formatSubjectCode(this.adapter, this.evaluation.getSe3()));
               int feSum = EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe3()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe4()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe5()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe6()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe7()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getFe8());
               int seSum = EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe1()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe2()) + EvaluationAdapter.parseSubjectCode(this.adapter, this.evaluation.getSe3());
               int total = feSum + seSum;
               // fet, set and tet receive the Evaluation's sums, and the grade view gets both the
               // grade text and its tint from the Evaluation total.
               TextView totalView = ((EvaluationItemViewHolder) this.holder).fet;
               totalView.setText(String.valueOf(feSum));
               totalView = ((EvaluationItemViewHolder) this.holder).set;
               totalView.setText(String.valueOf(seSum));
               totalView = ((EvaluationItemViewHolder) this.holder).tet;
               totalView.setText(String.valueOf(total));
               totalView = ((EvaluationItemViewHolder) this.holder).grade;
               totalView.setText(AppUtils.getGradeText(this.adapter.context, total));
               ColorStateList gradeTint = new ColorStateList(new int[][]{new int[0]}, new int[]{AppUtils.getGradeColor(total)});
               totalView.setBackgroundTintList(gradeTint);
               TextView totalGradeTextView = ((EvaluationItemViewHolder) this.holder).totalGrade;
               totalGradeTextView.setText(AppUtils.getGradeText(this.adapter.context, total));
               // Same border rule as mode 0, applied to this holder's card; e.g. an Allotment
               // total of 110 draws a green border and 100 draws none.
               MaterialCardView materialCard = ((EvaluationItemViewHolder) this.holder).card;
               if (outTotal > 100) {
                  materialCard.setStrokeWidth(3);
                  materialCard.setStrokeColor(this.adapter.context.getResources().getColor(R.color.green));
               } else if (outTotal != 0 && outTotal != 100) {
                  materialCard.setStrokeWidth(3);
                  materialCard.setStrokeColor(this.adapter.context.getResources().getColor(R.color.red));
               } else {
                  materialCard.setStrokeWidth(0);
                  materialCard.setStrokeColor(this.adapter.context.getResources().getColor(R.color.green));
               }
            }
            return;
         }
      }
   }
}
