package app.student

import app.model.StudentRecord
import app.util.CoroutineHelper

class SourceCopier(
    private val host: StudentViewModel,
    private val source: StudentRecord
) {
    suspend fun invokeSuspend() {
        val repo = host.repository
        val dao = repo.studentDao
        // Wraps the single record in a one-element array for the array insert task.
        CoroutineHelper.execute(dao.database, StudentArrayInsertTask(dao, arrayOf(source), 1))
    }
}
