package app.student

import app.util.CoroutineHelper

class ListUploader(
    private val host: StudentViewModel,
    private val items: List<*>
) {
    suspend fun invokeSuspend() {
        val repo = host.repository
        val dao = repo.studentDao
        // The items stay untyped (List<*>) when handed to the insert task.
        CoroutineHelper.execute(dao.database, StudentListInsertTask(dao, items, 1))
    }
}
