/*
 * Runs one database write for a single subject as a suspend lambda. invoke starts call on the
 * completion the coroutine builder supplies, and call hands a NoteDaoCall to
 * CoroutinesRoom.execute as a transaction on the DAO's database.
 */
package app.talvivia

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.model.Allotment
import app.dao.NoteDaoCall

class UpdateSubjectLambda(private val viewModel: TalviviaViewModel, private val subject: Allotment) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers pass a completion as the third argument; launch supplies its own.
    constructor(viewModel: TalviviaViewModel, subject: Allotment, completion: Continuation<*>?) : this(viewModel, subject)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::call.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Uses selector 4 with one subject rather than a list.
     */
    suspend fun call() { viewModel.repository.dao.let { CoroutinesRoom.execute(it.database, true, NoteDaoCall(4, it, subject)) } }
}
