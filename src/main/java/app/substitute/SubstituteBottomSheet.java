/*
 * Builds the bottom sheet for entering or editing one Substitute. It reads an optional Substitute
 * from the fragment arguments, inflates the layout, and wires up the male, female and medium
 * inputs and three buttons. When an object was passed, the inputs are prefilled from it and the OK
 * button takes the update label; otherwise the fields start empty. The view model, the inputs and
 * the substitute are public fields assigned only in onCreateView, so they are null until the view
 * has been created.
 */
package app.substitute;

import app.model.Substitute;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.attendance.MenuActionListener;
import app.home.ViewFocusDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.dravivik.cce.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class SubstituteBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public SubstituteViewModel viewModel;
    public View v;
    public Substitute substitute;
    public EditText maleInput;
    public EditText femaleInput;
    public EditText mediumInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key "substitute_object" carries the Substitute to edit; without arguments,
            // substitute stays null and the OK button keeps its default label.
            substitute = requireArguments().getParcelable("substitute_object");
        }
        v = inflater.inflate(R.layout.bottom_sheet_substitute, container, false);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubstituteViewModel.class);

        maleInput = v.findViewById(R.id.bottom_substitute_male);
        femaleInput = v.findViewById(R.id.bottom_substitute_female);
        mediumInput = v.findViewById(R.id.bottom_substitute_medium);

        String[] mediumArray = getResources().getStringArray(R.array.medium);
        // The array resource is copied into a mutable list, which both medium listeners receive.
        ArrayList mediums = (ArrayList) ArraysKt.toMutableList(mediumArray);
        String mediumTitle = getResources().getString(R.string.title_medium);
        // The medium is picked from the list on click or focus, not typed
        mediumInput.setCursorVisible(false);
        mediumInput.setOnClickListener(new MenuActionListener(this, mediumTitle, mediums, 15));
        mediumInput.setOnFocusChangeListener(new ViewFocusDispatcher(this, mediumTitle, mediums, 3));

        View btos = v.findViewById(R.id.substitute_items_three_buttons);
        Button okButton = btos.findViewById(R.id.items_three_buttons_ok);
        Button clearButton = btos.findViewById(R.id.items_three_buttons_clear);
        Button cancelButton = btos.findViewById(R.id.items_three_buttons_cancel);
        // The three buttons share one listener class, told apart by the index
        clearButton.setOnClickListener(new SubstituteClickListener(this, 0));
        cancelButton.setOnClickListener(new SubstituteClickListener(this, 1));

        if (substitute != null) {
            maleInput.setText(String.valueOf(substitute.getMale()));
            femaleInput.setText(String.valueOf(substitute.getFemale()));
            mediumInput.setText(String.valueOf(substitute.getMedium()));
        }

        // The OK listener gets index 2; it is attached after prefilling, and its label changes
        // only when a substitute was passed in.
        okButton.setOnClickListener(new SubstituteClickListener(this, 2));
        if (substitute != null) {
            okButton.setText(getString(R.string.update_bottom_buttom));
        }

        return v;
    }
}
