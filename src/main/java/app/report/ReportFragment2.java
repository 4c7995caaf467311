/*
 * Shows one HTML report from the app's assets in a WebView. The asset name arrives as the "REPORT"
 * argument, and the fragment sets the host activity's toolbar text. A progress dialog stays up
 * until ReportWebViewClient sees the page finish, and long presses on the page are consumed.
 */
package app.report;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravivik.cce.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFragment2 extends Fragment {
    /**
     * Fixed at 0 in the static block; ConsumeLongClickListener reads it.
     */
    public static final int NO_FLAG;
    public WebView webReport;
    public Toolbar toolbar;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // requireArguments throws when the fragment has no arguments; the value is appended to the
        // asset base URL below.
        String report_page = requireArguments().getString("REPORT");
        View root = inflater.inflate(R.layout.activity_web_report, container, false);

        // The toolbar belongs to the host activity, so this fragment must sit in an activity whose
        // layout has R.id.toolbar.
        View toolbarView = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        Toolbar toolbar = (Toolbar)toolbarView;
        this.toolbar = toolbar;

        toolbar.setTitle(getResources().getString(R.string.title_fragment_help));
        toolbar = this.toolbar;
        if (this.toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        toolbar.setSubtitle(getResources().getString(R.string.subTitle_fragment_help));

         view = root.findViewById(R.id.web_report);
         Intrinsics.checkNotNullExpressionValue( view, "view.findViewById(R.id.web_report)");
         this.webReport = ( WebView )view;

        // Remote debugging of page content is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webReport.getSettings().setJavaScriptEnabled(true);
        this.webReport.getSettings().setAllowFileAccess(true);
        // Mode 0 is the platform's always-allow setting for mixed content.
        this.webReport.getSettings().setMixedContentMode( 0);


        // Not cancelable, so it stays until ReportWebViewClient dismisses it in onPageFinished.
        ProgressDialog progressDialog = progressDialog = ProgressDialog.show(this.requireContext(), "loading", "please wait");
        progressDialog.setCancelable(false);
        this.webReport.setWebViewClient(new ReportWebViewClient(progressDialog));

        String pathToHtml = "file:///android_asset/" + report_page;
        this.webReport.loadUrl(pathToHtml);

        View fabView = root.findViewById(R.id.fab_report);
        Intrinsics.checkNotNullExpressionValue(fabView, "view.findViewById(R.id.fab_report)");
        FloatingActionButton fabReport = (FloatingActionButton)fabView;
        this.setHasOptionsMenu(true);
        WebView webView = this.webReport;

        // Returning true consumes each long press, so WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(new ConsumeLongClickListener());
        return root;
    }


    static {
        NO_FLAG = 0;
    }

}
