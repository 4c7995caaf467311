/*
 * Runs setYear on the fragment in a child coroutine scope and returns only after it finishes.
 */
package app.home

import kotlinx.coroutines.coroutineScope

class DatabaseInitCoroutine(private val fragment: YearSettingFragment) {
    internal suspend operator fun invoke() {
        coroutineScope { setYear(fragment) }
    }
}
