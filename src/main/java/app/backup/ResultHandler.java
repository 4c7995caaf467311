/*
 * Handles the results of activities started for a ReportSettingFragment, with one instance per
 * action code, and turns the document URI of an OK result into work on that fragment. Codes 0, 1
 * and 2 hand the URI to a suspend lambda run through AppUtils.runBlocking. Code 3 and any other
 * code read the document as UTF-8 text on the calling thread and pass it to the fragment, as a
 * backup to confirm or as a template to import. A non-OK result is ignored except under code 2,
 * which shows a cancel notice. Checked exceptions that escape are rethrown undeclared.
 */
package app.backup;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

import app.util.AppUtils;

public final class ResultHandler implements ActivityResultCallback {
    public final int action;
    public final ReportSettingFragment owner;

    public ResultHandler(ReportSettingFragment reportSettingFragment, int action) {
        this.owner = reportSettingFragment;
        this.action = action;
    }

    public final void handleResult(ActivityResult receiver) {
        try {
            ReportSettingFragment owner = this.owner;
            // The action code fixed at construction, not anything in the result, picks the branch.
            switch (this.action) {
                case 0:
                    // -1 is Activity.RESULT_OK; a missing intent or URI ends this case without any
                    // notice.
                    if (receiver.getResultCode() == -1) {
                        Intent intent = receiver.getData();
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            try {
                                AppUtils.runBlocking(new ScrollLogger(owner, uri, null));
                            } catch (Exception e) {
                                // The coroutine may throw an IOException without declaring it.
                                if (!(e instanceof IOException)) {
                                    // Exceptions other than IOException go on to the outer catch
                                    // and leave handleResult unchanged.
                                    throw e;
                                }
                                e.printStackTrace();
                                System.out.println("Error--->" + e);
                                // An IOException is logged and reported with a short toast instead
                                // of leaving the callback.
                                Toast.makeText(owner.requireContext(), "Error saving CSV file", 0).show();
                            }
                        }
                    }
                    return;
                case 1:
                    if (receiver.getResultCode() == -1) {
                        Intent intent = receiver.getData();
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            try {
                                // Same pattern as case 0, with LinkDropListener doing the work and
                                // the same error text shown on an IOException.
                                AppUtils.runBlocking(new LinkDropListener(owner, uri, null));
                            } catch (Exception e) {
                                // The coroutine may throw an IOException without declaring it.
                                if (!(e instanceof IOException)) {
                                    throw e;
                                }
                                e.printStackTrace();
                                System.out.println("Error--->" + e);
                                Toast.makeText(owner.requireContext(), "Error saving CSV file", 0).show();
                            }
                        }
                    }
                    return;
                case 2: {
                    int resultCode = receiver.getResultCode();
                    int mode = ReportSettingFragment.MODE_NONE;
                    if (resultCode == -1) {
                        Object done = null;
                        Intent intent = receiver.getData();
                        if (intent != null) {
                            Uri uri = intent.getData();
                            try {
                                // Unlike cases 0 and 1, the URI is passed on even when the intent
                                // holds none, and any exception, not only IOException, becomes an
                                // error toast.
                                AppUtils.runBlocking(new ButtonClickListener2(owner, uri, null));
                            } catch (Exception e) {
                                AppUtils.showToast("error " + e, owner.requireContext(), (byte) 2);
                            }
                            // Marks that an intent was present, and is set even when the coroutine
                            // failed.
                            done = Unit.INSTANCE;
                        }
                        // An OK result without an intent leaves done null, so checkNotNull throws
                        // NullPointerException, which leaves through the outer catch.
                        Intrinsics.checkNotNull(done);
                    } else {
                        // Any non-OK result code, a user cancel for example, shows this notice.
                        AppUtils.showToast("Cancelled!", owner.requireContext(), (byte) 3);
                    }
                    return;
                }
                case 3: {
                    int resultCode = receiver.getResultCode();
                    int mode = ReportSettingFragment.MODE_NONE;
                    if (resultCode == -1) {
                        Intent intent = receiver.getData();
                        if (intent != null) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                InputStream stream = null;
                                try {
                                    // openInputStream may return null; then no reader is made,
                                    // content stays null and nothing is imported.
                                    stream = owner.requireContext().getContentResolver().openInputStream(uri);
                                    BufferedReader reader = stream != null
                                            ? new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)
                                            : null;
                                    String content;
                                    if (reader != null) {
                                        try {
                                            // readText consumes the whole document into one
                                            // string.
                                            content = TextStreamsKt.readText(reader);
                                        } catch (Throwable th) {
                                            // On a read failure the reader goes to closeFinally
                                            // with that failure before the rethrow, and the
                                            // finally below still closes the raw stream.
                                            AppUtils.closeFinally(reader, th);
                                            throw th;
                                        }
                                    } else {
                                        content = null;
                                    }
                                    AppUtils.closeFinally(reader, null);
                                    if (content != null) {
                                        // Text whose trimmed form starts with an opening brace is
                                        // passed on as read, untrimmed; any other text goes
                                        // through AppUtils.decodeText first. For example, text
                                        // beginning with spaces and then a brace is shown and
                                        // passed on unchanged.
                                        if (StringsKt.startsWith(StringsKt.trim((CharSequence) content).toString(), "{", false)) {
                                            // The toast shows the whole trimmed text.
                                            AppUtils.showToast(StringsKt.trim((CharSequence) content).toString(), owner.requireContext(), (byte) 1);
                                        } else {
                                            content = AppUtils.decodeText(content);
                                        }
                                        // Either the raw text or the decoded text reaches
                                        // confirmBackupImport; when content is null, this call is
                                        // skipped.
                                        owner.confirmBackupImport(content);
                                    }
                                } catch (IOException e) {
                                    // Only IOException is caught here: the user sees a toast and
                                    // the import is skipped, while other failures reach the outer
                                    // catch.
                                    e.printStackTrace();
                                    Toast.makeText(owner.requireContext(), "Error reading backup file", 0).show();
                                } finally {
                                    if (stream != null) {
                                        // The raw stream is closed on every path once it has been
                                        // opened, after the reader was already handed to
                                        // closeFinally.
                                        stream.close();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    int resultCode = receiver.getResultCode();
                    int mode = ReportSettingFragment.MODE_NONE;
                    // Same read-and-decode steps as code 3, but the text goes to importTemplate,
                    // and an IOException is only logged, with no toast.
                    if (resultCode == -1) {
                        Intent intent = receiver.getData();
                        if (intent != null) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                InputStream stream = null;
                                try {
                                    stream = owner.requireContext().getContentResolver().openInputStream(uri);
                                    BufferedReader reader = stream != null
                                            ? new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)
                                            : null;
                                    String json;
                                    if (reader != null) {
                                        try {
                                            json = TextStreamsKt.readText(reader);
                                        } catch (Throwable th) {
                                            AppUtils.closeFinally(reader, th);
                                            throw th;
                                        }
                                    } else {
                                        json = null;
                                    }
                                    AppUtils.closeFinally(reader, null);
                                    if (json != null) {
                                        if (StringsKt.startsWith(StringsKt.trim((CharSequence) json).toString(), "{", false)) {
                                            AppUtils.showToast(StringsKt.trim((CharSequence) json).toString(), owner.requireContext(), (byte) 1);
                                        } else {
                                            json = AppUtils.decodeText(json);
                                        }
                                        owner.importTemplate(json);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        stream.close();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from closing the stream or from the work,
            // are rethrown unchanged without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Every action code takes the same path here; the per-code choice is made inside
        // handleResult.
        switch (this.action) {
            case 0:
                handleResult((ActivityResult) o);
                return;
            case 1:
                handleResult((ActivityResult) o);
                return;
            case 2:
                handleResult((ActivityResult) o);
                return;
            case 3:
                handleResult((ActivityResult) o);
                return;
            default:
                handleResult((ActivityResult) o);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
