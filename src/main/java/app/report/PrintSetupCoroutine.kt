/*
 * Holds a WebView, a report and its adapter as a suspend function object that takes a scope. When
 * invoked, it starts reportBridge and reportLoad concurrently, attaches a PrintWebViewClient, and
 * then waits for both tasks.
 */
package app.report

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

class PrintSetupCoroutine(val webView: WebView, val report: Report, val adapter: ReportAdapter, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    suspend fun CoroutineScope.printSetup(webView: WebView, report: Report, adapter: ReportAdapter) {
        val bridge = async { reportBridge(webView, report, adapter) }
        val load = async { reportLoad(webView, report) }

        // The client is set before the first await suspends this coroutine, so attaching it never
        // waits on either task.
        webView.webViewClient = PrintWebViewClient(webView, adapter, report)
        bridge.await()
        load.await()
    }

    /** Runs printSetup in the scope it is launched in (AppUtils.dispatchMain: the main thread). */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.printSetup(webView, report, adapter)
    }
}
