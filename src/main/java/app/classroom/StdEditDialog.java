/*
 * Bottom sheet for adding or editing one class (Std): standard, division, label and two class
 * teacher inputs. When the arguments hold a Std under "std_object", the inputs are filled from it,
 * std and div are locked, and the OK button is relabeled for an update. Otherwise the sheet starts
 * empty. The three buttons share ToolbarClickListener, told apart by codes 0, 1 and 2, which reads
 * the views and the year setting through the public fields. The teacher inputs are not typed into;
 * their click and focus handlers get a list of teacher labels that an observer of the current
 * year's teachers fills. fillStdFromInputs copies the inputs back into a Std.
 */
package app.classroom;
import kotlin.jvm.internal.Intrinsics;

import app.filter.IntRangeFilter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.attendance.MenuActionListener;
import kotlin.collections.CollectionsKt;
import app.home.ViewFocusDispatcher;
import app.model.Setting;
import app.model.Std;
import kotlin.text.StringsKt;
import app.teacher.TeacherViewModel;
import app.util.AppUtils;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import java.util.ArrayList;

public final class StdEditDialog extends BottomSheetDialogFragment {

	public static final int INITIAL_VALUE = 0;

	public EditText stdInput;
	public EditText divInput;
	public EditText divLabelInput;
	public EditText teacher1Input;
	public EditText teacher2Input;
	/**
	 * Null when no Std was passed in, which puts the sheet in add mode.
	 */
	public Std stdObject;
	/**
	 * Its year, not an input field, is what fillStdFromInputs stores as the class year.
	 */
	public Setting yearSource;
	public StudentViewModel viewModel;
	// The names ToolbarClickListener reads: the label and teacher inputs and the year setting.
	public TextView divLabel;
	public TextView teacher1;
	public TextView teacher2;
	/**
	 * Set to the same Setting object as yearSource in onCreateView.
	 */
	public Setting yssds;

	public StdEditDialog() {
	}

	/** Closes the sheet (after a save, or on cancel). */
	public final void closeDialog() {
		dismiss();
	}

	/**
	 * Throws Kotlin's uninitialized-property exception, naming "stdClass", if read before
	 * onCreateView has set the field.
	 */
	public final EditText getStdInput() {
		EditText EditText = stdInput;
		if (EditText != null) {
			return EditText;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("stdClass");
			throw null;
		}
	}

