/*
 * Builds a TeacherListLoader from a TeacherViewModel and a list and passes it to AppUtils.launch
 * with the view model's scope and the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.teacher.TeacherListLoader;
import app.teacher.TeacherViewModel;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchPublishAction extends InsertAllAdapter implements Function2 {
    public static final BatchPublishAction INSTANCE = new BatchPublishAction();

    public BatchPublishAction() {
        super(TeacherViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Wrong types throw ClassCastException here, while a null list reaches the job unchanged.
        TeacherViewModel viewModel = (TeacherViewModel) obj;
        List list = (List) obj2;
        // The launch result is not kept, so callers get Unit and nothing about the job.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new TeacherListLoader(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
