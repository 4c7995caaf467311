/*
 * Handles results from two activity launchers, told apart by classId. With id 0 it checks that the
 * picked file's name begins with CCE_Attend, opens it, and launches ExportErrorCoroutine on the
 * fragment's lifecycle scope with the stream in a shared reference. A wrong name or an open
 * failure shows a toast and dismisses the fragment's loadingDialog, which must already be set. Any
 * other id passes the returned Uri to WriteUriCoroutine on a new IO-dispatcher scope.
 */
package app.attendance;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;
import app.files.FileUtil;

import java.io.IOException;

public final class ImportPickerCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onResult: 0 is the import path, and any other value is the write path.
     */
    public final int classId;
    public final AttendanceReportFragment this$0;

    public ImportPickerCallback(AttendanceReportFragment attendanceFragment, int classId) {
        this.classId = classId;
        this.this$0 = attendanceFragment;
    }

    public final void onResult(ActivityResult result) {
        AttendanceReportFragment attendanceFragment = this.this$0;
        switch (this.classId) {
            case 0:
                // -1 is Activity.RESULT_OK; other result codes, or a missing intent or Uri, return
                // without doing anything.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Only the name is checked: "CCE_Attendance.xlsx" passes, but
                            // "attendance.xlsx" does not.
                            if (FileUtil.getFileName(attendanceFragment.requireContext(), data).startsWith("CCE_Attend")) {
                                Ref.ObjectRef input = new Ref.ObjectRef();
                                try {
                                    // The stream is stored in the reference before the null test;
                                    // if the resolver returns null, no coroutine starts.
                                    if ((input.element = attendanceFragment.requireContext().getContentResolver().openInputStream(data)) != null) {
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(attendanceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportErrorCoroutine(attendanceFragment, null, input));
                                    }
                                } catch (IOException e) {
                                    // Failing to open the file is logged, shown as a toast and
                                    // closes the loading dialog.
                                    e.printStackTrace();
                                    e.printStackTrace();
                                    System.out.println((Object) ("import--->" + Unit.INSTANCE));
                                    // The toast and dismissal happen only for an IOException from
                                    // opening the file; other exceptions pass up.
                                    AppUtils.showToast("Unable to open the selected file", attendanceFragment.requireContext(), (byte) 2);
                                    Dialog failDialog = attendanceFragment.loadingDialog;
                                    if (failDialog == null) {
                                        // An unset loadingDialog throws here; the throw null after
                                        // it is never reached.
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    failDialog.dismiss();
                                }
                            } else {
                                AppUtils.showToast("Select file starts with CCE_Attend..", attendanceFragment.requireContext(), (byte) 2);
                                Dialog dialog = attendanceFragment.loadingDialog;
                                if (dialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                }
                return;
            default:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        // This scope is created on the spot and is not tied to the fragment's
                        // lifecycle.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteUriCoroutine(attendanceFragment, data, null));
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both cases forward the same way; onResult does the switching on classId.
        switch (this.classId) {
            case 0:
                onResult((ActivityResult) obj);
                return;
            default:
                onResult((ActivityResult) obj);
                return;
        }
    }
}
