/*
 * Handles the results of the evaluation screen's add/update, import-file and export-target
 * requests, each reaching handleResult through onActivityResult. A successful result hands its
 * payload to a coroutine. The returned Evaluation goes to the view model on the IO dispatcher, the
 * opened input stream to RetryWithFallbackContinuation on the fragment's lifecycle scope, and the
 * chosen Uri to WriteToUriSuspend. A cancelled add/update, a wrongly named import file and an
 * unreadable import file each show a toast.
 */
package app.evaluation;

import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.Job;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.IOException;

import app.files.FileUtil;
import app.util.AppUtils;
import app.model.Evaluation;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// kind 0: add/update result, 1: picked import file, other: picked export target
public final class EvaluationResultCallback implements ActivityResultCallback {
   public final int kind;
   public final EvaluationFragment owner;

   public EvaluationResultCallback(EvaluationFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void handleResult(ActivityResult result) {
      EvaluationFragment owner = this.owner;
      Job job = null;
      switch(this.kind) {
         case 0:
            // -1 is Activity.RESULT_OK; any other code is treated as cancelled.
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               if (data != null) {
                  Parcelable parcelable = data.getParcelableExtra("com.dravivik.cce.evaluation.DATA");
                  // An OK result whose data lacks the Evaluation extra throws here.
                  Intrinsics.checkNotNull(parcelable);
                  Evaluation evaluation = (Evaluation)parcelable;
                  // The UPDATE flag picks the job: true runs StudentLoadContinuation, while false
                  // or absent runs SubjectSyncContinuation, both in the view model's scope on
                  // Dispatchers.IO.
                  if (data.getBooleanExtra("com.dravivik.cce.evaluation.UPDATE", false)) {
                     EvaluationViewModel viewModel = owner.viewModel;
                     Intrinsics.checkNotNull(viewModel);
                     job = AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new StudentLoadContinuation(viewModel, evaluation, null), 2);
                  } else {
                     EvaluationViewModel viewModel = owner.viewModel;
                     Intrinsics.checkNotNull(viewModel);
                     job = AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SubjectSyncContinuation(viewModel, evaluation, null), 2);
                  }
               }

               // job is set only when data was non-null, so an OK result with no data intent
               // throws NullPointerException here.
               Intrinsics.checkNotNull(job);
            } else {
               AppUtils.showToast("Cancelled!", owner.requireContext(), (byte)3);
            }
            break;
         case 1:
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               if (data != null) {
                  Uri uri = data.getData();
                  if (uri != null) {
                     // Only files whose display name starts with CCE_Eval are accepted, the prefix
                     // that the export intent's title carries.
                     if (FileUtil.getFileName(owner.requireContext(), uri).startsWith("CCE_Eval")) {
                        Ref.ObjectRef streamHolder = new Ref.ObjectRef();
                        try {
                           // The stream is kept in a Ref.ObjectRef so the coroutine can read it
                           // after this method returns; a null stream launches nothing.
                           if ((streamHolder.element = owner.requireContext().getContentResolver().openInputStream(uri)) != null) {
                              AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new RetryWithFallbackContinuation(owner, null, streamHolder), 3);
                           }
                        } catch (IOException e) {
                           // On an open failure the dialog is dismissed only if it exists, whereas
                           // the wrong-name branch throws when the dialog is unset.
                           e.printStackTrace();
                           e.printStackTrace();
                           String message = "import--->" + Unit.INSTANCE;
                           System.out.println(message);
                           AppUtils.showToast("Unable to open the selected file", owner.requireContext(), (byte)2);
                           Dialog pb = owner.progressDialog;
                           if (pb != null) {
                              pb.dismiss();
                           }
                        }
                     } else {
                        AppUtils.showToast("Select file starts with CCE_Eval..", owner.requireContext(), (byte)2);
                        Dialog pb = owner.progressDialog;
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
            if (result.getResultCode() == -1) {
               Intent intent = result.getData();
               Uri uri = intent != null ? intent.getData() : null;
               if (uri != null) {
                  // Runs in a fresh CoroutineScope on Dispatchers.IO, so the write is not
                  // cancelled along with the fragment's lifecycle scope.
                  AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new WriteToUriSuspend(owner, uri, null), 3);
               }
            }
      }
   }

   /**
    * Every kind takes the same path; the result is cast to ActivityResult, so any other payload
    * type throws ClassCastException.
    */
   @Override
   public final void onActivityResult(Object result) {
      switch (kind) {
         case 0:
            handleResult((ActivityResult) result);
            break;
         case 1:
            handleResult((ActivityResult) result);
            break;
         default:
            handleResult((ActivityResult) result);
      }
   }
}
