/*
 * Builds a CastRefreshLambda from a CastViewModel and a list and hands it to AppUtils.launch in
 * the view model's scope on the IO dispatcher.
 */
package app.picker;

import app.cast.CastRefreshLambda;
import app.cast.CastViewModel;
import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchValidateAction extends InsertAllAdapter implements Function2 {
    public static final BatchValidateAction INSTANCE = new BatchValidateAction();

    public BatchValidateAction() {
        super(CastViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException; a null list is let through.
        CastViewModel viewModel = (CastViewModel) obj;
        List list = (List) obj2;
        // Nothing is kept from AppUtils.launch, and invoke returns Unit whatever the job does.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new CastRefreshLambda(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
