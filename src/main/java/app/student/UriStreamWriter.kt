/*
 * Exports data to a URI when invoked as a coroutine body. It opens an output stream through the
 * fragment's content resolver, writes the export on the IO dispatcher, then shows a success notice
 * on Main. Any IOException along the way is printed instead, and an error notice is shown on Main.
 */
package app.student

import android.net.Uri
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriStreamWriter(
    private val service: StudentListFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    // Java callers pass the coroutine's completion as well; the launch supplies its own.
    constructor(service: StudentListFragment, uri: Uri, completion: Continuation<*>?) : this(service, uri)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
    suspend fun invokeSuspend() {
        try {
            // Opening the stream runs on the caller's dispatcher. FileNotFoundException is an
            // IOException, so a URI that cannot be opened leads to the error notice;
            // requireContext on a detached fragment throws IllegalStateException, which is not
            // caught here.
            val stream = service.requireContext().contentResolver.openOutputStream(uri)
            withContext(Dispatchers.IO) {
                (ExcelExportTask(stream, service, null) as suspend CoroutineScope.() -> Any?)(this)
            }
            // This is reached only when the export returned without throwing, so success is never
            // reported after a failed write.
            withContext(Dispatchers.Main) {
                (SaveSuccessNotifier(service, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The error notice is switched to Main, the same dispatcher as the success notice.
            withContext(Dispatchers.Main) {
                (SaveErrorNotifier(service, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }
}
