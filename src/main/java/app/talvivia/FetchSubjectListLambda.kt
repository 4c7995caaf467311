/*
 * Packs a write for a list of subjects into a suspend lambda that a coroutine builder can start.
 * invoke starts call on the caller's completion, and call runs the work inside one transaction on
 * the DAO's own database.
 */
package app.talvivia

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.model.Allotment
import app.dao.NoteDaoCall

class FetchSubjectListLambda(private val viewModel: TalviviaViewModel, private val subjects: List<Allotment>) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers pass a completion as the third argument; launch supplies its own.
    constructor(viewModel: TalviviaViewModel, subjects: List<Allotment>, completion: Continuation<*>?) : this(viewModel, subjects)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::call.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Passes selector 5, the DAO and the list as given to NoteDaoCall.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutinesRoom.execute(it.database, true, NoteDaoCall(5, it, subjects)) } }
}
