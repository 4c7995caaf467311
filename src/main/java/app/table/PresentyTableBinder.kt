package app.table

import androidx.recyclerview.widget.RecyclerView
import app.home.SettingFragment
import app.model.Setting

/**
 * Posted by the home screen once its class list has loaded (ReportCallback kind 6): brings both
 * carousels to the current setting, the class card of its std and div and the semester card of its
 * sem, and records those positions as the fragment's current indices. Kind 1 is the home screen's.
 */
class PresentyTableBinder(
    private val semesterList: RecyclerView,
    private val setting: Setting,
    private val fragment: SettingFragment,
    private val classList: RecyclerView,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind != 1 || !fragment.isAdded) return
        val classIndex = fragment.items?.indexOfFirst { it.std == setting.std && it.div == setting.div } ?: -1
        if (classIndex >= 0) {
            fragment.yearIndex = classIndex
            classList.scrollToPosition(classIndex)
        }
        val semIndex = setting.sem - 1
        if (semIndex >= 0 && semIndex < (semesterList.adapter?.itemCount ?: 0)) {
            fragment.semesterIndex = semIndex
            semesterList.scrollToPosition(semIndex)
        }
    }
}
