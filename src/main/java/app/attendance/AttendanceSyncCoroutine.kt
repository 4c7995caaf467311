package app.attendance

import app.model.Attendance
import kotlin.jvm.internal.Ref

// Updates rows that already exist and inserts the others, counting both
internal suspend fun List<Attendance>.syncAttendances(repository: AttendanceRepository, updated: Ref.IntRef, inserted: Ref.IntRef) {
    // If an id appears twice in the list, the first copy is inserted and the second updates that
    // same row.
    forEach { attendance ->
        if (repository.attendanceDao.countById(attendance.id) > 0) {
            repository.attendanceDao.update(attendance)
            updated.element++
        }
        else {
            repository.attendanceDao.insert(attendance)
            inserted.element++
        }
    }
}
