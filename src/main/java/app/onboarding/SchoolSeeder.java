/*
 * Coroutine body that stores a placeholder school. It builds a School from the given id and code
 * with the name "My School Name" and every other field null, then launches SchoolSaveCoroutine on
 * the view model's scope with the IO dispatcher.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import app.model.School;
import app.school.SchoolSaveCoroutine;
import app.school.SchoolViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SchoolSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String schoolCode;
    public final int schoolId;
    public final SchoolViewModel viewModel;

    public SchoolSeeder(SchoolViewModel schoolViewModel, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = schoolViewModel;
        this.schoolId = i;
        this.schoolCode = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.schoolId;
        String str = this.schoolCode;
        return new SchoolSeeder(this.viewModel, i, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SchoolSeeder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        School school = new School(this.schoolId, this.schoolCode, "My School Name", null, null, null, null, null, null, null, null, null);
        SchoolViewModel schoolViewModel = this.viewModel;
        // Returns the launched Job, not Unit, and does not wait for the save to finish.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(schoolViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SchoolSaveCoroutine(schoolViewModel, school, null));
    }
}
