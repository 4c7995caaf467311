/*
 * Inserts one School through the DAO's variant-1 insert adapter inside a Room transaction. The
 * view model reaches the DAO through its repository; invoke makes a copy bound to the given
 * continuation and runs the body straight through without suspending.
 */
package app.school;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.school.SchoolViewModel;
import app.model.School;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

/**
 * Coroutine body: saves the school of the form (a row with the same id, i.e. the same year, is replaced).
 */
public final class SaveSchoolTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolViewModel viewModel;
    public final School school;

    public SaveSchoolTask(SchoolViewModel viewModel, School school, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.school = school;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; every copy shares the same view model and school.
        return new SaveSchoolTask(this.viewModel, this.school, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSchoolTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        SchoolDao dao = this.viewModel.repository.schoolDao;
        // __insertAdapterOfSchool_1 is the SchoolInsertAdapter built with variant 1, unlike
        // SchoolSaveCoroutine, which uses variant 0. If the insert throws, Room ends the
        // transaction without committing and the exception leaves invokeSuspend.
        final EntityInsertionAdapter adapter = (EntityInsertionAdapter) dao.__insertAdapterOfSchool_1;
        ((RoomDatabase) dao.__db).runInTransaction(() -> adapter.insert(this.school));
        return Unit.INSTANCE;
    }
}
