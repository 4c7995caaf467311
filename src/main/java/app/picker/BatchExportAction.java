/*
 * Puts a WorkingDaysViewModel and a list into a new WorkingDaysLoadCoroutine, which
 * AppUtils.launch receives along with the view model's scope and the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.util.AppUtils;
import app.workingday.WorkingDaysLoadCoroutine;
import app.workingday.WorkingDaysViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchExportAction extends InsertAllAdapter implements Function2 {
    public static final BatchExportAction INSTANCE = new BatchExportAction();

    public BatchExportAction() {
        super(WorkingDaysViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything but a WorkingDaysViewModel and a List throws ClassCastException; null
        // for the list is accepted.
        WorkingDaysViewModel viewModel = (WorkingDaysViewModel) obj;
        List list = (List) obj2;
        // invoke keeps nothing from this call and returns Unit, so the job's outcome is only
        // visible through the view model.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new WorkingDaysLoadCoroutine(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
