package app.attendance;

import android.widget.Toast;
import app.util.AppUtils;
import kotlin.Unit;

/**
 * After the export, shows a short confirmation toast (main thread). Called as SaveSuccessToast().run(fragment) by writeUri;
 * the body is the one of app/attendance/SaveSuccessToast.java (a decompiled coroutine class, left out of the
 * build).
 */
public final class SaveSuccessToast {

    public SaveSuccessToast() {
    }

    public final Object run(AttendanceReportFragment fragment) {
        // Toast needs a thread with a Looper, so this must run on the main thread.
        Toast.makeText(fragment.requireContext(), "Excel file saved successfully!", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
