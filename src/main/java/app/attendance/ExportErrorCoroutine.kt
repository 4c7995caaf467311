/*
 * Runs an ImportExcelFlow step on the IO dispatcher with a fresh holder and the shared result,
 * printing any IOException. In the finally block, an ImportStreamCloser step then runs on IO
 * whether the first step succeeded or threw. Other exceptions still propagate after that.
 */
package app.attendance

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttendanceReportFragment.exportError(result: Ref.ObjectRef<Any?>) {
    val flow = Ref.ObjectRef<Any?>()
    try {
        withContext(Dispatchers.IO) {
            (ImportExcelFlow(flow, this@exportError, result, null) as suspend CoroutineScope.() -> Any?)()
        }
    }
    catch (e: IOException) {
        e.printStackTrace()
    }
    finally {
        withContext(Dispatchers.IO) {
            (ImportStreamCloser(this@exportError, null, result) as suspend CoroutineScope.() -> Any?)()
        }
    }
}
