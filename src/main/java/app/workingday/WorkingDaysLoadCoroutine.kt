package app.workingday

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.model.WorkingDay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body: writes a list of working-day rows (from a backup) in one transaction; a row whose
 * id is stored already is kept (the DAO's INSERT OR IGNORE). Launched from Java, so the
 * continuation argument is unused.
 */
class WorkingDaysLoadCoroutine(
    private val viewModel: WorkingDaysViewModel,
    private val workingDays: List<WorkingDay>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val dao = viewModel.repository.wordDao
        (dao.database as RoomDatabase).withTransaction {
            workingDays.forEach { dao.insert(it) }
        }
    }
}
