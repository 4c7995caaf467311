/*
 * Sets a subject title such as "3. Maths" on either evaluation holder once a Subject arrives
 * through invoke. The number comes from the adapter's subject list at the bound position, and the
 * name comes from the Subject passed in.
 */
package app.evaluation;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectCodeBinder extends Lambda implements Function1 {
   // 0 binds an EvaluationSummaryViewHolder, otherwise an EvaluationItemViewHolder
   public final int mode;
   public final EvaluationAdapter adapter;
   public final int position;
   public final RecyclerView.ViewHolder holder;

   /**
    * Unlike EvaluationBinder, mode is passed in directly: 0 casts holder to
    * EvaluationShortViewHolder and any other value casts it to EvaluationItemViewHolder.
    */
   public SubjectCodeBinder(EvaluationAdapter adapter, int position, RecyclerView.ViewHolder holder, int mode) {
      super(1);
      this.mode = mode;
      this.adapter = adapter;
      this.position = position;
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
               // The subject code is cast to int before it is joined to the name, so a code of 3
               // prints as "3"; position must still be a valid index into adapter.subjects, or get
               // throws.
               String subjectLabel = (int) ((Subject) this.adapter.subjects.get(this.position)).getSubjectCode() + ". " + subject.getSubjectRegular();
               ((EvaluationShortViewHolder) this.holder).nameView.setText(subjectLabel);
            }
            return;
         default:
            if (subject != null) {
               String subjectLabel = (int) ((Subject) this.adapter.subjects.get(this.position)).getSubjectCode() + ". " + subject.getSubjectRegular();
               ((EvaluationItemViewHolder) this.holder).name.setText(subjectLabel);
            }
            return;
      }
   }
}
