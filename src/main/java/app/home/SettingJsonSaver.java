/*
 * Runs as a coroutine body that packs the Setting's year, sem, std, div, sub and division letter
 * into a JSON object, wraps it under a "settingJson" key, and saves the resulting text in the
 * private "app_setting" preferences under "class_info". create and invoke follow the same pattern
 * as the other loaders: a fresh copy per continuation, run to completion in one invokeSuspend call
 * with no suspension. ClassInfoSaver writes the same key with a differently built string, so the
 * stored format depends on which of the two ran last.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.model.Setting;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingJsonSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YearSettingFragment fragment;
    public final Setting setting;

    public SettingJsonSaver(YearSettingFragment yearSettingFragment, Setting setting, Continuation continuation) {
        super(2, continuation);
        this.fragment = yearSettingFragment;
        this.setting = setting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingJsonSaver(this.fragment, this.setting, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingJsonSaver create = (SettingJsonSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        create.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);

        // Every numeric field is stored as a string, not a number, so a year of 24 becomes
        // "year":"24" in the JSON.
        String year = String.valueOf(this.setting.getYear());
        String sem = String.valueOf(this.setting.getSem());
        String std = String.valueOf(this.setting.getStd());
        String div = String.valueOf(this.setting.getDiv());
        String sub = String.valueOf(this.setting.getSub());
        String divLetter = this.setting.getDivLetter();
        int defaultYear = YearSettingFragment.DEFAULT_YEAR_ZERO;

        Fragment fragment = this.fragment;
        fragment.getClass();

        // org.json's put removes the key when the value is null, so a null division letter leaves
        // divLetter out of the object entirely.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("year", year);
            jsonObject.put("sem", sem);
            jsonObject.put("std", std);
            jsonObject.put("div", div);
            jsonObject.put("sub", sub);
            jsonObject.put("divLetter", divLetter);
            // The teacher keys always get the literal values t1 and t2, not anything read from the
            // Setting.
            jsonObject.put("teacher1", "t1");
            jsonObject.put("teacher2", "t2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject finalJsonObject = new JSONObject();
        try {
            // Wrapping gives stored text like {"settingJson":{"year":"24","sem":"2",...}}; a
            // failure at this step is rethrown rather than swallowed.
            finalJsonObject.put("settingJson", jsonObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        String settingJson = finalJsonObject.toString();
        // Throws a NullPointerException if toString ever returned null, so a null value is never
        // written to preferences.
        Intrinsics.checkNotNullExpressionValue(settingJson, "jsonObject.toString()");

        String settingInfo = "settingdata-->" + this.setting;
        System.out.println((Object) settingInfo);

        // requireContext throws if the fragment has been detached by the time this runs.
        SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("class_info", settingJson);
        editor.apply();

        String jsonSettingLog = "json-setting-->".concat(settingJson);
        System.out.println((Object) jsonSettingLog);

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T unchecked at run time, so the original
        // exception is thrown as is; the RuntimeException return type is never produced and only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
