package app.attendance;

import android.widget.Toast;
import app.util.AppUtils;
import kotlin.Unit;

/**
 * After the export, shows the export error toast (main thread). Called as SaveErrorToast().run(fragment) by writeUri;
 * the body is the one of app/attendance/SaveErrorToast.java (a decompiled coroutine class, left out of the
 * build).
 */
public final class SaveErrorToast {

    public SaveErrorToast() {
    }

    public final Object run(AttendanceReportFragment fragment) {
        // Toast needs a thread with a Looper, so this must run on the main thread.
        Toast.makeText(fragment.requireContext(), "Error in saving Excel file.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
