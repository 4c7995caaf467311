package app.classroom

import androidx.room.CoroutinesRoom
import app.model.Std
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Uses the same callable as SaveItemsCoroutine, differing only by flag 0.
 */
class DeleteItemsCoroutine(val viewModel: StudentViewModel, val items: List<Std>) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the completion as a third argument; the launch supplies its own.
    constructor(viewModel: StudentViewModel, items: List<Std>, completion: Continuation<*>?) : this(viewModel, items)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dao = viewModel.repository.stdDao
        CoroutinesRoom.execute(dao.database, true, StdListInsertTask(dao, items, 0))
    }
}
