package app.evaluation

import app.model.Evaluation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine block run when the Excel import preview is confirmed (TaskRunner kind 22): every
 * imported evaluation is saved (an existing id is updated, a new one inserted, see
 * EvaluationRepository.countEvaluations) and the fragment is told how many of each.
 */
class BulkSaveContinuation(
    val viewModel: EvaluationViewModel,
    val evaluations: List<Evaluation>,
    val fragment: EvaluationFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.repository.countEvaluations(evaluations, fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
