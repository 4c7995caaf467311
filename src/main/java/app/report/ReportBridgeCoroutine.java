/*
 * A one-shot coroutine body that, given a web view, a report and its adapter, injects the
 * JavaScript object named "Android" that matches the report's webInterface string. create copies
 * the three captured values into a fresh instance bound to a new completion, invoke runs that
 * copy's invokeSuspend, and invokeSuspend does the matching. Every bridge is built from the
 * adapter's context, fragment and title, and most also take its items, so the adapter must have
 * these ready before this runs. WebView only exposes an added interface to pages loaded after the
 * call, so this must run before the report page is loaded.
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
 * Attaches the JavaScript bridge that matches the report's web interface.
 */
public final class ReportBridgeCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

    /**
     * These fields are captured at construction and passed unchanged to every copy that create
     * makes.
     */
    public final Report currentReport;
    public final ReportAdapter resultRequest;

    public final WebView currentWebView;

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public ReportBridgeCoroutine(
            final WebView mWebView ,
            final Report current,final ReportAdapter adapter,
            final Continuation mFinalCallback) {
        super(2, mFinalCallback);

        currentReport = current;
        currentWebView = mWebView;
        resultRequest = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the completion differs between copies.
        return new ReportBridgeCoroutine(
                ReportBridgeCoroutine.this.currentWebView,
                ReportBridgeCoroutine.this.currentReport,
                ReportBridgeCoroutine.this.resultRequest,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the body with Unit as the resume value, since there is no earlier suspension to
        // resume from.
        return ((ReportBridgeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Before any work, the resume value goes to AppUtils.throwOnFailure.
        AppUtils.throwOnFailure(result);
        var webInterface = this.currentReport.webInterface;
        // Each successful match ends with break bridge, which leaves the whole labeled block and
        // skips the fallback. A plain break only leaves the switch and lands on the fallback.
        bridge:
        {
            // The hash only narrows the choice of case and equals then decides. A string whose
            // hash matches a listed name but is not equal to it breaks out of the switch to the
            // fallback. Names with no case at all, such as "cls0" or the default "NBK0", also
            // reach the fallback.
            switch (webInterface.hashCode()) {

                case 2071654:
                    if (!webInterface.equals("CLS0")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportDataBridge(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2071655:
                    if (!webInterface.equals("CLS1")) {
                        break;
                    }
                    // CLS1 is the only listed bridge built without the adapter's items.
                    this.currentWebView.addJavascriptInterface(new ReportDataBridge2(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.title), "Android");
                    break bridge;
                case 2071656:
                    if (!webInterface.equals("CLS2")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportDataBuilder(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2071657:
                    if (!webInterface.equals("CLS3")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportBuilder(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;

                case 2389498:
                    if (!webInterface.equals("NBK1")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new IndexReport(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2389499:
                    if (!webInterface.equals("NBK2")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new NoteReport(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2389500:
                    if (!webInterface.equals("NBK3")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new NotePageReportBridge(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2389501:
                    if (!webInterface.equals("NBK4")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new MarkGradeReportBridge(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;

                case 2450258:
                    if (!webInterface.equals("PCR1")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportDataBuilder2(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2450259:
                    if (!webInterface.equals("PCR2")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportDataBridge3(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;
                case 2450260:
                    if (!webInterface.equals("PCR3")) {
                        break;
                    }
                    this.currentWebView.addJavascriptInterface(new ReportBridge(this.resultRequest.context, this.resultRequest.fragment, this.resultRequest.items, this.resultRequest.title), "Android");
                    break bridge;

                default:
                    break;
            }
            // Any other interface name gets the cover page bridge
            this.currentWebView.addJavascriptInterface(new ReportJsBridge(this.resultRequest.context, this.resultRequest.fragment), "Android");
        }

        // Runs after whichever bridge was added, the fallback included, and prints the interface
        // name.
        System.out.println((Object) ("wai-->" + webInterface));
        // Nothing here suspends, so the body finishes in one pass.
        return Unit.INSTANCE;
    }
}
