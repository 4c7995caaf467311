/*
 * Writes an export to a content Uri: it opens an output stream through the fragment's
 * ContentResolver, runs the ExcelExporter block with it on Dispatchers.IO, then shows
 * SaveSuccessToast on Main. An IOException from opening or exporting is printed and SaveErrorToast
 * is shown on Main instead.
 */
package app.notes

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UriWriteJob(
    private val scope: NotesFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /** Java launches it as `new UriWriteJob(fragment, uri, null)`. */
    constructor(scope: NotesFragment, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(scope, uri)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // requireContext sits outside the try, so its IllegalStateException for a detached
        // fragment is not caught here.
        val resolver = scope.requireContext().contentResolver
        try {
            val stream = resolver.openOutputStream(uri)
            withContext(Dispatchers.IO) {
                (ExcelExporter(stream, scope, null) as suspend CoroutineScope.() -> Any?)()
            }
            withContext(Dispatchers.Main) {
                (SaveSuccessToast(scope, null) as suspend CoroutineScope.() -> Any?)()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                (SaveErrorToast(scope, null) as suspend CoroutineScope.() -> Any?)()
            }
        }
    }
}
