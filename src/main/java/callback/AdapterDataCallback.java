package callback;

import java.util.List;

import app.evaluation.EvaluationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body that hands a loaded list to an adapter, chosen by kind.
 * 6: the subjects of the class become the cards of a student's EvaluationAdapter.
 */
public final class AdapterDataCallback implements Function1 {
    public final int kind;
    public final Object adapter;

    public AdapterDataCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 6:
            default: {
                EvaluationAdapter evaluationAdapter = (EvaluationAdapter) this.adapter;
                if (value != null) {
                    evaluationAdapter.subjects = (List) value;
                    evaluationAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
