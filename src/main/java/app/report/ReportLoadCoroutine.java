package app.report;

import android.webkit.WebView;

import util.AppUtils;

/**
 * Loads the report's HTML page from the app assets into the web view.
 */
public final class ReportLoadCoroutine extends ob.i_2
    implements tb.e_2 {

    public final WebView currentWebView;
    public final Report currentReport;
    public ReportLoadCoroutine(
            final WebView mWebView ,
            final Report current,
            final mb.d_2 mFinalCallback) {
        super(2, mFinalCallback);
        currentWebView = mWebView;
        currentReport = current;
    }

    /**
     * Makes a fresh instance bound to the new completion. The value argument is ignored.
     */
    @Override
    public final mb.d_2 a(Object value, mb.d_2 completion) {
        return new ReportLoadCoroutine(
                ReportLoadCoroutine.this.currentWebView,
                ReportLoadCoroutine.this.currentReport,
                completion);
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((ReportLoadCoroutine) a((cc.t_2) scope, (mb.d_2) completion)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object result) {
        AppUtils.throwOnFailure(result);
        String baseUri = "file:///android_asset/" + this.currentReport.html;
        this.currentWebView.loadUrl(baseUri);
        return jb.i_2.a;
    }
}
