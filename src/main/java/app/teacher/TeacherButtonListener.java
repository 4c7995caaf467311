/*
 * Handles the three buttons of TeacherBottomSheet, picking the action by the code given at
 * construction: 0 empties the inputs, 1 dismisses, and any other value validates and saves. With
 * no teacher on the sheet, a new ClassTeacher is built and handed to the view model's refresh.
 * With one, that object is changed in place and written by a TeacherSaver coroutine on the IO
 * dispatcher. Both paths stamp the year from the sheet's settings and dismiss before showing a
 * message.
 */
package app.teacher;

import android.view.View;
import android.widget.Toast;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import app.model.ClassTeacher;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;

public final class TeacherButtonListener implements View.OnClickListener
{
	public final int mode;
	public final TeacherBottomSheet bottomSheet;
	
	public TeacherButtonListener(TeacherBottomSheet bs, int operationCode)
	{
		mode=operationCode;
		bottomSheet=bs;
	}
	
	@Override
	public final void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				// Only the text is cleared; the gender tag keeps whatever value it held.
				bottomSheet.idInput.setText("");
				bottomSheet.nameInput.setText("");
				bottomSheet.genderInput.setText("");
				break;
			
			case 1:
				bottomSheet.dismiss();
				break;
			
			default:
				if (bottomSheet.teacher == null)
				{
					final CharSequence idSequence = bottomSheet.idInput.getText();
					final CharSequence nameSequence = bottomSheet.nameInput.getText();
					// Gender comes from the field's tag, not its text, so the picker has to set
					// the tag. A null tag counts as an empty field.
					final Object genderSequence = bottomSheet.genderInput.getTag();
					
					//Validation
					if (idSequence.length() > 0 && nameSequence.length() > 0 && genderSequence != null && genderSequence.toString().length() > 0)
					{
						final ClassTeacher teacher = new ClassTeacher();
						// parseInt throws NumberFormatException on non-digit text, and
						// Byte.parseByte does the same for a tag outside -128..127; a prefilled id
						// such as 304 fits.
						teacher.setId(Integer.parseInt(idSequence.toString()));
						teacher.setName(nameSequence.toString());
						// The year comes from the settings read when the sheet was created, not
						// from any input.
						teacher.setYear(bottomSheet.yearPrefs.getYear());
						teacher.setGender(Byte.parseByte(genderSequence.toString()));
						
						bottomSheet.teacherViewModel.refresh(teacher);
						
						bottomSheet.dismiss();
						AppUtils.showMessage("Teacher Added!", bottomSheet.requireContext(), (byte)1);
					}
					else
					{
						AppUtils.showMessage("fill values!!", bottomSheet.requireContext(), (byte)3);
					}
				}
				else
				{
					final CharSequence idSequence = bottomSheet.idInput.getText();
					final CharSequence nameSequence = bottomSheet.nameInput.getText();
					final Object genderSequence = bottomSheet.genderInput.getTag();
					
					//Validation
					if (idSequence.length() > 0 && nameSequence.length() > 0 && genderSequence.toString().length() > 0)
					{
						// The id field was disabled and prefilled with this teacher's id, so the
						// value parsed here equals the stored one, and the update's WHERE id=?
						// still matches that row.
						bottomSheet.teacher.setId(Integer.parseInt(idSequence.toString()));
						bottomSheet.teacher.setName(nameSequence.toString());
						bottomSheet.teacher.setYear(bottomSheet.yearPrefs.getYear());
						bottomSheet.teacher.setGender(Byte.parseByte(genderSequence.toString()));

						//Run in another thread
						
						BuildersKt.launch(ViewModelKt.getViewModelScope(bottomSheet.teacherViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TeacherSaver(bottomSheet.teacherViewModel, bottomSheet.teacher, null));
						
						bottomSheet.dismiss();
						AppUtils.showMessage("Teacher Updated!", bottomSheet.requireContext(), (byte)1);
						// TeacherSaver received its own reference at construction, so clearing the
						// field does not affect the queued write.
						bottomSheet.teacher=null;
					}
					else
					{
						Toast.makeText(bottomSheet.getContext(), "fill values!!", Toast.LENGTH_SHORT).show();
					}
				}
				
				break;
		}
	}
}
