/*
 * Shows a bottom-sheet form for adding or editing one teacher. When a teacher arrives in the
 * "teacher_object" argument, its values are copied into the inputs and the id is locked; otherwise
 * the id field is prefilled from a live count of that year's rows. Clicks on clear, cancel and ok
 * go to TeacherButtonListener with codes 0, 1 and 2. That listener reads the public inputs,
 * teacher, yearPrefs and teacherViewModel set up here, so onCreateView must run before any click.
 */
package app.teacher;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.LiveDataBinder;
import app.model.ClassTeacher;
import app.model.Setting;

import app.picker.SelectionPicker;

import app.util.AppUtils;

import androidx.room.RoomSQLiteQuery;

public final class TeacherBottomSheet extends BottomSheetDialogFragment{
	public static final int REQUEST_CODE = 0;
	
	public TextInputEditText idInput;
	public TextInputEditText nameInput;
	public TextInputEditText genderInput;
	
	public TeacherViewModel teacherViewModel;
	
	public View rootView;
	
	public ClassTeacher teacher;
	public Setting yearPrefs;
	
	@Override
	public void onStart(){
		super.onStart();
		final Dialog dialog = getDialog();
		final Window win;
		if (dialog != null) {
			win = dialog.getWindow();
		} else {
			win = null;
		}
		// Sets the enter and exit animation style on the dialog window each time the sheet starts.
		win.getAttributes().windowAnimations = R.style.BottomInOut;
	}
	
	@Override
	public View onCreateView(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Edit mode turns on this value: a non-null teacher fills the form, while null (the
			// list fragment puts a null parcelable) leaves it for a new entry.
			teacher = requireArguments().getParcelable("teacher_object");
		}
		rootView = li.inflate(R.layout.bottom_sheet_teacher, container, false);
		// The view model comes straight from the factory rather than through a ViewModelProvider
		// store, so this sheet gets its own new instance instead of sharing the list fragment's.
		teacherViewModel=
				(TeacherViewModel) new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
				.create(TeacherViewModel.class);
		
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
		
		// Codes 0 and 1 empty the inputs or dismiss the sheet; the ok button below uses code 2,
		// which saves.
		clearButton.setOnClickListener(new TeacherButtonListener(this, 0));
		cancelButton.setOnClickListener(new TeacherButtonListener(this, 1));
		
		// The year is read once here, and the listener stamps it on every teacher it saves.
		yearPrefs = AppUtils.getSetting(requireContext());
		
		if (teacher != null) {
			idInput.setText(String.valueOf(teacher.getId()));
			nameInput.setText(teacher.getName().toString());
			genderInput.setText(String.valueOf(teacher.getGender()));
			// The ok handler reads the gender from the tag, not the text, so both are set here.
			genderInput.setTag(String.valueOf(teacher.getGender()));
			// The id is the key that the update query matches on, so it cannot be edited for an
			// existing teacher.
			idInput.setEnabled(false);
			okButton.setText(getString(R.string.update_bottom_buttom));
		} else {
			// Watch how many teachers are stored for the selected year
			final byte year = yearPrefs.getYear();
			final TeacherDao dao = teacherViewModel.repository.teacherDao;
			// The query has one placeholder, and the year byte is bound to it as a long.
			final RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tTeacher WHERE year=?", 1);
			countQuery.bindLong(1, year);
			// The prefilled id is the year times 100 plus the count plus one (LiveDataBinder kind 19).
			// For example, 3 teachers stored for year 3 give 304, so ids of different years never meet.
			dao.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, new TeacherQueryTask(dao, countQuery, 1))
					.observe(getViewLifecycleOwner(), new LiveDataBinder(this, 19));
		}
		
		//ok button action
		okButton.setOnClickListener(new TeacherButtonListener(this, 2));
		
		//choosing gender
		new SelectionPicker(requireContext(), genderInput, this).loadGenders();
		
		// The buttons and inputs found above live inside this view, so the listener's field reads
		// depend on it staying attached.
		return rootView;
	}
}
