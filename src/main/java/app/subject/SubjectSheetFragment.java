/*
 * A bottom-sheet form for creating or editing one subject record. onCreateView reads an optional
 * Subject and Setting from the fragment arguments and binds ten text fields and three buttons.
 * When a subject is present, it fills the fields from that subject, locks the code field and
 * relabels the main button for updating. It then attaches range filters and listeners for the note
 * link and note medium. fillSubjectFields later copies the field text back into a Subject and
 * derives its id. showLinkDialog builds a paged picker from a bundled JSON asset, and the getters
 * throw until onCreateView has bound the views.
 */
package app.subject;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import app.attendance.MenuActionListener;
import app.filter.IntRangeFilter;
import app.home.ViewFocusDispatcher;
import app.clicks.ClickDispatcher;
import app.model.Setting;
import app.model.Subject;
import app.peldevan.PeldevanViewModel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dravivik.cce.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

public final class SubjectSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Bound in onCreateView, where it only receives a 1 to 19 range filter; fillSubjectFields does
     * not read it.
     */
    public EditText subIdField;

    public EditText subCodeField;

    public EditText subTeacherField;

    public EditText subFeField;

    public EditText subSeField;

    public EditText subRegularField;

    public EditText subShortField;

    public EditText subLongField;

    public EditText noteLinkField;

    public EditText noteMediumField;

    public Button addButton;

    /**
     * Starts as an empty Subject from the constructor and is replaced by the "subject_object"
     * argument when arguments exist. With no arguments this default stays non-null, so
     * onCreateView still takes its fill-in branch.
     */
    public Subject subjectObject;

    public SubjectViewModel subjectViewModel;

    /**
     * Taken from the "yssds" argument in onCreateView; it stays null when the fragment has no
     * arguments.
     */
    public Setting yssdsItem;

    public static final int initialMode = 0;

    public SubjectSheetFragment() {
        this.subjectObject = new Subject();
    }

    /**
     * Each getter returns its bound field or, while the field is still null before onCreateView,
     * throws UninitializedPropertyAccessException naming the property; the following throw null is
     * never reached.
     */
    public final EditText getNoteLink() {
        EditText editText = this.noteLinkField;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteLink");
        throw null;
    }

    public final EditText getNoteMedium() {
        EditText editText = this.noteMediumField;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteMedium");
        throw null;
    }

    public final EditText getSubCode() {
        EditText editText = this.subCodeField;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subCode");
        throw null;
    }

    public final EditText getSubRegular() {
        EditText editText = this.subRegularField;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subRegular");
        throw null;
    }

    public final EditText getSubTeacher() {
        EditText editText = this.subTeacherField;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subTeacher");
        throw null;
    }

    /**
     * Writes the form into the given subject; std and div are stored as passed, and subjectCode is
     * used only as the leading digits of the id. The subject code is parsed with Byte.parseByte,
     * so empty or non-numeric text throws NumberFormatException. Formative and summative use
     * toByteOrNull and become null instead.
     */
    public final void fillSubjectFields(Subject subject, byte std, byte div, byte subjectCode) {
        subject.setStd(std);
        subject.setDiv(div);
        subject.setSubjectCode(Byte.parseByte(getSubCode().getText().toString()));
        // Unbound fields are checked one at a time in this order; the first one still null throws
        // with its property name, and anything already set on the subject before that point stays
        // changed.
        EditText editText = this.subFeField;
        if (editText != null) {
            subject.setFormative(kotlin.text.StringsKt.toByteOrNull(editText.getText().toString()));
            EditText editText2 = this.subSeField;
            if (editText2 != null) {
                subject.setSummative(kotlin.text.StringsKt.toByteOrNull(editText2.getText().toString()));
                subject.setNoteLink(getNoteLink().getText().toString());
                String obj = getNoteMedium().getText().toString();
                // The text is literally "null" when onCreateView wrote a missing medium through
                // String.valueOf, and that case maps to medium 1. Any other text goes through
                // toByteOrNull, so empty or non-numeric text gives null.
                subject.setNoteMedium(Intrinsics.areEqual(String.valueOf(obj), "null") ? Byte.valueOf((byte) 1) : obj != null ? kotlin.text.StringsKt.toByteOrNull(obj) : null);
                subject.setSubjectRegular(getSubRegular().getText().toString());
                EditText editText3 = this.subLongField;
                if (editText3 != null) {
                    subject.setSubjectLong(editText3.getText().toString());
                    EditText editText4 = this.subShortField;
                    if (editText4 != null) {
                        subject.setSubjectShort(editText4.getText().toString());
                        // Id is the digits of the three bytes, shifted two places, plus the subject code
                        subject.setId(subject.getSubjectCode() + Integer.parseInt("" + ((int) subjectCode) + ((int) std) + ((int) div)) * 100);
                        // An empty teacher field leaves whatever teacher id the subject already
                        // had. Non-numeric text such as "null" becomes a null id through
                        // toIntOrNull.
                        if (getSubTeacher().getText().length() > 0) {
                            subject.setTeacherId(kotlin.text.StringsKt.toIntOrNull(getSubTeacher().getText().toString()));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subShort");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subLong");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("subSe");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subFe");
        throw null;
    }

    /**
     * Shows the note-link picker over the given field. The context is cast to AppCompatActivity, so another
     * kind of context fails here.
     */
    public static final void showLinkDialog(final SubjectSheetFragment subjectSheetFragment, Context context, int i, EditText editText) {
        // Everything runs inside one try so that checked failures, such as an IOException from the
        // asset or a JSONException from parsing, leave through sneakyThrow unchanged and
        // undeclared.
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) context;
            View inflate = activity.getLayoutInflater().inflate(R.layout.link_subject_note, (ViewGroup) null);
            View findViewById = inflate.findViewById(R.id.link_recycler_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "layoutView.findViewById(R.id.link_recycler_view)");
            ListView listView = (ListView) findViewById;
            View findViewById2 = inflate.findViewById(R.id.link_sub_string);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "layoutView.findViewById(R.id.link_sub_string)");
            TextView textView = (TextView) findViewById2;
            View findViewById3 = inflate.findViewById(R.id.link_three_buttons);
            Button button = (Button) findViewById3.findViewById(R.id.items_three_buttons_ok);
            Button button2 = (Button) findViewById3.findViewById(R.id.items_three_buttons_clear);
            Button button3 = (Button) findViewById3.findViewById(R.id.items_three_buttons_cancel);
            // The shared three-button row is relabelled for paging: the clear button becomes Next,
            // cancel becomes Back and ok becomes Link.
            button2.setText("Next");
            button3.setText("Back");
            button.setText("Link");
            builder.setView(inflate);
            Dialog buildDialog = builder.create();
            // The whole asset is read into one string, and that text is handed to the listeners
            // alongside its parsed JSONObject.
            InputStream open = activity.getAssets().open("link_drop_notes.json");
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"link_drop_notes.json\")");
            BufferedReader reader = new BufferedReader(new InputStreamReader(open, kotlin.text.Charsets.UTF_8), 8192);
            String jsonText;
            // The reader is closed on both paths; on failure closeFinally receives the error so a
            // close failure does not hide it.
            try {
                jsonText = kotlin.io.TextStreamsKt.readText(reader);
            } catch (Throwable error) {
                kotlin.io.CloseableKt.closeFinally(reader, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(reader, null);
            final ArrayList arrayList = new ArrayList();
            // A single mutable page counter, starting at 1, is shared by the Next and Back
            // listeners, so both move through the same position.
            final kotlin.jvm.internal.Ref.IntRef pageHolder = new kotlin.jvm.internal.Ref.IntRef();
            pageHolder.element = 1;
            final JSONObject jSONObject = new JSONObject(jsonText);
            // Mode 0 is given to the Next button and mode 1 to the Back button; the rest of their
            // arguments are identical.
            button2.setOnClickListener(new NoteClickListener(pageHolder, i, arrayList, textView, subjectSheetFragment, jsonText, jSONObject, context, listView, 0));
            button3.setOnClickListener(new NoteClickListener(pageHolder, i, arrayList, textView, subjectSheetFragment, jsonText, jSONObject, context, listView, 1));
            // Runs the Next listener once, with the counter still at 1, before the dialog is
            // shown.
            button2.performClick();
            // The Link button receives the target field, the text view and the dialog, using mode
            // 13 of MenuActionListener.
            button.setOnClickListener(new MenuActionListener(editText, textView, buildDialog, 13));
            Window dialogWindow = buildDialog.getWindow();
            // getWindow can return null, so the animation style is applied only when window
            // attributes are available.
            WindowManager.LayoutParams attributes = dialogWindow != null ? dialogWindow.getAttributes() : null;
            if (attributes != null) {
                attributes.windowAnimations = R.style.RotateDialogAnimation;
            }
            Window window = buildDialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 has zero alpha, so the window behind the inflated layout is
                // fully transparent.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            buildDialog.show();
            // After the picker opens, the keyboard is hidden for this field, and the field stops
            // raising the soft keyboard when it gains focus.
            AppUtils.hideKeyboard(context, editText);
            editText.setShowSoftInputOnFocus(false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets the bottom-in-out animation on the sheet's window after the dialog exists; checkNotNull
     * throws if the fragment has no dialog or window.
     */
    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        Intrinsics.checkNotNull(window);
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreate(bundle);
        // getParcelable returns null for a missing key, so arguments without "subject_object" set
        // subjectObject to null. That skips the fill-in branch and leaves the form in add mode.
        if (getArguments() != null) {
            this.subjectObject = (Subject) requireArguments().getParcelable("subject_object");
            this.yssdsItem = (Setting) requireArguments().getParcelable("yssds");
        }
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_subject, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.bottom_subject_id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bottom_subject_id)");
        // Every view is cast right after lookup, and the Intrinsics check throws with the lookup
        // text if the id is not in the inflated layout.
        this.subIdField = (EditText) findViewById;
        View findViewById2 = inflate.findViewById(R.id.bottom_subject_code);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.bottom_subject_code)");
        this.subCodeField = (EditText) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.bottom_subject_teacher_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.bottom_subject_teacher_id)");
        this.subTeacherField = (EditText) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.bottom_subject_fe_max);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.bottom_subject_fe_max)");
        this.subFeField = (EditText) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.bottom_subject_se_max);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.bottom_subject_se_max)");
        this.subSeField = (EditText) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.bottom_subject_regular);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.bottom_subject_regular)");
        this.subRegularField = (EditText) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.bottom_subject_short);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.bottom_subject_short)");
        this.subShortField = (EditText) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.bottom_subject_long);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.bottom_subject_long)");
        this.subLongField = (EditText) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.bottom_subject_noteLink);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.bottom_subject_noteLink)");
        this.noteLinkField = (EditText) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.bottom_subject_note_medium);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.bottom_subject_note_medium)");
        this.noteMediumField = (EditText) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.subject_items_three_buttons);
        View findViewById12 = findViewById11.findViewById(R.id.items_three_buttons_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "threeButtons.findViewByI\u2026d.items_three_buttons_ok)");
        this.addButton = (Button) findViewById12;
        Button button = (Button) findViewById11.findViewById(R.id.items_three_buttons_clear);
        Button button2 = (Button) findViewById11.findViewById(R.id.items_three_buttons_cancel);
        // The clear and cancel buttons share SubjectFormClickListener, told apart by mode 0 and
        // mode 1; the main button gets mode 2 further down.
        button.setOnClickListener(new SubjectFormClickListener(this, 0));
        button2.setOnClickListener(new SubjectFormClickListener(this, 1));
        // The factory's create call builds a new SubjectViewModel each time the view is created,
        // instead of taking one from a ViewModelStore.
        this.subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(SubjectViewModel.class);
        if (this.subjectObject != null) {
            // Where a getter returns null, String.valueOf writes the text "null" into the field.
            // fillSubjectFields turns that back into null, or into 1 for the note medium.
            getSubCode().setText(String.valueOf(this.subjectObject.getSubjectCode()));
            getSubTeacher().setText(String.valueOf(this.subjectObject.getTeacherId()));
            EditText editText = this.subFeField;
            if (editText != null) {
                editText.setText(String.valueOf(this.subjectObject.getFormative()));
                EditText editText2 = this.subSeField;
                if (editText2 != null) {
                    editText2.setText(String.valueOf(this.subjectObject.getSummative()));
                    getSubRegular().setText(this.subjectObject.getSubjectRegular());
                    EditText editText3 = this.subShortField;
                    if (editText3 != null) {
                        editText3.setText(this.subjectObject.getSubjectShort());
                        EditText editText4 = this.subLongField;
                        if (editText4 != null) {
                            editText4.setText(this.subjectObject.getSubjectLong());
                            getNoteLink().setText(this.subjectObject.getNoteLink());
                            getNoteMedium().setText(String.valueOf(this.subjectObject.getNoteMedium()));
                            // Locking the code field keeps the subject code, and so the id that
                            // fillSubjectFields derives from it, fixed while an existing subject
                            // is edited.
                            getSubCode().setEnabled(false);
                            Button button3 = this.addButton;
                            if (button3 != null) {
                                // The same button keeps its mode 2 listener attached below; only
                                // its label differs between add and update.
                                button3.setText(getString(R.string.update_bottom_buttom));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("subLong");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subShort");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subSe");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("subFe");
                throw null;
            }
        }
        Button button4 = this.addButton;
        if (button4 != null) {
            button4.setOnClickListener(new SubjectFormClickListener(this, 2));
            EditText editText5 = this.subIdField;
            if (editText5 != null) {
                // Each field gets a single IntRangeFilter replacing any existing filters: id 1 to
                // 19, code 1 to 29, teacher 1 to 999, formative 1 to 100 and note medium 1 to 9.
                // Summative alone accepts 0, with a range of 0 to 100.
                editText5.setFilters(new InputFilter[]{new IntRangeFilter(1, 19)});
                getSubCode().setFilters(new InputFilter[]{new IntRangeFilter(1, 29)});
                getSubTeacher().setFilters(new InputFilter[]{new IntRangeFilter(1, 999)});
                EditText editText6 = this.subFeField;
                if (editText6 != null) {
                    editText6.setFilters(new InputFilter[]{new IntRangeFilter(1, 100)});
                    EditText editText7 = this.subSeField;
                    if (editText7 != null) {
                        editText7.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                        getNoteMedium().setFilters(new InputFilter[]{new IntRangeFilter(1, 9)});
                        // This PeldevanViewModel is shared by the note link's click listener and
                        // focus listener, so both work with the same instance.
                        final PeldevanViewModel peldevanViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(PeldevanViewModel.class);
                        getNoteLink().setOnClickListener(new ClickDispatcher(6, this, peldevanViewModel));
                        getNoteLink().setOnFocusChangeListener(new FocusChangeHandler(0, peldevanViewModel, this));
                        String[] stringArray = getResources().getStringArray(R.array.medium);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.medium)");
                        // The medium names from resources are copied into a mutable list, and that
                        // same list is passed to both the click and focus listeners of the medium
                        // field.
                        final ArrayList<String> arrayList = (ArrayList) kotlin.collections.ArraysKt.toMutableList(stringArray);
                        final String string = getResources().getString(R.string.title_medium);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.title_medium)");
                        // The cursor is hidden on the medium field. Both clicking it and focusing
                        // it pass the same title and list, to MenuActionListener mode 12 and
                        // ViewFocusDispatcher mode 2.
                        getNoteMedium().setCursorVisible(false);
                        getNoteMedium().setOnClickListener(new MenuActionListener(this, string, arrayList, 12));
                        getNoteMedium().setOnFocusChangeListener(new ViewFocusDispatcher(this, string, arrayList, 2));
                        return inflate;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subSe");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subFe");
                throw null;
            }
            // Reached only if the id field was not bound. Like the other throws here, it names the
            // property and never returns normally.
            Intrinsics.throwUninitializedPropertyAccessException("subId");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addButton");
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    /** Empties every field of the form (the same as the form's clear button). */
    public final void clearFields() {
        // Calls the clear listener directly with a null view instead of going through a button
        // press.
        new SubjectFormClickListener(this, 0).onClick(null);
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown as it is, checked or not.
     * The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
     * treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
