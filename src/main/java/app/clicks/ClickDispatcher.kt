/*
 * Routes many click actions through one View.OnClickListener: caseId picks a branch, and target
 * and argument are cast to the types that branch needs, so a mismatched pair only fails with
 * ClassCastException when the view is clicked. Only branch 6 keeps state between clicks: the
 * observer it last registered.
 */
package app.clicks

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import app.filter.BaseActivity
import app.velrilin.ui.VelriLinFragment
import app.model.Student
import app.onboarding.OnboardingAdapter
import app.student.StudentAdapter
import app.subject.IntegerObserver
import app.subject.SubjectSheetFragment
import app.util.AppUtils
import app.peldevan.PeldevanBottomSheet
import app.peldevan.PeldevanViewModel
import com.dravivik.cce._setup.PrintSettingDialog
import com.dravivik.cce._student.ProfileActivity
import com.google.android.material.snackbar.Snackbar

class ClickDispatcher(private val caseId: Int, private val target: Any, private val argument: Any) : View.OnClickListener
{
	// Set by each case-6 click so the next one on this instance can unregister it; null before the
	// first.
	private var noteObserver: IntegerObserver? = null
	override fun onClick(view: View)
	{
		when (caseId)
		{
			0 ->
			{
				val dialogsController = target as Snackbar
				val userClick = argument as View.OnClickListener
				// The caller's listener runs while the snackbar is still showing, then the
				// snackbar is dismissed.
				userClick.onClick(view)
				dialogsController.dismiss()
			}

			1 ->
			{
				val clipboard = target as ClipboardManager
				val fragment = argument as VelriLinFragment
				try
				{
					// clipboard.text is null when the clipboard holds no text; if the note field
					// isn't found, setting its text throws NullPointerException, which is
					// swallowed so the click does nothing.
					val clip = clipboard.text
					fragment.requireView().findViewById<android.widget.TextView>(com.dravivik.cce.R.id.dropdown_get_notes_et).text = clip
				}
				
				catch (_: NullPointerException)
				{ /* Do nothing */
				}
			}

			2 ->
			{
				val dialog = target as Dialog
				val adapter = argument as OnboardingAdapter
				dialog.dismiss()
				AppUtils.showToast("Cancelled", adapter.context, 3)
			}

			3 ->
			{
				val checkBox: CompoundButton = target as SwitchCompat
				val dialog = argument as PrintSettingDialog
				AppUtils.showToast(checkBox.isChecked.toString(), dialog, 1)
			}

			4 ->
			{
				ProfileActivity.handleStudentClick(target as ProfileActivity, argument as Student, view)
			}

			5 ->
			{
				val adapter = target as StudentAdapter
				val student = argument as Student
				// The context must be an AppCompatActivity, or the cast below throws before the
				// profile opens.
				val context = adapter.context
				val intent = Intent(context, ProfileActivity::class.java)
				intent.putExtra("profile_student", student)
				(context as AppCompatActivity).startActivity(intent)
			}

			6 ->
			{
				val fragment = target as SubjectSheetFragment
				val viewModel = argument as PeldevanViewModel
				// Keeps the soft keyboard from opening when the note link field gets focus.
				fragment.getNoteLink().setShowSoftInputOnFocus(false)
				// The observer is tied to the fragment's view lifecycle, and the one added by an
				// earlier click is removed first.
				val owner: LifecycleOwner = fragment.viewLifecycleOwner
				noteObserver?.let { viewModel.peldevanCount.removeObserver(it) }
				val observer = IntegerObserver(fragment, 0)
				noteObserver = observer
				viewModel.peldevanCount.observe(owner, observer)
			}

			7 ->
			{
				val sheet = target as PeldevanBottomSheet
				val subjects = argument as ArrayList<*>
				// Hides the keyboard over the category field, then opens a dropdown of the
				// subjects for that same field.
				AppUtils.hideKeyboard(sheet.requireContext(), sheet.getCategoryEdit())
				AppUtils.showDropdownDialog(sheet.requireContext(), "Subject Category", subjects, sheet.getCategoryEdit())
			}

			else ->
			{
				val dialog = target as Dialog
				val activity = argument as BaseActivity
				dialog.dismiss()
				AppUtils.showToast("Cancelled", activity, 3)
			}
		}
	}
}
