package app.talvivia

import app.coroutines.CoroutineHelper
import app.model.Allotment

class FetchSubjectLambda(private val viewModel: TalviviaViewModel, private val subject: Allotment) {
    /**
     * Runs TalviviaBatchInsertCallable with flag 0 for this subject inside one transaction.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutineHelper.withTransaction(it.database, TalviviaBatchInsertCallable(it, arrayOf(subject), 0)) } }
}
