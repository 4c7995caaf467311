package app.picker;

import app.cursor.CursorUtil;
import app.reflect.InsertAllAdapter;
import app.result.UnitResult;
import app.student.ListUploader;
import app.student.StudentViewModel;
import app.util.AppUtils;
import job.DispatcherPool;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Stateless singleton. invoke needs an app.student StudentViewModel and a List, or the casts throw
 * ClassCastException.
 */
public final class BatchNotifyAction extends InsertAllAdapter implements Function2 {
    public static final BatchNotifyAction INSTANCE = new BatchNotifyAction();

    public BatchNotifyAction() {
        super(StudentViewModel.class);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StudentViewModel viewModel = (StudentViewModel) obj;
        List list = (List) obj2;
        AppUtils.launch(CursorUtil.scopeOf(viewModel), DispatcherPool.background, 0, new ListUploader(viewModel, list, null), 2);
        // Returns at once while the list is handled on the background dispatcher. This result says
        // nothing about whether that work succeeded.
        return UnitResult.INSTANCE;
    }
}
