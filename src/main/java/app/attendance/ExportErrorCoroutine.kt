package app.attendance

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttendanceReportFragment.exportError(result: Ref.ObjectRef<Any?>) {
    val flow = Ref.ObjectRef<Any?>()
    try {
        withContext(Dispatchers.IO) {
            ImportExcelFlow().run(flow, this@exportError, result)
        }
    }
    catch (e: IOException) {
        e.printStackTrace()
    }
    finally {
        // The closer runs even if the import failed, so result can be released in every case.
        withContext(Dispatchers.IO) {
            ImportStreamCloser().run(this@exportError, result)
        }
    }
}
