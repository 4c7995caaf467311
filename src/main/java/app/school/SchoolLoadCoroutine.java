/*
 * Inserts a whole list of School rows through the DAO's variant-1 insert adapter in one Room
 * transaction. invoke makes a copy bound to the given continuation and runs it at once; the body
 * never suspends.
 */
package app.school;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.school.SchoolViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

/**
 * Coroutine body: writes a list of schools (from a backup); rows with the same id are replaced.
 */
public final class SchoolLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolViewModel viewModel;
    public final java.util.List schools;

    public SchoolLoadCoroutine(SchoolViewModel viewModel, java.util.List schools, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.schools = schools;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the copy shares the same list, so changes to it before
        // the run are seen.
        return new SchoolLoadCoroutine(this.viewModel, this.schools, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SchoolLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        SchoolDao dao = this.viewModel.repository.schoolDao;
        // Every row goes in one transaction: a failure on any element rolls back the whole list,
        // and an empty list writes nothing. Elements must be School entities for the adapter to
        // bind them.
        final EntityInsertionAdapter adapter = (EntityInsertionAdapter) dao.__insertAdapterOfSchool_1;
        ((RoomDatabase) dao.__db).runInTransaction(() -> adapter.insert((Iterable) this.schools));
        return Unit.INSTANCE;
    }
}
