/*
 * Runs an import step on the IO dispatcher and then always runs a dismiss step, also on IO. The
 * two steps share this fragment and the callback reference, and the import also gets a fresh
 * dialog holder.
 */
package app.student

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeWriteRunner(
    private val owner: StudentListFragment,
    private val callback: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(owner: StudentListFragment, completion: Continuation<*>?, callback: Ref.ObjectRef<Any?>) : this(owner, callback)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
    suspend fun invokeSuspend() {
        // A new holder is made on each run and is handed only to the import step, never to the
        // dismiss step.
        val dialog = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                (ExcelImportCoroutine(dialog, owner, callback, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        } catch (e: IOException) {
            // Only IOException is swallowed here; any other exception still escapes, after the
            // finally block has run.
            e.printStackTrace()
        } finally {
            // Because this sits in finally, the dismiss step runs after both a normal import and
            // one that threw.
            withContext(Dispatchers.IO) {
                (DismissDialogCoroutine(owner, null, callback) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }
}
