/*
 * Writes Excel output to the content URI: ExcelExporter runs with the opened stream on the IO
 * dispatcher, then SaveSuccessToast runs on the main thread. An IOException from either step is
 * printed, and SaveErrorToast runs on main instead.
 */
package app.attendance

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttendanceReportFragment.writeUri(uri: Uri) {
    try {
        // The stream is opened on the caller's dispatcher before the switch to IO, and a
        // FileNotFoundException here is an IOException, so it leads to the error toast.
        val outputStream = requireContext().contentResolver.openOutputStream(uri)
        withContext(Dispatchers.IO) {
            (ExcelExporter(outputStream, this@writeUri, null) as suspend CoroutineScope.() -> Any?)()
        }
        withContext(Dispatchers.Main) {
            (SaveSuccessToast(this@writeUri, null) as suspend CoroutineScope.() -> Any?)()
        }
    }
    catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            (SaveErrorToast(this@writeUri, null) as suspend CoroutineScope.() -> Any?)()
        }
    }
}
