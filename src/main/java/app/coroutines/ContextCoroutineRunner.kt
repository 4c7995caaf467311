/*
 * Runs a two-argument block as a one-shot continuation that carries its own coroutine context. The
 * first invokeSuspend call runs the block with the receiver and this runner as its continuation.
 * If the block suspended, the resume call passes the result through AppUtils.throwOnFailure and
 * returns its value, and any later call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

import app.util.AppUtils

class ContextCoroutineRunner(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContinuationImpl(completion, context) {

    // 0: the block has not run yet, 1: the block suspended and now resumes, 2: done
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                AppUtils.throwOnFailure(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                AppUtils.throwOnFailure(result)
                result.getOrNull()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
