/*
 * A one-shot coroutine body that points the given web view at the report's page in the app assets.
 * create copies the web view and report into a fresh instance for a new completion, and invoke
 * runs it with Unit.
 */
package app.report;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.webkit.WebView;

import app.util.AppUtils;

/**
 * Loads the report's HTML page from the app assets into the web view.
 */
public final class ReportLoadCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

    public final WebView currentWebView;
    public final Report currentReport;
    public ReportLoadCoroutine(
            final WebView mWebView ,
            final Report current,
            final Continuation mFinalCallback) {
        super(2, mFinalCallback);
        currentWebView = mWebView;
        currentReport = current;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportLoadCoroutine(
                ReportLoadCoroutine.this.currentWebView,
                ReportLoadCoroutine.this.currentReport,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        String baseUri = "file:///android_asset/" + this.currentReport.html;
        this.currentWebView.loadUrl(baseUri);
        return Unit.INSTANCE;
    }
}
