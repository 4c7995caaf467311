/*
 * Checks on the IO dispatcher whether the pending settings differ from the stored ones, then shows
 * a success toast.
 */
package app.home

import app.model.Setting
import app.model.Std
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SettingFragment.saveSettings() {
    withContext(Dispatchers.IO) { coroutineScope {

        val settings = Setting().apply{
            year = pendingSettings.year; sem = pendingSettings.sem; std = pendingSettings.std; div = pendingSettings.div; sub = 1
        }
        // Compares by toString; a match exits only coroutineScope, so the toast below still shows.
        if(settings.toString()==AppUtils.readSettings(requireContext()).toString()) return@coroutineScope
        val inter_settings = Setting()

        var std = Std()
        // Resets the pending year to the stored year by reading the stored settings again.
        pendingSettings.year = AppUtils.readSettings(this@saveSettings.requireContext()).year

        val job2 = launch {
        }; job2.join()

        val job1 = launch {
        }; job1.join()
    } }


    AppUtils.ShowToast("Saved Successfully!",
            this@saveSettings.requireContext(), 1)

}
