package app.peldevan

import androidx.room.withTransaction
import app.db.ExecutorHelper
import app.defaults.InsertAdapter
import app.model.Peldevan
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the subject master list of the first-run seed into tPeldevan in one transaction; a subject
 * whose row already exists is kept (INSERT OR IGNORE of InsertAdapter kind 1). Launched from Java,
 * so the continuation argument is unused.
 */
class PeldevanSaveCoroutine(
    private val viewModel: PeldevanViewModel,
    private val subjects: List<Peldevan>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val database = ExecutorHelper.getDatabase(viewModel.getApplication())!!
        database.withTransaction {
            InsertAdapter(viewModel, database, 1).insert(subjects)
        }
    }
}
