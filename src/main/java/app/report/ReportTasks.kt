package app.report

import android.webkit.WebView

/** Attaches the page's JavaScript bridge (body in ReportBridgeCoroutine). */
suspend fun reportBridge(webView: WebView, report: Report, adapter: ReportAdapter): Any? =
    ReportBridgeCoroutine(webView, report, adapter, null).invokeSuspend(Unit)

/** Loads the report page into the WebView (body in ReportLoadCoroutine). */
suspend fun reportLoad(webView: WebView, report: Report): Any? =
    ReportLoadCoroutine(webView, report, null).invokeSuspend(Unit)
