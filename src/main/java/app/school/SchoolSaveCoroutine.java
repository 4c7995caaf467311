/*
 * Inserts one School through the DAO's variant-0 insert adapter inside a Room transaction. The
 * view model supplies the DAO via its repository; invoke makes a copy for the given continuation
 * and runs it straight through.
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
 * Coroutine body: stores a first school row for the year; a row that already stands is kept.
 */
public final class SchoolSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolViewModel viewModel;
    public final School school;

    public SchoolSaveCoroutine(SchoolViewModel viewModel, School school, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.school = school;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each copy carries the same view model and school.
        return new SchoolSaveCoroutine(this.viewModel, this.school, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SchoolSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        SchoolDao dao = this.viewModel.repository.schoolDao;
        // __insertAdapterOfSchool is the SchoolInsertAdapter built with variant 0, unlike
        // SaveSchoolTask and SchoolLoadCoroutine, which use variant 1. An exception from the
        // insert ends the transaction uncommitted.
        final EntityInsertionAdapter adapter = (EntityInsertionAdapter) dao.__insertAdapterOfSchool;
        ((RoomDatabase) dao.__db).runInTransaction(() -> adapter.insert(this.school));
        return Unit.INSTANCE;
    }
}
