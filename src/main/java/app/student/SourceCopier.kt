/*
 * Inserts a single Student through the view model's repository DAO, running the insert inside a
 * Room transaction when this object is invoked as a coroutine body.
 */
package app.student

import app.model.Student
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SourceCopier(
    private val host: StudentViewModel,
    private val source: Student
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(host: StudentViewModel, source: Student, completion: Continuation<*>?) : this(host, source)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
    suspend fun invokeSuspend() {
        val repo = host.repository
        val dao = repo.studentDao
        // The one student is wrapped in a one-element array so that the array-based insert task
        // can take it, and the true flag runs that insert in a transaction.
        CoroutinesRoom.execute(dao.database as RoomDatabase, true, StudentArrayInsertTask(dao, arrayOf(source), 1))
    }
}
