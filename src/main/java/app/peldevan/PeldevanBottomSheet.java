/*
 * Presents a bottom-sheet form with five text fields for a Peldevan and three buttons.
 * onCreateView reads an optional item from the arguments and wires the clear, cancel and save
 * listeners, which are PeldevanButtonClickListener actions 0, 1 and 2. When an item was passed, it
 * also pre-fills the fields and relabels the save button. The listener reads the fields back
 * through the getters and public fields and relies on viewModel and peldevanItem set here, so
 * onCreateView must run before any button is tapped.
 */
package app.peldevan;

import app.model.Peldevan;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.filter.IntRangeFilter;
import app.clicks.ClickDispatcher;
import app.subject.FocusChangeHandler;

import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.ArraysKt;

import com.dravivik.cce.R;

import java.util.ArrayList;

/**
 * Bottom sheet for adding or editing a Peldevan. A "peldevan_object" parcelable argument switches it
 * to edit mode.
 */
public final class PeldevanBottomSheet extends BottomSheetDialogFragment {

   public EditText codeEdit;
   public EditText regularEdit;

   public EditText shortEdit;
   public EditText longEdit;
   public EditText categoryEdit;
   public Button addButton;
   public Peldevan peldevanItem;
   public PeldevanViewModel viewModel;
   public static final int NO_VALUE = 0;

    public final EditText getCategoryEdit() {
        EditText edit = this.categoryEdit;
        return edit;
    }

   public final EditText getCodeEdit() {
        EditText edit = this.codeEdit;
        return edit;
    }

    public final EditText getRegularEdit() {
        EditText edit = this.regularEdit;
        return edit;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }

        // Sets the dialog window's enter and exit animation to the BottomInOut style each time the
        // sheet starts.
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        if(this.getArguments() !=null) {
            // API 33 added the class-typed getParcelable overload; older releases only have the
            // untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                peldevanItem = requireArguments().getParcelable("peldevan_object", Peldevan.class);
            } else {
                peldevanItem = requireArguments().getParcelable("peldevan_object");
            }
        }
        View view = inflater.inflate(R.layout.bottom_sheet_peldevan, container, false);
          codeEdit = view.findViewById(R.id.bottom_peldevan_code);
          regularEdit = view.findViewById(R.id.bottom_peldevan_regular);
          shortEdit = view.findViewById(R.id.bottom_peldevan_short);
          longEdit = view.findViewById(R.id.bottom_peldevan_long);
          categoryEdit = view.findViewById(R.id.bottom_peldevan_category);
        // The three buttons sit inside an included layout, so they are looked up under that
        // container view.
        View vv = view.findViewById(R.id.peldevan_items_three_buttons);
          addButton = (Button) vv.findViewById(R.id.items_three_buttons_ok);
       Button clearButton = (Button) vv.findViewById(R.id.items_three_buttons_clear);
       Button cancelButton = (Button) vv.findViewById(R.id.items_three_buttons_cancel);
        // Action 0 empties every field and action 1 dismisses the sheet.
        clearButton.setOnClickListener(new PeldevanButtonClickListener(this, 0));
        cancelButton.setOnClickListener(new PeldevanButtonClickListener(this, 1));
        // The save action launches its database write in this view model's scope.
        viewModel =
                new ViewModelProvider.AndroidViewModelFactory(new Application()).create(PeldevanViewModel.class);
        // Editing an existing item: fill the fields with its values
        if (peldevanItem != null) {
            getCodeEdit().setText(String.valueOf(peldevanItem.getId()));
            getCategoryEdit().setText(String.valueOf(peldevanItem.getPeldevanCategory()));
            getRegularEdit().setText(String.valueOf(peldevanItem.getPeldevanRegular()));
            TextView textView = longEdit;
            textView.setText(String.valueOf(peldevanItem.getPeldevanLong()));
            textView = shortEdit;
            textView.setText(String.valueOf(peldevanItem.getPeldevanShort()));
            // In edit mode the save button reads as an update. The listener still uses action 2
            // and tells add from update only by whether peldevanItem is null.
            textView = addButton;
            textView.setText(getString(R.string.update_bottom_buttom));
        }


        ArrayList<String> subjectCategories = new ArrayList<>();
        String[] subjectCategory = getResources().getStringArray(R.array.subject_category);
        subjectCategories.addAll(ArraysKt.asList(subjectCategory));
            // The category field hides its cursor and hands the subject_category labels to its
            // click and focus handlers.
            getCategoryEdit().setCursorVisible(false);
            getCategoryEdit().setOnClickListener(new ClickDispatcher(7, this, subjectCategories));
            getCategoryEdit().setOnFocusChangeListener(new FocusChangeHandler(1, this, subjectCategories));

        addButton.setOnClickListener(new PeldevanButtonClickListener(this, 2));
        // The save action parses this text with both Integer.parseInt and Byte.parseByte, so it
        // must hold a whole number that fits in a byte.
        codeEdit.setFilters(new InputFilter[]{new IntRangeFilter(1, 29)});
        return view;
    }
}
