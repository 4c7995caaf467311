/*
 * Runs as a coroutine body that starts observing the School row with the captured id and attaches
 * a StdSettingObserver to it. The observer lives for the fragment's view lifecycle and, as the
 * LiveData emits, decides whether a school record still has to be created. create copies the view
 * model, id and fragment for each continuation, and invoke runs the body at once in one call.
 */
package app.home;

import androidx.lifecycle.LiveData;

import app.model.School;

import app.school.SchoolViewModel;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StdSettingLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolViewModel viewModel;
    public final byte settingId;
    public final YearSettingFragment fragment;

    public StdSettingLoader(SchoolViewModel schoolViewModel, byte b, YearSettingFragment yearSettingFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = schoolViewModel;
        this.settingId = b;
        this.fragment = yearSettingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StdSettingLoader(this.viewModel, this.settingId, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StdSettingLoader create = (StdSettingLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        create.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        SchoolViewModel schoolViewModel = this.viewModel;
        byte schoolId = this.settingId;
        // The captured settingId is used as the school id; it is the same id StdSettingObserver
        // gives a new School if none exists.
        LiveData<School> schoolLiveData = schoolViewModel.observeSchool(schoolId);
        // LiveData.observe must run on the main thread and getViewLifecycleOwner throws when the
        // fragment has no view, so this body has to run on the main thread while the view exists;
        // the observer is dropped when the view is destroyed.
        schoolLiveData.observe(this.fragment.getViewLifecycleOwner(), new StdSettingObserver(schoolId, this.fragment, this.viewModel));
        return Unit.INSTANCE;
    }
}
