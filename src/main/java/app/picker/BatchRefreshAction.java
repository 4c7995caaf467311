/*
 * Puts the view model and list into a new PeldevanLoadCoroutine and hands it to AppUtils.launch
 * with that view model's scope and the IO dispatcher, then returns Unit.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.util.AppUtils;
import app.peldevan.PeldevanLoadCoroutine;
import app.peldevan.PeldevanViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Stateless singleton. invoke needs a PeldevanViewModel and a List, or the casts throw
 * ClassCastException.
 */
public final class BatchRefreshAction extends InsertAllAdapter implements Function2 {
    public static final BatchRefreshAction INSTANCE = new BatchRefreshAction();

    public BatchRefreshAction() {
        super(PeldevanViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PeldevanViewModel viewModel = (PeldevanViewModel) obj;
        // A null list slips past this cast and is given to the job as is.
        List list = (List) obj2;
        // Whatever AppUtils.launch returns is ignored, so invoke cannot report whether the job
        // started or failed.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new PeldevanLoadCoroutine(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
