/*
 * Coroutine body that ends a workbook read: it closes the InputStream held in the shared Ref and
 * then dismisses the fragment's progress dialog. create copies the captured fragment and Ref into
 * a fresh instance for each launch, and invoke runs that instance's body at once, returning Unit
 * whatever the body returns.
 */
package app.evaluation;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;

import java.io.InputStream;

public final class DismissProgressRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Ref.ObjectRef input;
   public final EvaluationFragment fragment;

   public DismissProgressRoutine(EvaluationFragment fragment, Continuation completion, Ref.ObjectRef input) {
      super(2, completion);
      this.input = input;
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DismissProgressRoutine(this.fragment, completion, this.input);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      DismissProgressRoutine routine = (DismissProgressRoutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      routine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppUtils.throwOnFailure(outcome);

         // The Ref must already hold a non-null stream; a null element makes close throw
         // NullPointerException before the dialog is touched.
         InputStream stream = (InputStream) this.input.element;
         stream.close();

         Dialog dialog = this.fragment.progressDialog;
         // An unset dialog raises Kotlin's uninitialized-property exception under the name pb
         // instead of being dismissed.
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            throw null;
         }
         dialog.dismiss();
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The erased generic cast lets a checked exception leave invokeSuspend unchanged without a
    * throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
