package app.teacher;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.lifecycle.v0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import app.messaging.BaseFragment;

import app.model.ClassTeacher;
import app.model.Setting;

import app.picker.SelectionPicker;

import util.AppUtils;

import z1.b0_2;

/**
 * Sheet for adding a teacher, or for editing one when a teacher is passed under "teacher_object".
 */
public final class TeacherBottomSheet extends BaseFragment{
	public static final int REQUEST_CODE = 0;
	
	public TextInputEditText idInput;
	public TextInputEditText nameInput;
	public TextInputEditText genderInput;
	
	public TeacherViewModel teacherViewModel;
	
	public View rootView;
	
	public ClassTeacher teacher;
	public Setting yearPrefs;
	
	@Override
	public void q(){
		g0 = true;
		final Dialog dialog = J0;
		final Window win;
		if (dialog != null) {
			win = dialog.getWindow();
		} else {
			win = null;
		}
		win.getAttributes().windowAnimations = R.style.BottomInOut;
	}
	
	@Override
	public View v(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		t(savedInstanceState);
		if (y != null) {
			// A null parcel under this key leaves the sheet in add mode. The list's add menu
			// passes exactly that.
			teacher = P().getParcelable("teacher_object");
		}
		rootView = li.inflate(R.layout.bottom_sheet_teacher, container, false);
		teacherViewModel=
				(TeacherViewModel) new v0_2(new Application())
				.o(TeacherViewModel.class);
		
		final Button okButton;
		final Button clearButton;
		final Button cancelButton;
		
		final View buttonViewGroup = rootView.findViewById(R.id.teacher_items_three_buttons);
		okButton = buttonViewGroup.findViewById(R.id.items_three_buttons_ok);
		clearButton = buttonViewGroup.findViewById(R.id.items_three_buttons_clear);
		cancelButton = buttonViewGroup.findViewById(R.id.items_three_buttons_cancel);
		
		idInput = rootView.findViewById(R.id.bottom_teacher_id);
		nameInput = rootView.findViewById(R.id.bottom_teacher_name);
		genderInput = rootView.findViewById(R.id.bottom_teacher_gender);
		
		clearButton.setOnClickListener(new TeacherButtonListener(this, 0));
		cancelButton.setOnClickListener(new TeacherButtonListener(this, 1));
		
		yearPrefs = AppUtils.getSetting(Q());
		
		if (teacher != null) {
			idInput.setText(String.valueOf(teacher.getId()));
			nameInput.setText(teacher.getName().toString());
			genderInput.setText(String.valueOf(teacher.getGender()));
			// The tag holds the gender code that the OK handler reads. Setting only the text would
			// fail its check.
			genderInput.setTag(String.valueOf(teacher.getGender()));
			// The id is also the key in the update's WHERE clause, so it stays fixed while
			// editing.
			idInput.setEnabled(false);
			okButton.setText(n(R.string.update_bottom_buttom));
		} else {
			// Watch how many teachers are stored for the selected year
			final byte year = yearPrefs.getYear();
			final TeacherDao dao = teacherViewModel.repository.dao;
			final b0_2 countQuery = b0_2.e(1, "SELECT COUNT(id) FROM tTeacher WHERE year=?");
			// Binds the year to the only placeholder. Binding indexes start at 1.
			countQuery.z(1, year);
			// The prefilled id is the count plus one. For example, 3 teachers stored for the year
			// give 4, and an empty year gives 1.
			dao.database.e.b(new String[]{"tTeacher"}, new TeacherQueryTask(dao, countQuery, 1))
					.d(o(), count -> idInput.setText(String.valueOf((Integer) count + 1)));
		}
		
		//ok button action
		okButton.setOnClickListener(new TeacherButtonListener(this, 2));
		
		//choosing gender
		new SelectionPicker(Q(), genderInput, this).loadGenders();
		
		return rootView;
	}
}
