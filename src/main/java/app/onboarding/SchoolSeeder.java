package app.onboarding;

import app.continuation.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lifecycle.ViewModelScopes;
import app.model.School;
import app.school.SchoolSaveCoroutine;
import app.school.SchoolViewModel;
import app.unit.UnitResult;
import app.util.AppUtils;
import job.CoroutineScope;
import job.Dispatchers;

/**
 * Builds one placeholder School from the given id and code, then hands it to SchoolSaveCoroutine
 * in the view model scope on the IO dispatcher.
 */
public final class SchoolSeeder extends SuspendLambda implements Function2 {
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
        // Each invoke runs on a fresh copy made by create, bound to the caller's continuation; the
        // scope argument is only cast, never stored.
        return ((SchoolSeeder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        School school = new School(this.schoolId, this.schoolCode, "My School Name", null, null, null, null, null, null, null, null, null, 4088, null);
        SchoolViewModel schoolViewModel = this.viewModel;
        // The save is launched, not awaited, so this body finishes before the school is stored.
        return AppUtils.launch(ViewModelScopes.viewModelScope(schoolViewModel), Dispatchers.IO, 0, new SchoolSaveCoroutine(schoolViewModel, school, null), 2);
    }
}
