/*
 * Saves the evaluation workbook to a content Uri. writeToUri opens the output stream, writes
 * through writePdfToStream on the IO dispatcher, then shows a success or error toast on the main
 * dispatcher. WriteToUriSuspend wraps that same call as a coroutine body taking a scope and a
 * continuation.
 */
package app.evaluation

import android.net.Uri
import android.widget.Toast
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EvaluationFragment.writeToUri(uri: Uri) {

    try {
        // openOutputStream may return null, and the nullable stream is passed on unchanged to
        // writePdfToStream.
        val outputStream = requireActivity().contentResolver.openOutputStream(uri)
        withContext(Dispatchers.IO){
            writePdfToStream(outputStream)
        }
        // Toasts must be shown from the main thread, hence the switch back after the IO write.
        withContext(Dispatchers.Main){ExcelSavedToast()}
    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main){(ExcelSaveErrorToast(this@writeToUri, null) as suspend CoroutineScope.() -> Any?)()}
    }
}

/** Writes the evaluation workbook to the stream and closes it (the body is ExportEvaluationsRoutine). */
suspend fun EvaluationFragment.writePdfToStream(stream: OutputStream?) {
    coroutineScope(ExportEvaluationsRoutine(stream, this, null) as suspend CoroutineScope.() -> Any?)
}

fun EvaluationFragment.ExcelSavedToast() {
    Toast.makeText(requireContext(), "Excel file saved.", Toast.LENGTH_SHORT).show()
}

/** Coroutine block that runs writeToUri for EvaluationResultCallback. */
class WriteToUriSuspend(val fragment: EvaluationFragment, val uri: Uri, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend lambda directly in the calling thread with the given continuation,
     * returning either its result or COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = suspend { fragment.writeToUri(uri) }.startCoroutineUninterceptedOrReturn(completion)
}
