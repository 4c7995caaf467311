/*
 * Sets the same "number. name" subject title as SubjectCodeBinder, but takes the number from the
 * captured Evaluation's subject id instead of the adapter's list, so it needs no adapter or
 * position. A null Subject leaves the title unchanged.
 */
package app.evaluation;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Evaluation;
import app.model.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectNameBinder extends Lambda implements Function1 {
   // 0 binds an EvaluationSummaryViewHolder, otherwise an EvaluationItemViewHolder
   public final int mode;
   public final Evaluation evaluation;
   public final RecyclerView.ViewHolder holder;

   /**
    * Mode 0 casts holder to EvaluationShortViewHolder; any other value casts it to
    * EvaluationItemViewHolder.
    */
   public SubjectNameBinder(Evaluation evaluation, RecyclerView.ViewHolder holder, int mode) {
      super(1);
      this.mode = mode;
      this.evaluation = evaluation;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((Subject) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Subject subject) {
      switch (this.mode) {
         case 0:
            if (subject != null) {
               // getSubjectId is cast to int; e.g. an id of 7 and a regular name of Physics give
               // "7. Physics".
               String subjectLabel = (int) this.evaluation.getSubjectId() + ". " + subject.getSubjectRegular();
               ((EvaluationShortViewHolder) this.holder).nameView.setText(subjectLabel);
            }
            return;
         default:
            if (subject != null) {
               String subjectLabel = (int) this.evaluation.getSubjectId() + ". " + subject.getSubjectRegular();
               ((EvaluationItemViewHolder) this.holder).name.setText(subjectLabel);
            }
            return;
      }
   }
}
