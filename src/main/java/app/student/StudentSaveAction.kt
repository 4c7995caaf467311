package app.student

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.Student
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts one new student (the add form's result, or a student copied from a previous class). A
 * student whose id is stored already is left as it is.
 */
class StudentSaveAction(
    private val host: StudentViewModel,
    private val student: Student
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(host: StudentViewModel, student: Student, completion: Continuation<*>?) : this(host, student)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val dao = host.repository.studentDao
        CoroutinesRoom.execute(dao.database as RoomDatabase, true, StudentListInsertTask(dao, listOf(student), 0))
    }
}
