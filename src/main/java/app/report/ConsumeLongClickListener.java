package app.report;

import android.view.View;

// Consumes long clicks on the report view.
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View it) {
        int flag = ReportFragment2.NO_FLAG;
        // Returning true consumes the event, so the WebView's own long-press handling never runs.
        return true;
    }
}
