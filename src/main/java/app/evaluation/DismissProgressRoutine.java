package app.evaluation;

import android.app.Dialog;

import basics.UnitResult;
import checks.NullChecks;
import func.TwoArgFunction;
import app.reflect.NoteHolder;
import resume.ContinuationHandle;
import suspension.SuspendState;
import tasks.SuspendTask;
import utils.AppUtils;

import java.io.InputStream;

/**
 * Closes the input stream, then dismisses the fragment's progress dialog.
 */
public final class DismissProgressRoutine extends SuspendTask implements TwoArgFunction {
   public final NoteHolder input;
   public final EvaluationFragment fragment;

   public DismissProgressRoutine(EvaluationFragment fragment, ContinuationHandle completion, NoteHolder input) {
      super(2, completion);
      this.input = input;
      this.fragment = fragment;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      return new DismissProgressRoutine(this.fragment, completion, this.input);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      DismissProgressRoutine routine = (DismissProgressRoutine)this.create(p1, (ContinuationHandle)p2);
      UnitResult unit = UnitResult.INSTANCE;
      routine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      try {
         SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
         AppUtils.throwOnFailure(outcome);

         InputStream stream = (InputStream) this.input.value;
         // The stream is closed first. If close throws, the dialog stays shown.
         stream.close();

         Dialog dialog = this.fragment.pb;
         // A pb that was never set is reported as an uninitialized-property error instead of being
         // skipped.
         if (dialog == null) {
            NullChecks.throwUninitializedPropertyAccessException("pb");
            throw null;
         }
         dialog.dismiss();
         return UnitResult.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
