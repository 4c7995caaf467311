/*
 * Runs one of three actions for EvaluationFragment, picked by kind. Kind 0 opens
 * AddUpdateEvaluationActivity with the fragment's setting. Kind 1 asks the system to create an
 * .xlsx document for export. Any other value shows the progress dialog and asks the system to open
 * a spreadsheet for import. Each result comes back through the launcher the intent is sent on.
 */
package app.evaluation;

import android.app.Dialog;
import android.content.Intent;

import com.dravivik.cce._fese.AddUpdateEvaluationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.Setting;
import kotlin.jvm.internal.Intrinsics;

public final class EvaluationLauncherTask implements Runnable {
   public final int kind;
   public final EvaluationFragment fragment;

      public EvaluationLauncherTask(EvaluationFragment evaluationFragment, int kind) {
         super();
         this.kind = kind;
         this.fragment = evaluationFragment;
   }

   @Override
   public final void run() {
      EvaluationFragment fragment = this.fragment;
      switch(this.kind) {
         case 0: {
            final int mode = EvaluationFragment.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intent intent = new Intent(fragment.getContext(), AddUpdateEvaluationActivity.class);
            intent.putExtra("year-sem-std-div-sub", fragment.setting);
            fragment.permissionLauncher.launch(intent);
            break;
         }
         case 1: {
            final int mode = EvaluationFragment.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The pattern ddMMyyHHmm gives a ten-digit stamp, day first; Locale.ENGLISH keeps the
            // digits ASCII whatever the device locale.
            String dtStamp = (new SimpleDateFormat("ddMMyyHHmm", Locale.ENGLISH)).format(new Date());
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // setting is re-read and checked before every getter; a null setting throws
            // NullPointerException before any intent is launched.
            Setting setting = fragment.setting;
            Intrinsics.checkNotNull(setting);
            byte year = setting.getYear();
            setting = fragment.setting;
            Intrinsics.checkNotNull(setting);
            byte std = setting.getStd();
            setting = fragment.setting;
            Intrinsics.checkNotNull(setting);
            byte div = setting.getDiv();
            setting = fragment.setting;
            Intrinsics.checkNotNull(setting);
            // The byte fields are joined as decimal text with no separators: year 24, std 7, div 2
            // and sem 1 give CCE_Evaluation_24721_, then the stamp and .xlsx. The CCE_Eval prefix
            // is what the import callback checks for.
            intent.putExtra("android.intent.extra.TITLE", "CCE_Evaluation_" + year + std + div + setting.getSem() + "_" + dtStamp + ".xlsx");
            fragment.exportLauncher.launch(intent);
            break;
         }
         default: {
            final int mode = EvaluationFragment.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The dialog is shown before the picker opens and is dismissed by the import result
            // callback when a file is rejected or cannot be opened; an unset dialog throws with
            // the name pb.
            Dialog pb = fragment.progressDialog;
            if (pb == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pb");
               throw null;
            }

            pb.show();
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("application/vnd.ms-excel application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // EXTRA_MIME_TYPES offers both the .xls and the .xlsx types in the picker.
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
            fragment.importLauncher.launch(intent);
         }
      }

   }
}
