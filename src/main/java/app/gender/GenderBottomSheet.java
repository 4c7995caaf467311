/*
 * A bottom-sheet dialog for adding or editing one Gender through three text inputs (id, code,
 * label) and three buttons. onCreateView reads an optional Gender from the arguments, inflates the
 * layout and gets a GenderViewModel from an AndroidViewModelFactory. It then binds the inputs and
 * wires the clear, cancel and ok buttons to GenderSheetClickListener. When a Gender was passed,
 * its values prefill the inputs, the id input is locked and the ok button is relabelled. The
 * listener later reads the public fields v, btmGender*, viewModel and gender, so they must all be
 * set before any click.
 */
package app.gender;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import app.filter.IntRangeFilter;
import app.model.Gender;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

public final class GenderBottomSheet extends BottomSheetDialogFragment{
    public View v;
    public TextInputEditText btmGenderId;
    public TextInputEditText btmGenderCode;
    public TextInputEditText btmGenderLabel;
    public GenderViewModel viewModel;
    public static final int NO_ID = 0;
    /**
     * Null when the sheet was opened without arguments or without a "gender_object" entry; the
     * click listener treats null as add and non-null as update, and in update mode writes the
     * inputs back into this same object.
     */
    public Gender gender;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window;
        if(dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // Throws if the sheet has no dialog or the dialog has no window, so onStart relies on the
        // sheet being shown as a dialog.
        Intrinsics.checkNotNull(window);
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // A missing key yields null and leaves the sheet in add mode; a parcelable of another
            // type makes the cast throw ClassCastException.
            Parcelable parcelable = args.getParcelable("gender_object");
            gender = (Gender) parcelable;
        }
        View root = inflater.inflate(R.layout.bottom_sheet_gender, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflater.inflate(R.layou…gender, container, false)");
        v = root;
        Application application = requireActivity().getApplication();
        ViewModelProvider.AndroidViewModelFactory provider = new ViewModelProvider.AndroidViewModelFactory(application);
        // Calling the factory's create directly constructs a new GenderViewModel instead of
        // looking one up in a ViewModelStore, so this instance belongs to this sheet alone.
        viewModel = (GenderViewModel) provider.create(GenderViewModel.class);
        View sheetView = v;
        if(sheetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // The three buttons sit inside the included button row, so they are looked up from that
        // row rather than from the root.
        View buttons = sheetView.findViewById(R.id.gender_items_three_buttons);
        Button okButton = (Button)buttons.findViewById(R.id.items_three_buttons_ok);
        Button clearButton = (Button)buttons.findViewById(R.id.items_three_buttons_clear);
        Button cancelButton = (Button)buttons.findViewById(R.id.items_three_buttons_cancel);
        View rootView = v;
        if(rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        View found = rootView.findViewById(R.id.bottom_gender_id);
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById<TextInput…t>(R.id.bottom_gender_id)");
        btmGenderId = (TextInputEditText)found;
        rootView = v;
        if(rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        found = rootView.findViewById(R.id.bottom_gender_code);
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById<TextInput…(R.id.bottom_gender_code)");
        btmGenderCode = (TextInputEditText)found;
        rootView = v;
        if(rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        found = rootView.findViewById(R.id.bottom_gender_label);
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById<TextInput…R.id.bottom_gender_label)");
        btmGenderLabel = (TextInputEditText)found;
        // One listener class serves all three buttons; the second argument selects clear (0),
        // dismiss (1) or save (2).
        clearButton.setOnClickListener(new GenderSheetClickListener(this, 0));
        cancelButton.setOnClickListener(new GenderSheetClickListener(this, 1));
        Gender current = gender;
        TextInputEditText input;
        if(current != null) {
            input = btmGenderId;
            if(btmGenderId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                throw null;
            }

            // String.valueOf turns a null code or label into the literal text "null", so a Gender
            // with a null label prefills the label input with null and saving would write that
            // text back.
            input.setText((CharSequence) String.valueOf(current.getId()));
            input = btmGenderCode;
            if(btmGenderCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btmGenderCode");
                throw null;
            }

            input.setText((CharSequence) String.valueOf(current.getGenderCode()));
            input = btmGenderLabel;
            if(btmGenderLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btmGenderLabel");
                throw null;
            }

            input.setText((CharSequence) String.valueOf(current.getGenderLabel()));
        }

        AppCompatEditText idInput = btmGenderId;
        if(idInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
            throw null;
        } else {
            CharSequence text = idInput.getText();
            Intrinsics.checkNotNull(text);
            boolean filled;
            if(text.length() > 0) {
                filled = true;
            } else {
                filled = false;
            }

            // An existing id means the sheet edits a gender instead of adding one
            if(filled) {
                okButton.setText((CharSequence) getString(R.string.update_bottom_buttom));
                input = btmGenderId;
                if(btmGenderId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                    throw null;
                }

                // The listener copies the id input back into the Gender before saving, so locking
                // it keeps that id equal to the one the sheet was opened with.
                input.setEnabled(false);
            }

            okButton.setOnClickListener(new GenderSheetClickListener(this, 2));
            idInput = btmGenderId;
            if(idInput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                throw null;
            } else {
                text = idInput.getText();
                Intrinsics.checkNotNull(text);
                if(text.length() > 0) {
                    filled = true;
                } else {
                    filled = false;
                }

                if(filled) {
                    okButton.setText((CharSequence) getString(R.string.update_bottom_buttom));
                }

                input = btmGenderId;
                if(btmGenderId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                    throw null;
                }

                // setFilters replaces the whole filter array, so any filters declared in the
                // layout for the id input are dropped in favour of this single IntRangeFilter
                // built with bounds 1 and 3.
                InputFilter[] filters = new InputFilter[]{(InputFilter) (new IntRangeFilter(1, 3))};
                input.setFilters(filters);
                rootView = v;
                if(rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                } else {
                    return rootView;
                }
            }
        }
    }

}
