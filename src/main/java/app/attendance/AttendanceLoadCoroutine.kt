/*
 * Inserts the whole attendance list in a single DAO call.
 */
package app.attendance

import app.model.Attendance

suspend fun AttendanceViewModel.loadAttendances(items: List<Attendance>) {
    repository.attendanceDao.insertAll(items)
}
