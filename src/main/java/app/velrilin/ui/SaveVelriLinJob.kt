package app.velrilin.ui

import androidx.room.withTransaction
import app.model.VelriLin

class SaveVelriLinJob(
    private val viewModel: VelriLinViewModel,
    private val velriLin: VelriLin
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java launches it as `new SaveVelriLinJob(viewModel, velriLin, null)`. */
    constructor(viewModel: VelriLinViewModel, velriLin: VelriLin, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, velriLin)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val dao = repo.velriLinDao
        // The insert runs inside one Room transaction, and this suspends until it commits.
        dao.database.withTransaction {  dao.insert(velriLin) }
    }
}
