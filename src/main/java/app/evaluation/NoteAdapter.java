package app.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.data.CursorUtil;
import app.model.Evaluation;
import app.model.Setting;
import app.util.AppUtils;
import com.dravivik.cce._fese.AddUpdateEvaluationActivity;
import app.kotlin.p_2;

/**
 * Runnable whose mode picks the action for one evaluation. Modes 0 and 2 launch SaveNotesCoroutine
 * on the view model's scope. Mode 1 and every other value open AddUpdateEvaluationActivity for
 * that evaluation.
 */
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
                p_2.n(evaluationAdapter, "this$0");
                p_2.n(evaluation, "$current");
                // viewModel is read when the task runs, not when it is built.
                EvaluationDatabase evaluationDatabase = evaluationAdapter.viewModel;
                p_2.j(evaluationDatabase);
                AppUtils.launch(CursorUtil.getScope(evaluationDatabase), cc.c0_2.b, 0, new SaveNotesCoroutine(evaluationDatabase, evaluation, null), 2);
                return;
            case 1:
                p_2.n(evaluationAdapter, "this$0");
                p_2.n(evaluation, "$current");
                Context context = evaluationAdapter.context;
                // The setting is fetched on every run rather than held by the runnable.
                Setting setting = AppUtils.getSetting(context);
                Intent intent = new Intent(context, AddUpdateEvaluationActivity.class);
                intent.putExtra("year-sem-std-div-sub", setting);
                intent.putExtra("evaluation-update", evaluation);
                // The cast selects the Parcelable overload of putExtra. An uncast null would be
                // ambiguous among the putExtra overloads and would not compile.
                intent.putExtra("evaluation-student", (Parcelable) null);
                evaluationAdapter.fragment.evaluationLauncher.a(intent);
                return;
            case 2:
                p_2.n(evaluationAdapter, "this$0");
                p_2.n(evaluation, "$current");
                EvaluationDatabase evaluationDatabase2 = evaluationAdapter.viewModel;
                p_2.j(evaluationDatabase2);
                AppUtils.launch(CursorUtil.getScope(evaluationDatabase2), cc.c0_2.b, 0, new SaveNotesCoroutine(evaluationDatabase2, evaluation, null), 2);
                return;
            default:
                p_2.n(evaluationAdapter, "this$0");
                p_2.n(evaluation, "$current");
                Context context2 = evaluationAdapter.context;
                Setting setting2 = AppUtils.getSetting(context2);
                Intent intent2 = new Intent(context2, AddUpdateEvaluationActivity.class);
                intent2.putExtra("year-sem-std-div-sub", setting2);
                intent2.putExtra("evaluation-update", evaluation);
                intent2.putExtra("evaluation-student", (Parcelable) null);
                evaluationAdapter.fragment.evaluationLauncher.a(intent2);
                return;
        }
    }
}
