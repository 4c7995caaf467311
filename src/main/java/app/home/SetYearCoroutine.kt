/*
 * Saves a newly chosen school year, and returns early when the stored setting already matches it.
 * Otherwise it runs SettingLoader and then SettingJsonSaver, joining each one so the save starts
 * only after loading ends.
 */
package app.home

import app.model.Setting
import app.model.Std
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setYear(frag: YearSettingFragment) {

    val yssds: Setting = frag.yssds

    val tempSetting = Setting()
    // The tag holds the year set by the fragment; it must be a number that fits in a Byte, or
    // toByte throws.
    tempSetting.year = frag.etYear.tag.toString().toByte()
    tempSetting.sem = yssds.sem
    tempSetting.std = yssds.std
    tempSetting.div = yssds.div
    tempSetting.sub = 1

    val setting = AppUtils.loadSetting(frag.requireContext());

    // Nothing is saved while the stored setting matches the chosen year with the current semester, standard, division and subject 1
    if (tempSetting.toString() == setting.toString()) {
        return
    }
    val SETTING = Setting()
    val std = Ref.ObjectRef<Std>()
    std.element = Std()
    val year = frag.etYear.tag
    yssds.year = (if (year != null) year.toString().toByte() else SETTING.year)
    println("setting->" + yssds.year)
    AppUtils.async(
        this,
        SettingLoader(SETTING, yssds, frag, std, null)
    ).join()
    AppUtils.async(this, SettingJsonSaver(frag, SETTING, null)).join()
}
