package app.student

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.Student
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one student (the student row menu's delete, after the confirmation).
 */
class BaseFragment(
    private val host: StudentViewModel,
    private val student: Student
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(host: StudentViewModel, student: Student, completion: Continuation<*>?) : this(host, student)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val dao = host.repository.studentDao
        CoroutinesRoom.execute(dao.database as RoomDatabase, true, StudentArrayInsertTask(dao, arrayOf(student), 0))
    }
}
