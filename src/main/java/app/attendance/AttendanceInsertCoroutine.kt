/*
 * Inserts one attendance row through the repository's DAO, suspending the caller.
 */
package app.attendance

import app.model.Attendance

suspend fun AttendanceViewModel.insertAttendance(attendance: Attendance) {
    repository.attendanceDao.insert(attendance)
}
