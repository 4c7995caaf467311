package app.attendance;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;
import app.util.UriUtils;

import java.io.IOException;

/**
 * Handles picker results. classId 0 reads a chosen attendance file, and any other value writes to
 * the chosen location.
 */
public final class ImportPickerCallback implements androidx.activity.result.b_2 {
    public final int classId;
    public final AttendanceFragment this$0;

    public ImportPickerCallback(AttendanceFragment attendanceFragment, int classId) {
        this.classId = classId;
        this.this$0 = attendanceFragment;
    }

    public final void onResult(androidx.activity.result.a_2 result) {
        AttendanceFragment attendanceFragment = this.this$0;
        switch (this.classId) {
            case 0:
                // -1 is Activity.RESULT_OK. A cancelled pick or missing data returns without
                // dismissing the loading dialog.
                if (result.i == -1) {
                    Intent intent = result.u;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Only file names starting with "CCE_Attend" are accepted. Any other
                            // name shows a toast and closes the loading dialog.
                            if (UriUtils.getFileName(attendanceFragment.Q(), data).startsWith("CCE_Attend")) {
                                ub.n_2 input = new ub.n_2();
                                try {
                                    // openInputStream can return null, and then nothing is
                                    // launched. Otherwise the stream stored in input is passed on
                                    // to ExportErrorCoroutine.
                                    if ((input.i = attendanceFragment.Q().getContentResolver().openInputStream(data)) != null) {
                                        AppUtils.launch(ea.k_2.D(attendanceFragment), null, 0, new ExportErrorCoroutine(attendanceFragment, null, input), 3);
                                    }
                                } catch (IOException e) {
                                    // Failing to open the file is only logged.
                                    e.printStackTrace();
                                    e.printStackTrace();
                                    System.out.println((Object) ("import--->" + jb.i_2.a));
                                }
                            } else {
                                AppUtils.showToast("Select file starts with CCE_Attend..", attendanceFragment.Q(), (byte) 2);
                                Dialog dialog = attendanceFragment.loadingDialog;
                                if (dialog == null) {
                                    o8.p_2.h0("pb");
                                    throw null;
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                }
                return;
            default:
                if (result.i == -1) {
                    Intent intent = result.u;
                    Uri data = intent != null ? intent.getData() : null;
                    // The destination URI goes to WriteUriCoroutine. A missing intent or URI does
                    // nothing.
                    if (data != null) {
                        AppUtils.launch(da.d_2.a(cc.c0_2.b), null, 0, new WriteUriCoroutine(attendanceFragment, data, null), 3);
                    }
                }
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        // Both branches forward to onResult, which splits on classId itself.
        switch (this.classId) {
            case 0:
                onResult((androidx.activity.result.a_2) obj);
                return;
            default:
                onResult((androidx.activity.result.a_2) obj);
                return;
        }
    }
}
