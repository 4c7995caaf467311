/*
 * Performs a deferred action for one evaluation row as a Runnable, and the mode fixed at
 * construction decides which action. Modes 0 and 2 launch SaveNotesCoroutine for the evaluation on
 * the view model's scope with the IO dispatcher. Mode 1 and any other value open
 * AddUpdateEvaluationActivity for that evaluation through the hosting fragment's
 * permissionLauncher.
 */
package app.evaluation;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;
import app.model.Evaluation;
import app.model.Setting;
import app.util.AppUtils;
import com.dravivik.cce._fese.AddUpdateEvaluationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NoteAdapter implements Runnable {
    public final EvaluationAdapter fragment;
    public final Evaluation evaluation;
    public final int mode;

    public NoteAdapter(EvaluationAdapter evaluationAdapter, Evaluation evaluation, int i) {
        this.mode = i;
        this.fragment = evaluationAdapter;
        this.evaluation = evaluation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Evaluation evaluation = this.evaluation;
        EvaluationAdapter evaluationAdapter = this.fragment;
        switch (i) {
            case 0:
                // Both captured references are checked first, so a null adapter or evaluation
                // throws before any work starts.
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                EvaluationViewModel evaluationDatabase = evaluationAdapter.viewModel;
                // The adapter's viewModel must be set or a NullPointerException is thrown; the IO
                // dispatcher then runs the save off the main thread.
                Intrinsics.checkNotNull(evaluationDatabase);
                AppUtils.launch(ViewModelKt.getViewModelScope(evaluationDatabase), Dispatchers.getIO(), 0, new SaveNotesCoroutine(evaluationDatabase, evaluation, null), 2);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                Context context = evaluationAdapter.context;
                // The setting is fetched when run executes, not when the runnable is created, and
                // is passed to the activity with the evaluation to update.
                Setting setting = AppUtils.getSetting(context);
                Intent intent = new Intent(context, AddUpdateEvaluationActivity.class);
                intent.putExtra("year-sem-std-div-sub", setting);
                intent.putExtra("evaluation-update", evaluation);
                // The student extra is null; the cast selects the Parcelable overload of putExtra.
                intent.putExtra("evaluation-student", (Parcelable) null);
                evaluationAdapter.fragment.permissionLauncher.launch(intent);
                return;
            // Takes the same steps as case 0.
            case 2:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                EvaluationViewModel evaluationDatabase2 = evaluationAdapter.viewModel;
                Intrinsics.checkNotNull(evaluationDatabase2);
                AppUtils.launch(ViewModelKt.getViewModelScope(evaluationDatabase2), Dispatchers.getIO(), 0, new SaveNotesCoroutine(evaluationDatabase2, evaluation, null), 2);
                return;
            // Takes the same steps as case 1, for every mode other than 0, 1 and 2.
            default:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                Context context2 = evaluationAdapter.context;
                Setting setting2 = AppUtils.getSetting(context2);
                Intent intent2 = new Intent(context2, AddUpdateEvaluationActivity.class);
                intent2.putExtra("year-sem-std-div-sub", setting2);
                intent2.putExtra("evaluation-update", evaluation);
                intent2.putExtra("evaluation-student", (Parcelable) null);
                evaluationAdapter.fragment.permissionLauncher.launch(intent2);
                return;
        }
    }
}
