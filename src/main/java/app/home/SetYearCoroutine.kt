package app.home

import app.model.Setting
import app.model.Std
import app.reflect.NoteHolder
import app.util.AppUtils
import job.CoroutineScope

suspend fun CoroutineScope.setYear(frag: YearSettingFragment) {

    val yssds: Setting = frag.yssds

    val tempSetting = Setting()
    tempSetting.year = tempSetting.year
    tempSetting.sem = tempSetting.sem
    tempSetting.std = tempSetting.std
    tempSetting.div = tempSetting.div
    tempSetting.sub = 1

    val setting = AppUtils.loadSetting(frag.requireContext());

    // Nothing is saved while the stored setting matches a fresh one with subject 1
    if (tempSetting.toString() == setting.toString()) {
        return
    }
    val SETTING = Setting()
    val std = NoteHolder()
    std.value = Std()
    val year = frag.etYear.tag
    yssds.year = (if (year != null) year.toString().toByte() else SETTING.year)
    println("setting->" + yssds.year)
    AppUtils.async(
        this,
        block = SettingLoader(SETTING, yssds, frag, std)
    ).join()
    AppUtils.async(this, block = SettingJsonSaver(frag, SETTING)).join()
}
