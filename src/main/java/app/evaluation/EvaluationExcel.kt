package app.evaluation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/*
 * The Excel import of the evaluation screen (J22): the workbook parse is ParseWorkbookRoutine
 * (which launches the preview, ImportEvaluationsRoutine). (The export is ExportEvaluationsRoutine,
 * run by writePdfToStream.)
 */

/**
 * Coroutine block of the import (EvaluationResultCallback kind 1): the picked workbook is parsed
 * on the IO dispatcher by ParseWorkbookRoutine, which launches the preview in the fragment's
 * lifecycle scope, and DismissProgressRoutine closes the stream and dismisses the progress dialog the launcher showed.
 */
class RetryWithFallbackContinuation(
    val fragment: EvaluationFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val input: Ref.ObjectRef<*>
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                (ParseWorkbookRoutine(Ref.ObjectRef<Any?>(), fragment, input, null) as suspend CoroutineScope.() -> Any?)()
            }
        } finally {
            // DismissProgressRoutine closes the stream and dismisses the launcher's progress dialog.
            withContext(Dispatchers.Main) {
                (DismissProgressRoutine(fragment, null, input) as suspend CoroutineScope.() -> Any?)()
            }
        }
    }
}
