package app.talvivia

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.model.Allotment

class FetchSubjectLambda(private val viewModel: TalviviaViewModel, private val subject: Allotment) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers pass a completion as the third argument; launch supplies its own.
    constructor(viewModel: TalviviaViewModel, subject: Allotment, completion: Continuation<*>?) : this(viewModel, subject)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::call.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Runs TalviviaBatchInsertCallable with flag 0 for this subject inside one transaction.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutinesRoom.execute(it.database, true, TalviviaBatchInsertCallable(it, arrayOf(subject), 0)) } }
}
