/*
 * Receives activity results for the student list screen and dispatches each one by the kind fixed
 * at construction. Kind 0 takes a picked document whose name has the expected prefix, opens it,
 * and hands the stream to a SafeWriteRunner coroutine on the fragment's lifecycle scope. Kind 1
 * hands a picked URI to a UriStreamWriter on a new IO-dispatcher scope. Kind 2 reads a picked file
 * line by line and prints each line split on commas. Kind 3 takes a Student returned by an edit
 * screen and saves it through either the fragment's or the adapter's StudentViewModel, depending
 * on StudentListFragment.sFirstLaunch; any other kind does nothing.
 */
package app.student;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.files.FileUtil;
import app.model.Student;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in handleResult. Values 0 to 3 have handlers, and any other value goes to
     * a default branch that reads the result code and returns.
     */
    public final int kind;

    @Override
    public final void onActivityResult(Object object) {
        // Every case makes the same call, so this switch only casts the untyped callback argument
        // to ActivityResult; the real dispatch on kind happens in handleResult.
        switch (this.kind) {
            case 0:
                handleResult((ActivityResult) object);
                return;
            case 1:
                handleResult((ActivityResult) object);
                return;
            case 2:
                handleResult((ActivityResult) object);
                return;
            case 3:
                handleResult((ActivityResult) object);
                return;
            default:
                handleResult((ActivityResult) object);
                return;
        }
    }

    /**
     * Supplies the context, progress dialog, view models and adapter that the branches use. It
     * must be attached when a result arrives, because requireContext is called on it.
     */
    public final StudentListFragment fragment;

    public ActivityResultHandler(StudentListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns nothing: each outcome is a launched coroutine, a message, a save or console output.
     * Checked exceptions from stream handling escape through sneakyThrow without a throws clause.
     */
    public final void handleResult(ActivityResult result) {
        try {
            String text;
            StudentListFragment fragment = this.fragment;
            InputStream inputStream = null;
            switch (this.kind) {
                case 0: {
                    Uri inputUri;
                    // -1 is Activity.RESULT_OK. A cancelled picker or any other result code leaves
                    // this branch without doing anything.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            inputUri = data.getData();
                        } else {
                            inputUri = null;
                        }
                        if (inputUri != null) {
                            // Only a file whose display name starts with the expected prefix is
                            // opened. Any other choice shows a warning and dismisses the progress
                            // dialog.
                            if (FileUtil.getFileName(fragment.requireContext(), inputUri).startsWith("CCE_Student")) {
                                try {
                                    // The stream sits in a Ref.ObjectRef holder that is passed to
                                    // the coroutine. It is not closed here, so after launch the
                                    // coroutine has the only reference to it.
                                    Ref.ObjectRef localInputStream = new Ref.ObjectRef();
                                    localInputStream.element =
                                            fragment.requireContext().getContentResolver().openInputStream(inputUri);
                                    if (localInputStream.element != null) {
                                        StudentListFragment outer = fragment;
                                        // The coroutine runs on the fragment's lifecycle scope, so
                                        // it is cancelled with that lifecycle. If the resolver
                                        // returns a null stream, nothing is launched.
                                        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(outer), null, 0, new SafeWriteRunner(outer, null, localInputStream), 3);
                                        return;
                                    }
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    e.printStackTrace();
                                    text = "import--->" + Unit.INSTANCE;
                                    System.out.println(text);
                                    return;
                                }
                            }
                            AppUtils.showMessage("Select file starts with CCE_Student..", fragment.requireContext(), (byte) 2);
                            Dialog pb = fragment.progressDialog;
                            // If progressDialog was never assigned, this raises Kotlin's
                            // uninitialized-property error naming pb, not a plain
                            // NullPointerException.
                            if (pb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            pb.dismiss();
                        }
                        return;
                    }
                    return;
                }
                case 1: {
                    Uri safUri;
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            safUri = data.getData();
                        } else {
                            safUri = null;
                        }
                        if (safUri != null) {
                            // The scope is built fresh with the IO dispatcher and has no parent,
                            // so the fragment's lifecycle scope does not cancel this work.
                            AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new UriStreamWriter(fragment, safUri, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    int resultCode = result.getResultCode();
                    boolean firstLaunch = StudentListFragment.sFirstLaunch;
                    fragment.getClass();
                    if (resultCode == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri fileUri = data.getData();
                            if (fileUri != null) {
                                try {
                                    try {
                                        inputStream = fragment.requireContext().getContentResolver().openInputStream(fileUri);
                                        // The reader uses the platform default charset. Lines are
                                        // split on every comma with no quoting rules, so the line
                                        // a,b,c prints as csv--->[a, b, c]. An IOException prints
                                        // a stack trace, reading stops, and the stream is closed
                                        // below.
                                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                                        while (true) {
                                            String line = bufferedReader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            text = "csv--->" + StringsKt.split(line, new String[]{","}, false, 0);
                                            System.out.println(text);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } catch (Throwable th) {
                                    // Only throwables other than IOException reach this handler;
                                    // the stream is closed before they are rethrown. On the normal
                                    // and IOException paths the close after the try does that job.
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    throw th;
                                }
                                if (inputStream == null) {
                                    return;
                                }
                                inputStream.close();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 3: {
                    int resultCode2 = result.getResultCode();
                    // Proceeds when the result is OK or when sFirstLaunch is false. A cancelled
                    // result with sFirstLaunch true is dropped; with the flag false, it reaches
                    // the adapter path, which reports Cancelled.
                    if (resultCode2 == -1 || !StudentListFragment.sFirstLaunch) {
                        boolean firstLaunch2 = StudentListFragment.sFirstLaunch;
                        Intent data = result.getData();
                        // With sFirstLaunch true, the Student is saved through the fragment's view
                        // model; otherwise it is saved through the adapter's view model below.
                        if (firstLaunch2) {
                            if (resultCode2 == -1 && data != null) {
                                Student studentEntity;
                                // API 33 added the typed getParcelableExtra overload, and earlier
                                // versions use the untyped form with a cast. In both paths a
                                // missing extra fails the not-null check.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    Object readData = data.getParcelableExtra("com.dravivik.cce.student.DATA", Student.class);
                                    Intrinsics.checkNotNull(readData);
                                    studentEntity = (Student) readData;
                                } else {
                                    Parcelable parcelableExtra = data.getParcelableExtra("com.dravivik.cce.student.DATA");
                                    Intrinsics.checkNotNull(parcelableExtra);
                                    studentEntity = (Student) parcelableExtra;
                                }
                                // When the UPDATE extra is true, saveStudent is called directly.
                                // Otherwise a StudentSaveAction coroutine is launched on the view
                                // model's scope with the IO dispatcher.
                                if (data.getBooleanExtra("com.dravivik.cce.student.UPDATE", false)) {
                                    StudentViewModel viewModel = fragment.studentViewModel;
                                    Intrinsics.checkNotNull(viewModel);
                                    viewModel.saveStudent(studentEntity);
                                    return;
                                }
                                StudentViewModel studentViewModel2 = fragment.studentViewModel;
                                Intrinsics.checkNotNull(studentViewModel2);
                                AppUtils.launch(
                                        ViewModelKt.getViewModelScope(studentViewModel2),
                                        Dispatchers.getIO(),
                                        0,
                                        new StudentSaveAction(studentViewModel2, studentEntity, null),
                                        2);
                                return;
                            }
                            return;
                        }
                        // The adapter must be assigned before this path runs; otherwise the
                        // uninitialized-property error for studentAdapter1 is raised.
                        StudentAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("studentAdapter1");
                            throw null;
                        }
                        Log.d("MyAdapter", "onActivityResult");
                        if (resultCode2 != -1) {
                            AppUtils.showMessage("Cancelled!", adapter.context, (byte) 3);
                            return;
                        }
                        if (data != null) {
                            // This path uses the untyped extra lookup on every API level. The
                            // UPDATE flag is only printed and does not affect how the student is
                            // saved.
                            Parcelable parcelableExtra2 = data.getParcelableExtra("com.dravivik.cce.student.DATA");
                            Intrinsics.checkNotNull(parcelableExtra2);
                            Student updated = (Student) parcelableExtra2;
                            String updatedData = "student*****--- " + data.getBooleanExtra("com.dravivik.cce.student.UPDATE", false) + " ---" + updated;
                            System.out.println(updatedData);
                            StudentViewModel studentViewModel3 = adapter.viewModel;
                            Intrinsics.checkNotNull(studentViewModel3);
                            studentViewModel3.saveStudent(updated);
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    // Reads the result code and the static flag, then returns without acting on
                    // either.
                    int resultCode3 = result.getResultCode();
                    boolean firstLaunch3 = StudentListFragment.sFirstLaunch;
                    fragment.getClass();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, so callers see its real type even when
            // it is checked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
