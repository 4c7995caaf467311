/*
 * Runs as a coroutine body that sets up a live count of tStd rows for the year currently held by
 * the fragment's getYssds() and attaches a StdSeeder to it. The LiveData comes from Room's
 * invalidation tracker on the tStd table, so the count is re-queried whenever that table changes
 * and StdSeeder sees each new value. The observer is tied to the fragment's view lifecycle, so it
 * stops receiving values once the view is destroyed.
 */
package app.home;

import androidx.room.RoomDatabase;

import app.classroom.StdDao;

import app.classroom.StdQueryTask;

import app.classroom.StudentViewModel;

import androidx.room.RoomSQLiteQuery;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StdCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentViewModel repository;
    public final YearSettingFragment fragment;
    public final byte year;

    public StdCountLoader(StudentViewModel repository, YearSettingFragment yearSettingFragment, byte b, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.fragment = yearSettingFragment;
        this.year = b;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StdCountLoader(this.repository, this.fragment, this.year, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StdCountLoader create = (StdCountLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        create.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // The year bound into the query comes from the fragment, while StdSeeder receives the year
        // passed to this lambda's constructor; the two are separate values.
        byte year = this.fragment.getYssds().getYear();
        StudentViewModel studentViewModel = this.repository;
        StdDao stdDao = studentViewModel.repository.stdDao;
        // One bind argument; bindLong uses 1-based positions and widens the byte year to a long.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tStd WHERE year = ?", 1);
        query.bindLong(1, year);
        // Live count of the year's standards; seeds them when there are none
        ((RoomDatabase) stdDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"tStd"}, false, new StdQueryTask(stdDao, query, 2))
                .observe(this.fragment.getViewLifecycleOwner(), (androidx.lifecycle.Observer) new StdSeeder(this.year, studentViewModel));
        return Unit.INSTANCE;
    }
}
