package app.student

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriStreamWriter(
    private val service: StudentListFragment,
    private val uri: Uri
) {
    suspend fun invokeSuspend() {
        try {
            // The stream is opened on the caller's dispatcher, outside the IO context.
            val stream = service.requireContext().contentResolver.openOutputStream(uri)
            withContext(Dispatchers.IO) {
                ExcelExportTask(stream, service).invokeSuspend()
            }
            // Reached only if the export returned without throwing.
            withContext(Dispatchers.Main) {
                SaveSuccessNotifier(service).invokeSuspend()
            }
        } catch (e: IOException) {
            // Only an IOException brings the error notice; other exceptions propagate without one.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                SaveErrorNotifier(service).invokeSuspend()
            }
        }
    }
}
