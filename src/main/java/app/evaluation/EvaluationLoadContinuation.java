/*
 * Holds the suspended state of EvaluationRepository.countEvaluations between resumptions. label
 * tracks the resume point and the other fields keep values across suspensions. invokeSuspend
 * stores the result and calls countEvaluations again with this same object.
 */
package app.evaluation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EvaluationLoadContinuation extends ContinuationImpl {
   public int label;
   public EvaluationRepository repository;
   public kotlin.jvm.internal.Ref.IntRef summaryFlow;
   public kotlin.jvm.internal.Ref.IntRef gradesFlow;
   public Object result;
   public final EvaluationRepository loader;

   public EvaluationLoadContinuation(EvaluationRepository loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.loader.countEvaluations(null, null, this);
   }
}
