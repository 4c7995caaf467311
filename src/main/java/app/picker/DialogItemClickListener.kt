/*
 * Turns a tap on a row of a picker dialog into an action, using the row's text up to the first
 * colon as the picked value. With type 0 the holder is a PickerCallback, and its kind picks the
 * path. Kind 0 re-reports an attendance record for the picked value. Any other kind saves a
 * subject allotment under the picked subject id, but only when the old and new ids fall on the
 * same side of 6/7. With any other type, the picked value is just written into a TextView.
 */
package app.picker

import android.app.Application
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.attendance.AttendanceAdapter
import app.attendance.AttendanceViewModel
import app.picker.PickerCallback
import app.talvivia.TalviviaViewModel
import app.talvivia.SubjectMarksAdapter
import app.binding.ReportCallback
import app.model.Allotment
import app.model.Attendance
import app.util.AppUtils

/**
 * holderObject must be a PickerCallback when type is 0 and a TextView otherwise; any other object
 * makes the cast throw ClassCastException on the first tap.
 */
class DialogItemClickListener(
    val holderObject: Any,
    val alert: AlertDialog,
    val type: Int
): AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        when(type){
            0 -> {
                val listener = holderObject as PickerCallback
                // A row "3: Maths" gives "3"; a row with no colon yields its whole trimmed text.
                val selectedItemValue = ((parent.getItemAtPosition(position)).toString()).split(":")
                val value = selectedItemValue[0].trim()
                val callback = listener as PickerCallback
                // 0: attendance list, otherwise: subject marks list
                when (callback.kind) {
                    0 -> {
                        Log.d("SelectedValue", value)
                        val adapter = callback.adapter as AttendanceAdapter
                        val attendance = callback.item as Attendance
                        val newAttendance = attendance.copy(value)
                        // Calling the factory's create directly builds a new view model on each
                        // tap instead of taking one from a ViewModelStore.
                        val viewModel = ViewModelProvider.AndroidViewModelFactory(parent.context.applicationContext as Application)
                            .create(AttendanceViewModel::class.java)
                        val attendanceItem = viewModel.observeAttendance(value)
                        // The observer lives as long as the adapter's lifecycle owner, so the
                        // report for the picked value keeps arriving after the dialog is gone.
                        attendanceItem.observe(adapter.lifecycleOwner, ReportCallback(viewModel, newAttendance, adapter, 1))
                    }
                    else -> {
                        Log.d("SelectedValue", value)
                        val adapter = callback.adapter as SubjectMarksAdapter
                        val allotment = callback.item as Allotment
                        // toByte throws NumberFormatException if the picked text is not a whole
                        // number in -128..127.
                        val subjectId = value.toByte()
                        val query = adapter.query!!
                        // The key is plain digit concatenation: year 24, std 5, div 1, sem 2,
                        // subject 3 give "245123".
                        val config = "${query.year}${query.std}${query.div}${query.sem}$subjectId"
                        val newValue = allotment.copy(config, subjectId = subjectId)
                        val talvivia = ViewModelProvider.AndroidViewModelFactory(parent.context.applicationContext as Application)
                            .create(TalviviaViewModel::class.java)
                        val context = adapter.context
                        // only allowed when both subject ids are below 7 or both are above 6
                        if (allotment.subjectId < 7 && subjectId < 7) {
                            talvivia.save(newValue)
                            AppUtils.showToast("Talvivia added..!", context, 1)
                        } else if (allotment.subjectId > 6 && subjectId > 6) {
                            talvivia.save(newValue)
                            AppUtils.showToast("Talvivia added..!", context, 1)
                        } else {
                            // For example, an old id 3 with a picked id 8 lands here and nothing
                            // is saved.
                            AppUtils.showToast("Subject type mismatch",
                                context, 2)
                        }
                    }
                }
                // Dismissal also happens after a mismatch, so a wrong pick closes the dialog
                // without saving.
                alert.dismiss()
            }
            else -> {
                val value = (parent.getItemAtPosition(position).toString()).split(":")
                (holderObject as TextView).text = value[0].trim()
                alert.dismiss()
            }
        }
    }
}
