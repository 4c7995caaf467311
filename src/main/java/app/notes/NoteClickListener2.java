/*
 * Handles clicks for a note-entry screen, with the branch fixed by the action code given at
 * construction. Code 0 clears the note text, code 1 finishes the host activity, and code 2 loads
 * drop-down notes for the chosen class standard and subject. Any other code posts a delayed task
 * to the main thread. For code 2 it reads a bundled JSON asset into one string and parses it. It
 * then passes the text, the parsed object and the note field to a DropdownObserver that watches
 * the view model's LiveData.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.activity.b_2;
import androidx.lifecycle.ViewModelProvider;

import app.velrilin.ui.VelriLinViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.model.Setting;
import kotlin.text.Charsets;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

public final class NoteClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 goes to the default branch.
     */
    public final int action;
    public final NoteFragment fragment;

    public NoteClickListener2(NoteFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        try {
            int action = this.action;
            NoteFragment fragment = this.fragment;
            switch (action) {
                case 0:
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.getNoteEntry().setText("");
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().finish();
                    break;
                case 2:
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Both the subject and the student fields must hold text; otherwise a warning
                    // toast is shown and nothing is loaded.
                    if (fragment.getSubjectEntry().getText().toString().length() > 0 && fragment.getStudentEntry().getText().toString().length() > 0) {
                        // Keeps the soft keyboard from opening when the note field takes focus.
                        fragment.getNoteEntry().setShowSoftInputOnFocus(false);
                        Context context = fragment.requireContext();
                        EditText editText = fragment.getNoteEntry();
                        // Starts empty and is handed to the observer below, together with the note
                        // field and the asset in both raw and parsed form.
                        ArrayList arrayList = new ArrayList();
                        // Scoped to the fragment, so later clicks get the same view model instance
                        // while the fragment lives.
                        VelriLinViewModel viewModel = new ViewModelProvider(fragment, new ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().getApplication())).get(VelriLinViewModel.class);
                        byte subjectCode;
                        CharSequence subjectText = fragment.getSubjectEntry().getText();
                        Intrinsics.checkNotNullExpressionValue(subjectText, "noteSubject.text");
                        if (subjectText.length() > 0) {
                            // The subject field's tag holds the subject code as text; a
                            // non-numeric tag or one outside -128..127, such as "130", makes
                            // Byte.parseByte throw NumberFormatException.
                            subjectCode = Byte.parseByte(fragment.getSubjectEntry().getTag().toString());
                        } else {
                            Setting currentClass = fragment.currentClass;
                            Intrinsics.checkNotNull(currentClass);
                            subjectCode = currentClass.getSub();
                        }

                        InputStream inputStream = fragment.requireContext().getAssets().open("link_drop_notes.json");
                        Intrinsics.checkNotNullExpressionValue(inputStream, "requireContext().assets.…n(\"link_drop_notes.json\")");
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);

                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

                        String str;
                        try {
                            // Reads the whole asset. On failure the reader is closed with the
                            // error attached before that error propagates; on success it is closed
                            // just after with no error.
                            str = kotlin.io.TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable readError) {
                            try {
                                throw readError;
                            } finally {
                                AppUtils.closeFinally(bufferedReader, readError);
                            }
                        }
                        AppUtils.closeFinally(bufferedReader, (Throwable) null);

                        JSONObject obj = new JSONObject(str);

                        Setting currentClass = fragment.currentClass;
                        Intrinsics.checkNotNull(currentClass);
                        // Observation is tied to the fragment's view lifecycle, so delivery stops
                        // once that view is destroyed.
                        viewModel.observeDropNotes(currentClass.getStd(), subjectCode).observe(fragment.getViewLifecycleOwner(),
                                new DropdownObserver(arrayList, fragment, str, obj, context, editText));
                    } else {
                        AppUtils.showToast("Please select above values.", fragment.requireContext(), (byte) 2);
                    }
                    break;
                default:
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Posted to the main looper with a 300 ms delay rather than run at once.
                    b_2 runnable = new b_2(fragment, 19);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(runnable, 300L);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw statement never receives a value; it
            // lets checked asset and JSON exceptions leave onClick undeclared.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions (asset and JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged, whatever its type.
        throw (T) thrown;
    }
}
