package app.defaults

import androidx.room.withTransaction
import app.model.DefaultValues
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FetchNotesJob(
    private val viewmodel: DefaultViewModel,
    private val notes: List<DefaultValues>
) : suspend (CoroutineScope) -> Unit {
    /** Launch form used from Java: the block is started with launch, the continuation is unused. */
    constructor(viewmodel: DefaultViewModel, notes: List<DefaultValues>, completion: Continuation<*>?) : this(viewmodel, notes)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val subjectDao = viewmodel.repository.wordDao
        // One transaction wraps the whole list, so the notes commit together or not at all.
        subjectDao.database.withTransaction {
             subjectDao.insertAll(notes)
        }
    }
}
