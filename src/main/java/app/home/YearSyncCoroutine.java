package app.home;

import com.dravivik.cce.database.CCEDatabase;

import app.classroom.StdDao;

import app.classroom.StdQueryTask;

import app.continuation.Continuation;

import app.coroutines.CoroutineSingletons;

import app.db.ExecutorHelper;

import app.functions.TwoArgFunction;

import app.kotlin.Intrinsics;

import app.lambda.CoroutineBlock;

import app.model.Setting;

import app.model.Std;

import app.reflect.NoteHolder;

import app.result.UnitResult;

import app.room.RoomDatabase;

import app.room.SqlQuery;

import app.util.AppUtils;

import job.CoroutineScope;

/**
 * Copies the pending year selection into the given setting and loads the matching standard.
 */
public final class YearSyncCoroutine extends CoroutineBlock implements TwoArgFunction {
    public final Setting setting;
    public final SettingFragment fragment;
    public final NoteHolder holder;

    public YearSyncCoroutine(Setting setting, SettingFragment fragment, NoteHolder holder, Continuation continuation) {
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
        // A fresh instance is built for each call, so each run starts from the captured setting,
        // fragment and holder.
        YearSyncCoroutine coroutine = (YearSyncCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        UnitResult unit = UnitResult.INSTANCE;
        // The result of invokeSuspend is ignored, and invoke always reports unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure passed in on resumption is rethrown before any state is touched.
        AppUtils.throwOnFailure($result);

        // The setting is mutated in place, so the caller's object takes the pending year, sem, std
        // and div.
        setting.setYear(fragment.pendingSettings.getYear());
        Setting pending = fragment.pendingSettings;
        setting.setSem(pending.getSem());
        setting.setStd(pending.getStd());
        setting.setDiv(pending.getDiv());
        // Sub is reset to 1 on every sync, whatever it held before.
        setting.setSub((byte) 1);

        CCEDatabase database = ExecutorHelper.getDatabase(fragment.Q());

        Intrinsics.j(database);

        StdDao dao = database.getStdDao();

        SqlQuery countQuery = SqlQuery.acquire(0, "SELECT COUNT(id) FROM tStd");
        ((RoomDatabase) dao.database).tracker.observeTables(new String[]{"tStd"}, new StdQueryTask(dao, countQuery, 3));

        // The id concatenates year, std and div in decimal with no separator, e.g. 3, 5, 2 gives
        // "352". The triples 1, 12, 3 and 11, 2, 3 both give "1123".
        String id = "" + (int) setting.getYear() + (int) setting.getStd() + (int) setting.getDiv();
        Std std = dao.getById(id);
        holder.std = std;
        final String message = "setting->" + std;
        System.out.println((Object) message);

        return UnitResult.INSTANCE;
    }
}
