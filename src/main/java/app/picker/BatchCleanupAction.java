/*
 * Wraps the view model and list in a new ReloadRecordsSuspend, then hands it to AppUtils.launch on
 * the IO dispatcher in the view model's own scope, and returns Unit.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.velrilin.ui.VelriLinViewModel;
import app.velrilin.ui.ReloadRecordsSuspend;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Stateless singleton. invoke needs a VelriLinViewModel and a List, or the casts throw
 * ClassCastException.
 */
public final class BatchCleanupAction extends InsertAllAdapter implements Function2 {
    public static final BatchCleanupAction INSTANCE = new BatchCleanupAction();

    public BatchCleanupAction() {
        super(VelriLinViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VelriLinViewModel viewModel = (VelriLinViewModel) obj;
        // A null list is not rejected by the cast and reaches the job as is.
        List list = (List) obj2;
        // Nothing from AppUtils.launch is kept or returned, so a caller can't tell from invoke
        // whether the job started or finished.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new ReloadRecordsSuspend(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
