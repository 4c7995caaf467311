package app.classroom;

import app.filter.IntRangeFilter;
import app.messaging.BaseFragment;
import app.attendance.MenuActionListener;
import app.evaluation.DbUtil;
import app.home.ViewFocusDispatcher;
import app.model.Setting;
import app.model.Std;
import app.parse.NumberParser;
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

import androidx.lifecycle.v0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import java.util.ArrayList;

/**
 * Bottom-sheet form for one class row. With a "std_object" argument it fills the form from that
 * row for editing; without one, stdObject stays null and the form is empty for a new row.
 */
public final class StdEditDialog extends BaseFragment {

	public static final int INITIAL_VALUE = 0;

	public EditText stdInput;
	public EditText divInput;
	public EditText divLabelInput;
	public EditText teacher1Input;
	public EditText teacher2Input;
	public Std stdObject;
	public Setting yearSource;
	public StudentViewModel viewModel;

	public StdEditDialog() {
	}

	/**
	 * Valid only after onCreateView has assigned the field; if it is called earlier, it never
	 * returns normally.
	 */
	public final EditText getStdInput() {
		EditText EditText = stdInput;
		if (EditText != null) {
			return EditText;
		} else {
			o8.p_2.h0("stdClass");
			throw null;
		}
	}

	/**
	 * Same rule as getStdInput: usable only after onCreateView.
	 */
	public final EditText getDivInput() {
		EditText EditText = divInput;
		if (EditText != null) {
			return EditText;
		} else {
			o8.p_2.h0("div");
			throw null;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		restoreState(savedInstanceState);
		if (arguments != null) {
			// Read only when arguments exist. A missing "std_object" entry leaves stdObject null,
			// which selects create mode further down.
			stdObject = (Std)requireArguments().getParcelable("std_object");
		}

		View view = inflater.inflate( R.layout.bottom_sheet_std, container, false);
		View findViewById = view.findViewById(R.id.std_class);
		o8.p_2.m(findViewById, "view.findViewById(R.id.std_class)");
		stdInput = (EditText)findViewById;
		View findViewById2 = view.findViewById(R.id.std_div);
		o8.p_2.m(findViewById2, "view.findViewById(R.id.std_div)");
		divInput = (EditText)findViewById2;
		View findViewById3 = view.findViewById(R.id.std_div_label);
		o8.p_2.m(findViewById3, "view.findViewById(R.id.std_div_label)");
		divLabelInput = (EditText)findViewById3;
		View findViewById4 = view.findViewById(R.id.std_classteacher_i);
		o8.p_2.m(findViewById4, "view.findViewById(R.id.std_classteacher_i)");
		teacher1Input = (EditText)findViewById4;
		View findViewById5 = view.findViewById(R.id.std_classteacher_ii);
		o8.p_2.m(findViewById5, "view.findViewById(R.id.std_classteacher_ii)");
		teacher2Input = (EditText)findViewById5;

		// The year written into every saved row comes from this setting. fillStdFromInputs reads
		// it, so it must be set before that method runs.
		yearSource = AppUtils.getSetting(requireContext());
		Application application = new Application();
		viewModel = (StudentViewModel)new v0_2(application).o(StudentViewModel.class);

		View std_items_three_buttons = view.findViewById(R.id.std_items_three_buttons);
		Button btOk = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_ok);
		Button btClear = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_clear);
		Button btCancel = (Button) std_items_three_buttons.findViewById(R.id.items_three_buttons_cancel);

		btClear.setOnClickListener(new ToolbarClickListener(this, 0));
		btCancel.setOnClickListener(new ToolbarClickListener(this, 1));

		// Edit mode copies the stored values into the form and relabels the OK button as an
		// update.
		if (stdObject != null) {

			getStdInput().setText(String.valueOf(stdObject.getStd()));
			getDivInput().setText(String.valueOf(stdObject.getDiv()));
			divLabelInput.setText(String.valueOf(stdObject.getDivLetter()));
			teacher1Input.setText(String.valueOf(stdObject.getTeacher1()));
			teacher2Input.setText(String.valueOf(stdObject.getTeacher2()));
			// Std and div are locked because, together with year, they are the columns the update
			// statement matches rows on. If they were edited, the update would match no row.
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
		Application application2 = new Application();
		((TeacherViewModel)(
				new v0_2(application2).o(TeacherViewModel.class))
		).observeTeachersByYear( AppUtils.getSetting(requireContext()).getYear()).d(getViewLifecycleOwner(), new TeacherListObserver(itemLabels, 0));

		// Both teacher fields share the same itemLabels list, which the observer above fills
		// later. Their listeners therefore see teachers that arrive after the view is built. The
		// text cursor is hidden on both fields.
		for(EditText item : (ArrayList<EditText>)DbUtil.toList(new EditText[]{teacher1Input, teacher2Input}))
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
    	called = true;
		Dialog dialog = this.dialog;
		Window window = null;
		if (dialog != null) {
			window = dialog.getWindow();
		}
		o8.p_2.j((Object)window);
		// The window can only be reached once the dialog exists, so the animation style is set in
		// onStart and not in onCreateView.
		window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

	/**
	 * Std and div must hold number text. Byte.parseByte throws NumberFormatException on empty or
	 * non-numeric text and on values outside -128..127. The input filters set in onCreateView use
	 * the bounds 1..8 and 1..99, which fit inside that range.
	 */
	public final void fillStdFromInputs(Std std) {
		std.setYear( yearSource.getYear());
		std.setStd(Byte.parseByte(getStdInput().getText().toString()));
		std.setDiv(Byte.parseByte(getDivInput().getText().toString()));
		std.setDivLetter( divLabelInput.getText().toString());
		std.setTeacher1( NumberParser.parseOrNull(teacher1Input.getText().toString()));
		std.setTeacher2( NumberParser.parseOrNull(teacher2Input.getText().toString()));
	}

}
