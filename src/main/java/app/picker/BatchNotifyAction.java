/*
 * Gives a new ListUploader, made from the app.student StudentViewModel and a list, to
 * AppUtils.launch with the view model's scope and the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.student.ListUploader;
import app.student.StudentViewModel;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchNotifyAction extends InsertAllAdapter implements Function2 {
    public static final BatchNotifyAction INSTANCE = new BatchNotifyAction();

    public BatchNotifyAction() {
        super(StudentViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ClassCastException follows from other argument types; null as the list passes through.
        StudentViewModel viewModel = (StudentViewModel) obj;
        List list = (List) obj2;
        // No handle to the job is kept, and invoke returns Unit right after this call.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new ListUploader(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
