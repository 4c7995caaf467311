/*
 * Hands the list to the repository, which updates or inserts on IO and reports both counts to the
 * listener.
 */
package app.attendance

import app.evaluation.DimensionListener
import app.model.Attendance

suspend fun AttendanceViewModel.saveAttendances(noteMutableLiveData: List<Attendance>, dimensionListener: DimensionListener) {
    repository.saveAttendance(noteMutableLiveData, dimensionListener)
}
