package app.evaluation

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EvaluationFragment.writeToUri(uri: Uri) {

    try {
        // The stream is opened on the caller's dispatcher, and only the write moves to IO.
        val outputStream = requireActivity().contentResolver.openOutputStream(uri)
        withContext(Dispatchers.IO){
            writePdfToStream(outputStream)
        }
        withContext(Dispatchers.Main){ExcelSavedToast()}
    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main){ExcelSaveErrorToast()}
    }
}
