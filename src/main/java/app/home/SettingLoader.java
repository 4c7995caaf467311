/*
 * Runs as a coroutine body that copies the year, sem, std and div of one Setting into another,
 * resets sub to 1, and then looks up the matching Std row through the StdDao. The row is stored in
 * a Ref.ObjectRef shared with the code that built this lambda, so that code reads the result from
 * the holder after invokeSuspend returns. As with the other loaders, create copies all captured
 * values for each continuation and invoke runs the body in one call.
 */
package app.home;

import androidx.room.RoomDatabase;

import app.classroom.StdDao;

import app.classroom.StdQueryTask;

import app.db.ExecutorHelper;

import androidx.room.RoomSQLiteQuery;

import app.model.Setting;

import app.model.Std;

import kotlin.jvm.internal.Ref;

import app.util.AppUtils;

import com.dravivik.cce.database.CCEDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Setting target;
    public final Setting source;
    public final YearSettingFragment fragment;
    public final Ref.ObjectRef holder;

    public SettingLoader(Setting setting, Setting setting2, YearSettingFragment yearSettingFragment, Ref.ObjectRef settingData, Continuation continuation) {
        super(2, continuation);
        this.target = setting;
        this.source = setting2;
        this.fragment = yearSettingFragment;
        this.holder = settingData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingLoader(this.target, this.source, this.fragment, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingLoader create = (SettingLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        create.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // The target is updated before the lookup because the key is built from the target's
        // fields, not the source's.
        this.target.setYear(this.source.getYear());
        this.target.setSem(this.source.getSem());
        this.target.setStd(this.source.getStd());
        this.target.setDiv(this.source.getDiv());
        // sub is reset to 1 whatever the source holds.
        this.target.setSub((byte) 1);
        // requireContext throws if the fragment is detached, so the database can only be reached
        // while it is attached.
        CCEDatabase database = ExecutorHelper.getDatabase(this.fragment.requireContext());
        StdDao stdDao = database.getSubTeacherDao();
        // The 0 is the number of bind arguments, as this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStd", 0);
        ((RoomDatabase) stdDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"tStd"}, false, new StdQueryTask(stdDao, query, 3));
        // The key is the plain decimal concatenation of year, std and div; for year 24, std 7 and
        // div 1 it is "2471", the same form StdSeeder uses for its ids.
        String mString = String.valueOf(this.target.getYear()) + this.target.getStd() + this.target.getDiv();
        Std std = stdDao.getById(mString);
        // The holder is the only way the result leaves this lambda; if getById yields null, the
        // holder becomes null and the log shows setting->null.
        this.holder.element = std;
        StringBuilder sb = new StringBuilder("setting->");
        sb.append(std);
        String sb2 = sb.toString();
        System.out.println((Object) sb2);

        return Unit.INSTANCE;
    }
}
