package app.defaults

import androidx.room.withTransaction
import app.model.DefaultValues
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FetchSubjectsJob(
    private val viewmodel: DefaultViewModel,
    private val subjects: DefaultValues
) : suspend (CoroutineScope) -> Unit {
    /** Launch form used from Java: the block is started with launch, the continuation is unused. */
    constructor(viewmodel: DefaultViewModel, subjects: DefaultValues, completion: Continuation<*>?) : this(viewmodel, subjects)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val subjectDao = viewmodel.repository.wordDao
        // The insert runs inside one Room transaction, and this suspends until it commits.
        subjectDao.database.withTransaction {
            subjectDao.insert(subjects)
        }
    }
}
