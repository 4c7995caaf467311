package app.bitmask;

import java.util.List;

import app.evaluation.EvaluationFragment;
import app.evaluation.StudentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body of a fragment's LiveData, chosen by kind.
 * 5: EvaluationFragment, the students of the class: they become the rows of the student adapter.
 */
public final class FragmentCallback implements Function1 {
    public final int kind;
    public final Object fragment;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 5:
            default: {
                EvaluationFragment evaluationFragment = (EvaluationFragment) this.fragment;
                StudentAdapter adapter = evaluationFragment.studentAdapter;
                if (adapter != null && value != null) {
                    adapter.students = (List) value;
                    adapter.notifyDataSetChanged();
                }
                evaluationFragment.loaded = true;
                return Unit.INSTANCE;
            }
        }
    }
}
