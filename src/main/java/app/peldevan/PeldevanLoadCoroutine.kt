package app.peldevan

import androidx.room.withTransaction
import app.defaults.InsertAdapter
import app.model.Peldevan
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body: writes a list of subjects of the master list (from a backup) into tPeldevan in
 * one transaction; a subject whose row exists already is kept (the DAO's INSERT OR IGNORE adapter).
 * Launched from Java, so the continuation argument is unused.
 */
class PeldevanLoadCoroutine(
    private val viewModel: PeldevanViewModel,
    private val subjects: List<Peldevan>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val dao = viewModel.repository.peldevanDao
        dao.__db.withTransaction {
            (dao.target as InsertAdapter).insert(subjects)
        }
    }
}
