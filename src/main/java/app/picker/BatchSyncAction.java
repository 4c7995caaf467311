/*
 * Turns an EvaluationViewModel and a list into a new SubjectListSyncContinuation, which
 * AppUtils.launch runs in the view model's scope on the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.evaluation.EvaluationViewModel;
import app.evaluation.SubjectListSyncContinuation;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchSyncAction extends InsertAllAdapter implements Function2 {
    public static final BatchSyncAction INSTANCE = new BatchSyncAction();

    public BatchSyncAction() {
        super(EvaluationViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException for other types, but let a null list through.
        EvaluationViewModel viewModel = (EvaluationViewModel) obj;
        List list = (List) obj2;
        // invoke keeps nothing from the launch and returns Unit, so callers see the job's effects
        // only through the view model.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SubjectListSyncContinuation(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
