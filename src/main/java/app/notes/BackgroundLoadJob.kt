/*
 * Runs a load as a suspend function: the ParseExcelCoroutine block runs on Dispatchers.IO with a
 * fresh parsed holder, the fragment and the shared holder. The CloseImportCoroutine block then
 * runs on IO with that same holder. An IOException is printed and swallowed.
 */
package app.notes

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class BackgroundLoadJob(
    private val scope: NotesFragment,
    private val holder: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    /** Java launches it as `new BackgroundLoadJob(fragment, null, streamHolder)`. */
    constructor(scope: NotesFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, holder: Ref.ObjectRef<Any?>) : this(scope, holder)

    /**
     * Lets the job launch as a CoroutineScope lambda; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val parsed = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                (ParseExcelCoroutine(parsed, scope, holder, null) as suspend CoroutineScope.() -> Any?)()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // In finally, so the close step is attempted whether parsing returned or threw.
            withContext(Dispatchers.IO) {
                (CloseImportCoroutine(scope, null, holder) as suspend CoroutineScope.() -> Any?)()
            }
        }
    }
}
