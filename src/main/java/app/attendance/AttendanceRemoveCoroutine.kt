/*
 * Updates an existing attendance row through the repository's DAO, suspending until done.
 */
package app.attendance

import app.model.Attendance

suspend fun AttendanceViewModel.updateAttendance(attendance: Attendance) {
    repository.attendanceDao.update(attendance)
}
