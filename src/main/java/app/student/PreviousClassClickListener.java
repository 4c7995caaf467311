/*
 * Looks up the students of a previous class and division when clicked. It checks that both fields
 * on the fragment are filled, parses them as bytes, and observes the view model's query with a new
 * StudentListObserver tied to the fragment's lifecycle owner.
 */
package app.student;

import android.view.View;

import java.util.ArrayList;

import app.model.Setting;
import app.talvivia.StudentListObserver;
import app.util.AppUtils;

public final class PreviousClassClickListener implements View.OnClickListener {
	public final AddStudentFragment fragment;
	public final StudentViewModel studentViewModel;
	public final byte grade;
	public final Setting selection;

	public PreviousClassClickListener(AddStudentFragment fragment, StudentViewModel studentViewModel, byte grade, Setting selection) {
		this.fragment = fragment;
		this.studentViewModel = studentViewModel;
		this.grade = grade;
		this.selection = selection;
	}

	@Override
	public void onClick(View view) {
		AddStudentFragment _this = fragment;
		StudentViewModel studentViewModel = this.studentViewModel;
		Setting selection = this.selection;
		CharSequence text = _this.studentPrevClass.getText();
		CharSequence text2 = _this.studentPrevDiv.getText();
		// Both class and division are needed to look up the previous class
		if (text.length() == 0 || text2.length() == 0) {
			AppUtils.showMessage("Previous class not selected!", _this.getAppContext(), (byte) 2);
			return;
		}

		// Byte.parseByte throws NumberFormatException for text that is not a whole number in
		// -128..127, so both fields must hold such values by this point.
		byte parseByte = Byte.parseByte(_this.studentPrevClass.getText().toString());
		byte parseByte2 = Byte.parseByte(_this.studentPrevDiv.getText().toString());

		StudentListObserver cb;
		ArrayList sresult = new ArrayList<>();
		cb = new StudentListObserver(sresult, selection, _this, studentViewModel, 9);

		// Each click registers one more observer on the returned query, and each observer has its
		// own fresh result list.
		studentViewModel.getStudentsSortedByRoll1(parseByte, parseByte2, grade).observe(_this.getLifecycleOwner(), cb);
	}
}
