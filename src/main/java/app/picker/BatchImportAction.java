/*
 * Builds a TeacherListSave from a SubstituteViewModel and a list, then launches it through
 * AppUtils.launch in the view model's scope on the IO dispatcher.
 */
package app.picker;

import androidx.lifecycle.ViewModelKt;
import app.reflect.InsertAllAdapter;
import kotlin.Unit;
import app.substitute.SubstituteViewModel;
import app.substitute.TeacherListSave;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchImportAction extends InsertAllAdapter implements Function2 {
    public static final BatchImportAction INSTANCE = new BatchImportAction();

    public BatchImportAction() {
        super(SubstituteViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException for any other argument types; a null list is still
        // accepted.
        SubstituteViewModel viewModel = (SubstituteViewModel) obj;
        List list = (List) obj2;
        // Nothing from the launch call is returned; invoke always answers Unit, whatever happens
        // to the job.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new TeacherListSave(viewModel, list, null), 2);
        return Unit.INSTANCE;
    }
}
