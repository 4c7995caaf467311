package app.attendance

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.Std
import app.student.AddStudentFragment

/**
 * Click listener whose behaviour is selected by [kind]. Kind 11: the previous-class button of the
 * add-student form lists the classes of the previous year ([labels], one per [items] entry); the
 * picked class fills the previous std and division fields.
 */
class DispatchingClickListener(
    val target: Any?,
    val labels: List<String>,
    val items: List<*>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val fragment = target as AddStudentFragment
                AlertDialog.Builder(fragment.requireContext())
                    .setItems(labels.toTypedArray()) { dialog, which ->
                        val std = items[which] as Std
                        fragment.studentPreviousStd.setText(std.std.toString())
                        fragment.studentPreviousDivision.setText(std.div.toString())
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
