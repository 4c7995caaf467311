package app.classroom

import androidx.room.CoroutinesRoom
import app.model.Std
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the item in an array, passing flag 1, unlike DeleteItemCoroutine.
 */
class UpdateItemCoroutine(val viewModel: StudentViewModel, val item: Std) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the completion as a third argument; the launch supplies its own.
    constructor(viewModel: StudentViewModel, item: Std, completion: Continuation<*>?) : this(viewModel, item)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dao = viewModel.repository.stdDao
        CoroutinesRoom.execute(dao.database, true, StdArrayWriteTask(dao, arrayOf(item), 1))
    }
}
