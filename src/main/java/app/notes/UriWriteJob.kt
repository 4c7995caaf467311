package app.notes

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UriWriteJob(
    private val scope: NotesFragment,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val resolver = scope.requireContext().contentResolver
        try {
            val stream = resolver.openOutputStream(uri)
            withContext(Dispatchers.IO) {
                ExcelExporter(stream, scope).invoke()
            }
            // Reached only when the export finished without IOException; toasts switch to Main
            // because they touch the UI.
            withContext(Dispatchers.Main) {
                SaveSuccessToast(scope).invoke()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Other exception types skip this toast and propagate.
            withContext(Dispatchers.Main) {
                SaveErrorToast(scope).invoke()
            }
        }
    }
}
