/*
 * Waits for the WebView's page to finish loading and then sends it to the system print service. On
 * the first onPageFinished it detaches itself and builds a job name from the report's webInterface
 * and a timestamp. It then asks for A4 paper with no minimum margins.
 */
package app.report

import android.graphics.Bitmap
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravivik.cce.R
import java.text.SimpleDateFormat
import java.util.Date

class PrintWebViewClient(private val webView: WebView, private val adapter: ReportAdapter, private val report: Report) :
    WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The pattern gives day, 12-hour hour (01 to 12, no AM/PM) and minute, so 3:07 PM on the
        // 9th gives "090307".
        val timestamp = SimpleDateFormat("ddhhmm").format(Date())
        // A plain client replaces this one, so later page loads in the same WebView start no
        // further print jobs.
        webView.webViewClient = WebViewClient()

        val paper = report.paper
        val orientation = report.orientation
        var jobName = "CCE_20_${report.webInterface}_${timestamp}"

        // A localized date format may give Devanagari digits; the job name uses ASCII digits
        val digits = listOf(
            "०",
            "१",
            "२",
            "३",
            "४",
            "५",
            "६",
            "७",
            "८",
            "९"
        )
        for (i in 0 until 10) {
            jobName = jobName.replace(digits[i], i.toString())
        }

        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        // "print" is the value of Context.PRINT_SERVICE.
        val printManager = adapter.context.getSystemService("print") as PrintManager
        // This is the title passed to PrintManager, while jobName above only names the document
        // adapter.
        val printJobName = adapter.context.getString(R.string.app_name) + " Report"

        val builder = PrintAttributes.Builder()
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS)

        // Only the exact pair "A4" and "portrait" gets portrait; any other paper or orientation
        // value falls through to A4 landscape.
        if (paper == "A4" && orientation == "portrait") {
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4.asPortrait())
        } else {
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4.asLandscape())
        }

        printManager.print(printJobName, printAdapter, builder.build())
    }

}
