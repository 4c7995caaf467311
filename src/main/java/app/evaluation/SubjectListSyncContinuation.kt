package app.evaluation

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.model.Evaluation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body: writes a list of evaluations (from a backup) in one transaction through the
 * DAO's insert statement. Launched from Java, so the continuation argument is unused.
 */
class SubjectListSyncContinuation(
    private val viewModel: EvaluationViewModel,
    private val evaluations: List<Evaluation>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val dao = viewModel.repository.evaluationDao
        (dao.database as RoomDatabase).withTransaction {
            evaluations.forEach { dao.insertEvaluation(it) }
        }
    }
}
