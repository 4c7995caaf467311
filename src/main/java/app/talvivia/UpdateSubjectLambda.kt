package app.talvivia

import app.coroutines.CoroutineHelper
import app.model.Allotment
import app.note.NoteDaoCall

class UpdateSubjectLambda(private val viewModel: TalviviaViewModel, private val subject: Allotment) {
    /**
     * Runs NoteDaoCall with code 4 for this subject inside one transaction.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutineHelper.withTransaction(it.database, NoteDaoCall(4, it, subject)) } }
}
