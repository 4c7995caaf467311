package app.talvivia

import app.coroutines.CoroutineHelper
import app.model.Allotment
import app.note.NoteDaoCall

class FetchSubjectListLambda(private val viewModel: TalviviaViewModel, private val subjects: List<Allotment>) {
    /**
     * Runs NoteDaoCall with code 5 over the whole list in one transaction.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutineHelper.withTransaction(it.database, NoteDaoCall(5, it, subjects)) } }
}
