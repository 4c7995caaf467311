/*
 * Coroutine body that lists evaluations in a dialog for import. It turns each Evaluation into one
 * text line and shows the lines in a list dialog titled for Excel import, passing the original
 * list and the fragment to a TaskRunner of kind 22. A null list only shows a toast. create copies
 * the list and fragment into a fresh instance, and invoke runs that instance's body straight
 * through, returning Unit.
 */
package app.evaluation;

import kotlin.ResultKt;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.TaskRunner;
import app.util.AppUtils;
import app.model.Evaluation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImportEvaluationsRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List evaluations;
   public final EvaluationFragment fragment;

   public ImportEvaluationsRoutine(List list, EvaluationFragment evaluationFragment, Continuation completion) {
      super(2, completion);
      this.evaluations = list;
      this.fragment = evaluationFragment;
   }

   /**
    * value is ignored; only the captured list and fragment carry over.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImportEvaluationsRoutine(this.evaluations, this.fragment, completion);
   }

   /**
    * invokeSuspend has no suspension point and always returns Unit, so its result is dropped and
    * Unit is returned directly.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      ImportEvaluationsRoutine routine = (ImportEvaluationsRoutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      routine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
      ResultKt.throwOnFailure(result);
      Fragment host = this.fragment;
      Iterable evaluations = this.evaluations;
      if (evaluations != null) {
         // An empty but non-null list still shows the dialog, with no lines.
         ArrayList lines = new ArrayList<>();

         for (Evaluation evaluation : (Iterable<Evaluation>) evaluations) {
            String id = evaluation.getId();
            byte subjectId = evaluation.getSubjectId();
            Object fe1 = evaluation.getFe1();
            // Null marks print as a dash: id A1, subject 3, fe1 5 and every other mark null give
            // A1 S=3 Marks=5,-,-,-,-,-,-,-,-,-,-.
            if (fe1 == null) {
               fe1 = "-";
            }
            Object fe2 = evaluation.getFe2();
            if (fe2 == null) {
               fe2 = "-";
            }
            Object fe3 = evaluation.getFe3();
            if (fe3 == null) {
               fe3 = "-";
            }
            Object fe4 = evaluation.getFe4();
            if (fe4 == null) {
               fe4 = "-";
            }
            Object fe5 = evaluation.getFe5();
            if (fe5 == null) {
               fe5 = "-";
            }
            Object fe6 = evaluation.getFe6();
            if (fe6 == null) {
               fe6 = "-";
            }
            Object fe7 = evaluation.getFe7();
            if (fe7 == null) {
               fe7 = "-";
            }
            Object fe8 = evaluation.getFe8();
            if (fe8 == null) {
               fe8 = "-";
            }
            Object se1 = evaluation.getSe1();
            if (se1 == null) {
               se1 = "-";
            }
            Object se2 = evaluation.getSe2();
            if (se2 == null) {
               se2 = "-";
            }
            Object se3 = evaluation.getSe3();
            if (se3 == null) {
               se3 = "-";
            }
            // Marks are joined in the order fe1 to fe8, then se1 to se3; a null id prints as null.
            lines.add(id + " S=" + subjectId + " Marks=" + fe1 + "," + fe2 + "," + fe3 + "," + fe4 + "," + fe5
                    + "," + fe6 + "," + fe7 + "," + fe8 + "," + se1 + "," + se2 + "," + se3);
         }

         // The dialog receives the unchanged Evaluation list through this TaskRunner, not the text
         // lines.
         TaskRunner onConfirm = new TaskRunner(22, host, evaluations);
         AppUtils.showListDialog(host.requireContext(), "Import Evaluation from Excel", lines, onConfirm);
      } else {
         AppUtils.showToast("No data to import.", host.requireContext(), (byte)1);
      }

      return Unit.INSTANCE;
   }
}
