/*
 * Opens an option picker when either of two inputs on an AddStudentFragment gains focus; the index
 * fixed at construction picks which input and which option list to use, and losing focus does
 * nothing.
 */
package app.student;

import android.view.View;

import app.util.AppUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
	public final AddStudentFragment fragment;
	public final int index;

	public FocusChangeListener(AddStudentFragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		AddStudentFragment _this = fragment;
		// Index 0 maps to the primary input and option list 0, and every other index falls through
		// to the secondary input and option list 1.
		switch (index) {
			case 0:
				if (hasFocus) {
					AppUtils.focusInput(_this.getAppContext(), _this.getPrimaryInput());
					AppUtils.showOptions(_this.getAppContext(), _this.getPrimaryInput().getHint().toString(),
							_this.getPrimaryInput(), AppUtils.getOptions(0, _this.optionLists));
				}
				break;

			default:
				if (hasFocus) {
					AppUtils.focusInput(_this.getAppContext(), _this.getSecondaryInput());
					AppUtils.showOptions(_this.getAppContext(), String.valueOf(_this.getSecondaryInput().getHint()),
							_this.getSecondaryInput(), AppUtils.getOptions(1, _this.optionLists));
				}
				break;
		}
	}
}
