package app.notes;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.FileUtils;

import java.io.IOException;

/**
 * Mode 0 handles the import picker result. Any other mode handles the export create-document
 * result.
 */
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
                // -1 is RESULT_OK. On cancel, or with no Intent or no Uri, nothing happens here,
                // and the dialog shown by ActionRunnable stays open.
                if (result.i == -1) {
                    Intent intent = result.u;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Only files whose name starts with the export prefix "CCE_Note" are
                            // read. Any other file gets a message and the dialog is dismissed.
                            if (FileUtils.getFileName(notesFragment.Q(), data).startsWith("CCE_Note")) {
                                ub.n_2 streamHolder = new ub.n_2();
                                try {
                                    // The stream is kept in streamHolder for the launched job. A
                                    // null stream launches nothing.
                                    if ((streamHolder.i = notesFragment.Q().getContentResolver().openInputStream(data)) != null) {
                                        x4.a_2.e0(ea.k_2.D(notesFragment), null, 0, new BackgroundLoadJob(notesFragment, null, streamHolder), 3);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    e.printStackTrace();
                                    System.out.println("import--->" + jb.i_2.a);
                                }
                            } else {
                                x4.a_2.K0("Select file starts with CCE_Note..", notesFragment.Q(), (byte) 2);
                                Dialog dialog = notesFragment.helpDialog;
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
                    Intent intent2 = result.u;
                    Uri data2 = intent2 != null ? intent2.getData() : null;
                    if (data2 != null) {
                        // The chosen Uri is handed to UriWriteJob, launched in a scope built on
                        // cc.c0_2.b.
                        x4.a_2.e0(da.d_2.a(cc.c0_2.b), null, 0, new UriWriteJob(notesFragment, data2, null), 3);
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both cases make the same call because handleResult switches on currentObject itself.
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
