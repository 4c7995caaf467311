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
import androidx.lifecycle.v0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import app.filter.IntRangeFilter;
import app.model.Gender;

/**
 * Bottom sheet for adding or editing one gender. A Gender passed under "gender_object" switches it
 * to edit mode.
 */
public final class GenderBottomSheet extends q5.i_2{
    public View v;
    public TextInputEditText btmGenderId;
    public TextInputEditText btmGenderCode;
    public TextInputEditText btmGenderLabel;
    public GenderViewModel viewModel;
    public static final int NO_ID = 0;
    public Gender gender;

    @Override
    public final void q() {
        g0 = true;
        Dialog dialog = J0;
        Window window;
        if(dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        o8.p_2.j(window);
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o8.p_2.n(inflater, "inflater");
        t(savedInstanceState);
        Bundle args = y;
        // Without arguments, gender is left unchanged and the sheet opens in add mode.
        if(args != null) {
            Parcelable parcelable = args.getParcelable("gender_object");
            // The cast throws ClassCastException if the parcelable under this key is not a Gender.
            gender = (Gender) parcelable;
        }
        View root = inflater.inflate(R.layout.bottom_sheet_gender, container, false);
        o8.p_2.m(root, "inflater.inflate(R.layou…gender, container, false)");
        v = root;
        Application application = new Application();
        v0_2 provider = new v0_2(application);
        viewModel = (GenderViewModel) provider.o(GenderViewModel.class);
        View sheetView = v;
        if(sheetView == null) {
            o8.p_2.h0("v");
            throw null;
        }
        View buttons = sheetView.findViewById(R.id.gender_items_three_buttons);
        // The three buttons sit inside their own container view, so they are looked up under it.
        Button okButton = (Button)buttons.findViewById(R.id.items_three_buttons_ok);
        Button clearButton = (Button)buttons.findViewById(R.id.items_three_buttons_clear);
        Button cancelButton = (Button)buttons.findViewById(R.id.items_three_buttons_cancel);
        View rootView = v;
        if(rootView == null) {
            o8.p_2.h0("v");
            throw null;
        }
        View found = rootView.findViewById(R.id.bottom_gender_id);
        o8.p_2.m(found, "v.findViewById<TextInput…t>(R.id.bottom_gender_id)");
        btmGenderId = (TextInputEditText)found;
        rootView = v;
        if(rootView == null) {
            o8.p_2.h0("v");
            throw null;
        }
        found = rootView.findViewById(R.id.bottom_gender_code);
        o8.p_2.m(found, "v.findViewById<TextInput…(R.id.bottom_gender_code)");
        btmGenderCode = (TextInputEditText)found;
        rootView = v;
        if(rootView == null) {
            o8.p_2.h0("v");
            throw null;
        }
        found = rootView.findViewById(R.id.bottom_gender_label);
        o8.p_2.m(found, "v.findViewById<TextInput…R.id.bottom_gender_label)");
        btmGenderLabel = (TextInputEditText)found;
        // Actions: 0 clears, 1 cancels, and 2 (below) saves.
        clearButton.setOnClickListener(new GenderSheetClickListener(this, 0));
        cancelButton.setOnClickListener(new GenderSheetClickListener(this, 1));
        Gender current = gender;
        TextInputEditText input;
        if(current != null) {
            input = btmGenderId;
            if(btmGenderId == null) {
                o8.p_2.h0("btmGenderId");
                throw null;
            }

            input.setText((CharSequence) String.valueOf(current.getId()));
            input = btmGenderCode;
            if(btmGenderCode == null) {
                o8.p_2.h0("btmGenderCode");
                throw null;
            }

            // String.valueOf turns a null code or label into the text "null", which a later save
            // would store.
            input.setText((CharSequence) String.valueOf(current.getGenderCode()));
            input = btmGenderLabel;
            if(btmGenderLabel == null) {
                o8.p_2.h0("btmGenderLabel");
                throw null;
            }

            input.setText((CharSequence) String.valueOf(current.getGenderLabel()));
        }

        AppCompatEditText idInput = btmGenderId;
        if(idInput == null) {
            o8.p_2.h0("btmGenderId");
            throw null;
        } else {
            CharSequence text = idInput.getText();
            o8.p_2.j(text);
            boolean filled;
            if(text.length() > 0) {
                filled = true;
            } else {
                filled = false;
            }

            // An existing id means the sheet edits a gender instead of adding one
            if(filled) {
                okButton.setText((CharSequence) n(R.string.update_bottom_buttom));
                input = btmGenderId;
                if(btmGenderId == null) {
                    o8.p_2.h0("btmGenderId");
                    throw null;
                }

                // The id field is disabled so the primary key stays fixed while editing, since the
                // update matches rows by that same id.
                input.setEnabled(false);
            }

            // Action 2 reaches the listener's default branch, which saves.
            okButton.setOnClickListener(new GenderSheetClickListener(this, 2));
            idInput = btmGenderId;
            if(idInput == null) {
                o8.p_2.h0("btmGenderId");
                throw null;
            } else {
                text = idInput.getText();
                o8.p_2.j(text);
                if(text.length() > 0) {
                    filled = true;
                } else {
                    filled = false;
                }

                if(filled) {
                    okButton.setText((CharSequence) n(R.string.update_bottom_buttom));
                }

                input = btmGenderId;
                if(btmGenderId == null) {
                    o8.p_2.h0("btmGenderId");
                    throw null;
                }

                // Accepts ids within bounds 1 and 3. It is set after the prefill, so the loaded id
                // is not passed through this filter.
                InputFilter[] filters = new InputFilter[]{(InputFilter) (new IntRangeFilter(1, 3))};
                input.setFilters(filters);
                rootView = v;
                if(rootView == null) {
                    o8.p_2.h0("v");
                    throw null;
                } else {
                    return rootView;
                }
            }
        }
    }

}
