/*
 * Deletes the given attendance row through the repository's DAO, suspending until done.
 */
package app.attendance

import app.model.Attendance

suspend fun AttendanceViewModel.deleteAttendance(attendance: Attendance) {
    repository.attendanceDao.delete(attendance)
}
