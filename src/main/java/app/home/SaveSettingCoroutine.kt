package app.home

import android.view.View

import app.util.AppUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSettingCoroutine(private val fragment: YearSettingFragment) {
    internal suspend operator fun invoke() {
        try {
            try {
                withContext(Dispatchers.IO) { DatabaseInitCoroutine(fragment).invoke() }
                // A null tag keeps the current year. A non-numeric or out-of-range tag throws, and
                // the catch below skips the save and shows an error toast instead.
                fragment.yssds.year =
                    fragment.etYear.tag?.toString()?.toByte() ?: fragment.yssds.year
                YearSettingFragment.saveYear(fragment, fragment.yssds.year)
                AppUtils.showToast("Saved Successfully!", fragment.requireContext(), 1)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.context?.let { AppUtils.showToast("Save failed!", it, 1) }
            }
        } finally {
            // Hidden whether the save succeeded or failed.
            fragment.progressBar.visibility = View.GONE
        }
    }
}
