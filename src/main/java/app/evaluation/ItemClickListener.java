/*
 * Row click listener that opens the editor for the adapter's student and the subject at a fixed
 * list position; both kind values take the same path.
 */
package app.evaluation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.model.Subject;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final EvaluationAdapter owner;
    public final int position;

    public ItemClickListener(EvaluationAdapter evaluationAdapter, int i, int i2) {
        this.kind = i2;
        this.owner = evaluationAdapter;
        // The index is captured when the listener is made, but the subject is looked up only at
        // click time, so it must still be a valid index into subjects then.
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        EvaluationAdapter evaluationAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Subject subject = (Subject) evaluationAdapter.subjects.get(i2);
                evaluationAdapter.launchEditor(evaluationAdapter.student, subject);
                return;
            default:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Subject subject2 = (Subject) evaluationAdapter.subjects.get(i2);
                evaluationAdapter.launchEditor(evaluationAdapter.student, subject2);
                return;
        }
    }
}
