/*
 * Starts two loaders for the given year at the same time on the main dispatcher: standard settings
 * through the school view model and counts through the student view model. Then it suspends until
 * both finish. The log line runs after both are launched but before either is awaited, so it can
 * appear before loading ends. A failure in either loader is rethrown by await.
 */
package app.home

import android.util.Log

import app.classroom.StudentViewModel
import app.school.SchoolViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PrePopulateCoroutine(private val viewModel: SchoolViewModel, private val year: Byte, private val fragment: YearSettingFragment, private val classViewModel: StudentViewModel) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        val cceStdSettingAsync = scope.async(Dispatchers.Main) {
            (StdSettingLoader(viewModel, year, fragment, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        val classroomsCountAsync = scope.async(Dispatchers.Main) {
            (StdCountLoader(classViewModel, fragment, year, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        Log.d("CCEDatabase", "done pre population data...")
        cceStdSettingAsync.await()
        classroomsCountAsync.await()
    }
}
