package app.attendance

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttendanceReportFragment.writeUri(uri: Uri) {
    try {
        val outputStream = requireContext().contentResolver.openOutputStream(uri)
        withContext(Dispatchers.IO) {
            ExcelExporter().run(outputStream, this@writeUri)
        }
        // The toast must be shown on the main thread, because the export ran on IO.
        withContext(Dispatchers.Main) {
            SaveSuccessToast().run(this@writeUri)
        }
    }
    catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            SaveErrorToast().run(this@writeUri)
        }
    }
}