	public final EditText getDivInput() {
		EditText EditText = divInput;
		if (EditText != null) {
			return EditText;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("div");
			throw null;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		onCreate(savedInstanceState);
		if (getArguments() != null) {
			// A bundle without this key still leaves stdObject null.
			stdObject = (Std)requireArguments().getParcelable("std_object");
		}

		View view = inflater.inflate( R.layout.bottom_sheet_std, container, false);
		View findViewById = view.findViewById(R.id.std_class);
		Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.std_class)");
		stdInput = (EditText)findViewById;
		View findViewById2 = view.findViewById(R.id.std_div);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.std_div)");
		divInput = (EditText)findViewById2;
		View findViewById3 = view.findViewById(R.id.std_div_label);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.std_div_label)");
		divLabelInput = (EditText)findViewById3;
		View findViewById4 = view.findViewById(R.id.std_classteacher_i);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.std_classteacher_i)");
		teacher1Input = (EditText)findViewById4;
		View findViewById5 = view.findViewById(R.id.std_classteacher_ii);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.std_classteacher_ii)");
		teacher2Input = (EditText)findViewById5;
		// These names point at the same views as the input fields, not at copies.
		divLabel = divLabelInput;
		teacher1 = teacher1Input;
		teacher2 = teacher2Input;

		yearSource = AppUtils.getSetting(requireContext());
		yssds = yearSource;
		Application application = requireActivity().getApplication();
		viewModel = (StudentViewModel)new ViewModelProvider.AndroidViewModelFactory(application).create(StudentViewModel.class);

		View std_items_three_buttons = view.findViewById(R.id.std_items_three_buttons);
		Button btOk = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_ok);
		Button btClear = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_clear);
		Button btCancel = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_cancel);

		// Clear gets code 0 and Cancel code 1. OK gets code 2 below, after its text may have been
		// changed for update mode.
		btClear.setOnClickListener(new ToolbarClickListener(this, 0));
		btCancel.setOnClickListener(new ToolbarClickListener(this, 1));

		if (stdObject != null) {

			// A null teacher is shown as the text "null"; fillStdFromInputs turns that back into
			// null, because toIntOrNull cannot parse it.
			getStdInput().setText(String.valueOf(stdObject.getStd()));
			getDivInput().setText(String.valueOf(stdObject.getDiv()));
			divLabelInput.setText(stdObject.getDivLetter());
			teacher1Input.setText(String.valueOf(stdObject.getTeacher1()));
			teacher2Input.setText(String.valueOf(stdObject.getTeacher2()));
			// Std and div are locked because the update adapter finds the row by year, std and
			// div; changing them would aim the update at a different row.
			getStdInput().setEnabled(false);
			getDivInput().setEnabled(false);
			btOk.setText(getString(R.string.update_bottom_buttom));
		}

		btOk.setOnClickListener(new ToolbarClickListener(this, 2));

		((TextInputEditText) view.findViewById(R.id.std_class)).setFilters(
				new InputFilter[]{new IntRangeFilter(1, 8)});
		((TextInputEditText) view.findViewById(R.id.std_div)).setFilters(
				new InputFilter[]{new IntRangeFilter(1, 99)});

		// Filled with the teachers of the current year for the class teacher pickers
		final ArrayList itemLabels = new ArrayList();
		// itemLabels starts empty. The same list object goes to the observer and to the handlers
		// below, so entries the observer adds later are visible to the handlers.
		Application application2 = requireActivity().getApplication();
		((TeacherViewModel)(
				new ViewModelProvider.AndroidViewModelFactory(application2).create(TeacherViewModel.class))
		).observeAllTeachers( AppUtils.getSetting(requireContext()).getYear()).observe(getViewLifecycleOwner(), new ItemLabelObserver(itemLabels, 0));

		// Runs once for each of the two teacher inputs. The cursor is hidden, and both click and
		// focus change pass the input and the shared label list to their handlers.
		for(EditText item : (ArrayList<EditText>)CollectionsKt.arrayListOf(new EditText[]{teacher1Input, teacher2Input}))
		{
			EditText editText = item;
			editText.setCursorVisible(false);
			editText.setOnClickListener(new MenuActionListener(this, item, itemLabels, 9));
			editText.setOnFocusChangeListener(new ViewFocusDispatcher(this, item, itemLabels, 1));
		}
		return view;
	}



	@Override
	public final void onStart() {
    	super.onStart();
		// getDialog can return null; checkNotNull then throws instead of letting the animation
		// line fail.
		Dialog dialog = getDialog();
		Window window = null;
		if (dialog != null) {
			window = dialog.getWindow();
		}
		Intrinsics.checkNotNull((Object)window);
		// Sets the sheet window's enter and exit animation to the BottomInOut style.
		window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

	/**
	 * Byte.parseByte throws NumberFormatException for empty or non-numeric text; IntRangeFilter(1,
	 * 8) and IntRangeFilter(1, 99) are set on those inputs. The label is stored as typed, so an
	 * empty field gives an empty string, not null. A teacher field such as "12" gives 12, while
	 * empty text gives null. The id and info of the Std are left as they are.
	 */
	public final void fillStdFromInputs(Std std) {
		std.setYear( yearSource.getYear());
		std.setStd(Byte.parseByte(getStdInput().getText().toString()));
		std.setDiv(Byte.parseByte(getDivInput().getText().toString()));
		std.setDivLetter( divLabelInput.getText().toString());
		std.setTeacher1( StringsKt.toIntOrNull(teacher1Input.getText().toString()));
		std.setTeacher2( StringsKt.toIntOrNull(teacher2Input.getText().toString()));
	}

}
