/*
 * Feeds a SubjectViewModel and a list into a new SubjectListCoroutine and passes it to
 * AppUtils.launch with the view model's scope and the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.subject.SubjectListCoroutine;
import app.subject.SubjectViewModel;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchIndexAction extends InsertAllAdapter implements Function2 {
    public static final BatchIndexAction INSTANCE = new BatchIndexAction();

    public BatchIndexAction() {
        super(SubjectViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of other types throw ClassCastException at these casts, though a null list
        // passes.
        SubjectViewModel viewModel = (SubjectViewModel) obj;
        List list = (List) obj2;
        // The launch result is thrown away, so the Unit returned gives no sign of the job's
        // progress or failure.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SubjectListCoroutine(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
