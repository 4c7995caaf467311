/*
 * Couples a WebView to a progress dialog. Navigation through the String overload reloads the link
 * in the same view and shows the dialog unless the URL contains "index.html". Every finished page
 * dismisses it, and SSL errors cancel the load.
 */
package app.report;
import kotlin.text.StringsKt;

import android.app.ProgressDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;


public final class ReportWebViewClient extends WebViewClient {
    
    public final ProgressDialog progressDialog;


    @Override
    public  boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }


    /**
     * Returns true after loading the URL itself, so the link always stays in this WebView; a null
     * URL is ignored.
     */
    @Override
    public  boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            if (!StringsKt.contains((CharSequence) url, (CharSequence) "index.html", false)) {
                progressDialog.show();
            }

            if (view != null) {
                view.loadUrl(url);
            }
        }

        return true;
    }


    @Override
    public  void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
    }


    @Override
    public  void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling leaves the page with the certificate error unloaded.
        if (handler != null) {
            handler.cancel();
        }
    }

    public ReportWebViewClient(ProgressDialog dialog) {
        progressDialog = dialog;
    }

}
