/*
 * Inserts a list of items into the student table through the view model's repository DAO, running
 * the insert inside a Room transaction when this object is invoked as a coroutine body.
 */
package app.student

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ListUploader(
    private val host: StudentViewModel,
    private val items: List<*>
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(host: StudentViewModel, items: List<*>, completion: Continuation<*>?) : this(host, items)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
    suspend fun invokeSuspend() {
        val repo = host.repository
        val dao = repo.studentDao
        // The true flag makes Room run the insert in one transaction, so an exception part way
        // through leaves none of the list written.
        CoroutinesRoom.execute(dao.database as RoomDatabase, true, StudentListInsertTask(dao, items, 1))
    }
}
