/*
 * Runs as a Kotlin coroutine body that turns the captured Setting into a class-info string with
 * AppUtils.buildClassInfo and saves it in the private "app_setting" preferences under
 * "class_info". create makes a fresh copy holding the same Setting and fragment for each new
 * continuation, and invoke builds that copy and runs invokeSuspend at once. The body has no
 * suspension point, so one call does all the work and returns Unit.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.Setting;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClassInfoSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Setting setting;
    public final SettingFragment fragment;

    public ClassInfoSaver(Setting setting, SettingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.setting = setting;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClassInfoSaver(this.setting, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast here, but create ignores it; only the continuation is carried
        // into the new instance.
        ClassInfoSaver create = (ClassInfoSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        create.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);

        // All five numeric fields go through String.valueOf, so a year of 24 and a sem of 2 reach
        // buildClassInfo as "24" and "2"; the division letter and both teacher names are passed as
        // they are.
        String info = AppUtils.buildClassInfo(
                String.valueOf(this.setting.getYear()),
                String.valueOf(this.setting.getSem()),
                String.valueOf(this.setting.getStd()),
                String.valueOf(this.setting.getDiv()),
                String.valueOf(this.setting.getSub()),
                this.setting.getDivLetter(),
                this.setting.getTeacher1(),
                this.setting.getTeacher2()
        );

        String settingJson = "settingdata-->" + this.setting;
        System.out.println((Object) settingJson);

        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // this body must run while the fragment is attached; MODE_PRIVATE limits the file to this
        // app.
        SharedPreferences sharedPreferences = this.fragment.requireContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites any earlier class_info value; SettingJsonSaver writes the same key, so
        // whichever of the two runs last decides what is stored.
        editor.putString("class_info", info);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers in this process see the new value immediately.
        editor.apply();

        String jsonLog = "json-setting-->".concat(info);
        System.out.println((Object) jsonLog);

        return Unit.INSTANCE;
    }
}
