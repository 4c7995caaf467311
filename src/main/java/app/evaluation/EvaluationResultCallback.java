package app.evaluation;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.IOException;

import app.files.UriFiles;
import app.kotlin.AppUtils;
import app.model.Evaluation;
import app.office.FragmentScopes;
import app.reflect.NoteHolder;
import app.scope.ListenableCall;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// kind 0: add/update result, 1: picked import file, other: picked export target
public final class EvaluationResultCallback implements androidx.activity.result.b_2 {
   public final int kind;
   public final EvaluationFragment owner;

   public EvaluationResultCallback(EvaluationFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void handleResult(androidx.activity.result.a_2 result) {
      EvaluationFragment owner = this.owner;
      cc.j1_2 job = null;
      switch(this.kind) {
         case 0:
            // -1 is Activity.RESULT_OK. Any other code counts as cancelled.
            if (result.i == -1) {
               Intent data = result.u;
               if (data != null) {
                  // The DATA extra is required, and the check throws when it is absent.
                  Parcelable parcelable = data.getParcelableExtra("com.dravivik.cce.evaluation.DATA");
                  Intrinsics.checkNotNull(parcelable);
                  Evaluation evaluation = (Evaluation)parcelable;
                  // The UPDATE extra, false by default, picks which continuation is launched with
                  // the returned evaluation.
                  if (data.getBooleanExtra("com.dravivik.cce.evaluation.UPDATE", false)) {
                     EvaluationViewModel viewModel = owner.viewModel;
                     Intrinsics.checkNotNull(viewModel);
                     job = AppUtils.launch(da.h_2.p(viewModel), cc.c0_2.b, 0, new StudentLoadContinuation(viewModel, evaluation, null), 2);
                  } else {
                     EvaluationViewModel viewModel = owner.viewModel;
                     Intrinsics.checkNotNull(viewModel);
                     job = AppUtils.launch(da.h_2.p(viewModel), cc.c0_2.b, 0, new SubjectSyncContinuation(viewModel, evaluation, null), 2);
                  }
               }

               // With RESULT_OK but no data intent, job stays null and this throws.
               Intrinsics.checkNotNull(job);
            } else {
               AppUtils.showToast("Cancelled!", owner.Q(), (byte)3);
            }
            break;
         case 1:
            if (result.i == -1) {
               Intent data = result.u;
               if (data != null) {
                  Uri uri = data.getData();
                  if (uri != null) {
                     // Only names starting with "CCE_Eval" are accepted; exported files are named
                     // this way. On a rejected name, the progress dialog opened by the launcher is
                     // dismissed.
                     if (UriFiles.getFileName(owner.Q(), uri).startsWith("CCE_Eval")) {
                        NoteHolder streamHolder = new NoteHolder();
                        try {
                           // The stream goes to the continuation through the holder. This method
                           // does not close it.
                           if ((streamHolder.value = owner.Q().getContentResolver().openInputStream(uri)) != null) {
                              AppUtils.launch(FragmentScopes.getScope(owner), null, 0, new RetryWithFallbackContinuation(owner, null, streamHolder), 3);
                           }
                        } catch (IOException e) {
                           e.printStackTrace();
                           e.printStackTrace();
                           String message = "import--->" + Unit.INSTANCE;
                           System.out.println(message);
                        }
                     } else {
                        AppUtils.showToast("Select file starts with CCE_Eval..", owner.Q(), (byte)2);
                        Dialog pb = owner.pb;
                        if (pb == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("pb");
                           throw null;
                        }

                        pb.dismiss();
                     }
                  }
               }
            }
            break;
         default:
            if (result.i == -1) {
               Intent intent = result.u;
               Uri uri = intent != null ? intent.getData() : null;
               // Without a target uri, nothing is written.
               if (uri != null) {
                  AppUtils.launch(ListenableCall.create(cc.c0_2.b), null, 0, new WriteToUriSuspend(owner, uri, null), 3);
               }
            }
      }
   }

   @Override
   public final void e(Object result) {
      // Every kind goes to handleResult, which switches on kind itself.
      switch (kind) {
         case 0:
            handleResult((androidx.activity.result.a_2) result);
            break;
         case 1:
            handleResult((androidx.activity.result.a_2) result);
            break;
         default:
            handleResult((androidx.activity.result.a_2) result);
      }
   }
}
