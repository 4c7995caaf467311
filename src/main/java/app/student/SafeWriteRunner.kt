package app.student

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeWriteRunner(
    private val owner: StudentListFragment,
    private val callback: Ref.ObjectRef<Any?>
) {
    suspend fun invokeSuspend() {
        val dialog = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                ExcelImportCoroutine(dialog, owner, callback).invokeSuspend()
            }
        } catch (e: IOException) {
            // Only an IOException is swallowed here; any other exception still propagates once the
            // finally block has run.
            e.printStackTrace()
        } finally {
            // Runs in finally, so dismissal follows success and failure alike.
            withContext(Dispatchers.IO) {
                DismissDialogCoroutine(owner, callback).invokeSuspend()
            }
        }
    }
}
