/*
 * Runs as a Kotlin suspend lambda that never suspends: invoke builds a fresh copy through create
 * and drives invokeSuspend to the end in one call. That body copies the fragment's pending
 * selections into the passed setting, then looks up one Std row by a composed id and leaves it in
 * the shared holder.
 */
package app.home;

import com.dravivik.cce.database.CCEDatabase;

import app.classroom.StdDao;

import app.classroom.StdQueryTask;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.db.ExecutorHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model.Setting;

import app.model.Std;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import app.util.AppUtils;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the pending year selection into the given setting and loads the matching standard.
 */
public final class YearSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Setting setting;
    public final SettingFragment fragment;
    public final Ref.ObjectRef holder;

    public YearSyncCoroutine(Setting setting, SettingFragment fragment, Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.setting = setting;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new YearSyncCoroutine(setting, fragment, holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        YearSyncCoroutine coroutine = (YearSyncCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed result carries a failure, as a coroutine body does before its
        // first step.
        AppUtils.throwOnFailure($result);

        setting.setYear(fragment.pendingSettings.getYear());
        Setting pending = fragment.pendingSettings;
        setting.setSem(pending.getSem());
        setting.setStd(pending.getStd());
        setting.setDiv(pending.getDiv());
        // Subject is reset to 1 whenever the year is synced.
        setting.setSub((byte) 1);

        CCEDatabase database = ExecutorHelper.getDatabase(fragment.requireContext());

        // Throws NullPointerException here if no database is returned.
        Intrinsics.checkNotNull(database);

        StdDao dao = database.getStdDao();

        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStd", 0);
        ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStd"}, false, new StdQueryTask(dao, countQuery, 3));

        // Year, standard and division are written as decimal ints with no separator: 3, 7 and 2
        // give "372".
        String id = "" + (int) setting.getYear() + (int) setting.getStd() + (int) setting.getDiv();
        Std std = dao.getById(id);
        // The holder is a Ref shared with the caller, which is how the row leaves the coroutine.
        holder.element = std;
        final String message = "setting->" + std;
        System.out.println((Object) message);

        return Unit.INSTANCE;
    }
}
