package app.velrilin.ui

import app.model.VelriLin

/**
 * Forwards the note to the DAO and suspends until that call returns.
 */
suspend fun VelriLinViewModel.loadStudents(student: VelriLin) {
    repository.velriLinDao.loadStudents(student)
}

/**
 * The same call as a coroutine body launched from Java as `new LoadStudentsSuspend(vm, note, null)`:
 * the delete confirmation of a row of the note bank (TaskRunner kind 21).
 */
class LoadStudentsSuspend(
    private val viewModel: VelriLinViewModel,
    private val note: VelriLin,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadStudents(note)
    }
}
