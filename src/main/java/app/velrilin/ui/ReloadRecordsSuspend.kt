package app.velrilin.ui

import app.model.VelriLin

/**
 * Hands the whole list to the DAO in one call, unfiltered.
 */
suspend fun VelriLinViewModel.reloadRecords(record: List<VelriLin>) {
    repository.velriLinDao.reload(record)
}

/**
 * The same call as a coroutine body launched from Java as `new ReloadRecordsSuspend(vm, list, null)`.
 */
class ReloadRecordsSuspend(
    private val viewModel: VelriLinViewModel,
    private val records: List<VelriLin>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.reloadRecords(records)
    }
}
