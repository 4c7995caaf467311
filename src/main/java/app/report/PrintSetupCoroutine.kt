package app.report

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrintSetupCoroutine {
    suspend fun CoroutineScope.printSetup(webView: WebView, report: Report, adapter: ReportAdapter) {
        val bridge = async { reportBridge(webView, report, adapter) }
        val load = async { reportLoad(webView, report) }

        webView.webViewClient = PrintWebViewClient(webView, adapter, report)
        // printSetup returns only after both tasks end; each await rethrows its task's failure.
        bridge.await()
        load.await()
    }
}
