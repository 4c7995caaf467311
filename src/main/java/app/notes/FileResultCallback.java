/*
 * Handles the results of two document pickers, chosen by the int given at construction. Action 0
 * takes a picked spreadsheet. It checks the file name, opens an InputStream into a Ref holder and
 * launches BackgroundLoadJob in the fragment's lifecycle scope. If the name or the open fails, it
 * shows a toast and dismisses helpDialog. Any other action value passes the created document's Uri
 * to UriWriteJob. onActivityResult is the entry point: it casts the result and forwards it to
 * handleResult, which does the switching.
 */
package app.notes;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.files.FileUtil;

import java.io.IOException;

public final class FileResultCallback implements ActivityResultCallback {
    public final int currentObject;
    public final NotesFragment fragment;

    public FileResultCallback(NotesFragment notesFragment, int action) {
        this.currentObject = action;
        this.fragment = notesFragment;
    }

    public final void handleResult(ActivityResult result) {
        int action = this.currentObject;
        NotesFragment notesFragment = this.fragment;
        switch (action) {
            case 0:
                // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no Intent or Uri,
                // returns without touching helpDialog.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // The check uses the display name returned by FileUtil, not the Uri
                            // path. It matches the "CCE_Note" prefix that the export flow puts on
                            // its file names.
                            if (FileUtil.getFileName(notesFragment.requireContext(), data).startsWith("CCE_Note")) {
                                // The stream goes into a Ref holder, the same form
                                // ParseExcelCoroutine and CloseImportCoroutine take their stream
                                // in.
                                kotlin.jvm.internal.Ref.ObjectRef streamHolder = new kotlin.jvm.internal.Ref.ObjectRef();
                                try {
                                    // openInputStream can return null. In that case no job is
                                    // launched and nothing here dismisses helpDialog.
                                    if ((streamHolder.element = notesFragment.requireContext().getContentResolver().openInputStream(data)) != null) {
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(notesFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundLoadJob(notesFragment, null, streamHolder));
                                    }
                                } catch (IOException e) {
                                    // On an IOException when opening the file, the user sees a
                                    // toast and the progress dialog is closed. A null helpDialog
                                    // throws instead.
                                    e.printStackTrace();
                                    e.printStackTrace();
                                    System.out.println("import--->" + kotlin.Unit.INSTANCE);
                                    AppUtils.showToast("Unable to open the selected file..", notesFragment.requireContext(), (byte) 2);
                                    Dialog errorDialog = notesFragment.helpDialog;
                                    if (errorDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    errorDialog.dismiss();
                                }
                            } else {
                                AppUtils.showToast("Select file starts with CCE_Note..", notesFragment.requireContext(), (byte) 2);
                                Dialog dialog = notesFragment.helpDialog;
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
                // Unlike action 0, this branch does not check the file name. The job runs in a
                // newly built scope rather than the fragment's lifecycle scope, so leaving the
                // fragment does not cancel it.
                if (result.getResultCode() == -1) {
                    Intent intent2 = result.getData();
                    Uri data2 = intent2 != null ? intent2.getData() : null;
                    if (data2 != null) {
                        // The chosen Uri is handed to UriWriteJob, launched in a scope built on
                        // Dispatchers.IO.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UriWriteJob(notesFragment, data2, null));
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both cases make the same call. The real branching on currentObject happens inside
        // handleResult.
        switch (this.currentObject) {
            case 0:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }
}
