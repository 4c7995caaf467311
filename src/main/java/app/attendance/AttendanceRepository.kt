package app.attendance

import app.evaluation.DimensionListener
import app.model.Attendance
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A repository implementation that uses a Room [AttendanceDao] to abstract access to a SQLite table.
 */
class AttendanceRepository(@JvmField val attendanceDao: AttendanceDao) {
    suspend fun saveAttendance(attendances: List<Attendance>, args: DimensionListener) {
        // Ref holders let the sync extension bump the counts while it runs on the IO dispatcher.
        val updated = Ref.IntRef()
        val inserted = Ref.IntRef()
        withContext(Dispatchers.IO) {
            attendances.syncAttendances(this@AttendanceRepository, updated, inserted)
        }
        // Called back on the caller's dispatcher, after all rows are written, with the final
        // counts.
        args.onChanged(updated.element, inserted.element)
    }
}
