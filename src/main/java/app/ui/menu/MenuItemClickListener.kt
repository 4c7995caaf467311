/*
 * Handles popup-menu choices on list rows and also serves as an attendance callback. The id given
 * at construction selects the row kind: 1 treats the adapter and record as gender ones, and any
 * other value treats them as note ones. The chosen menu item then opens a confirm-delete dialog,
 * an edit bottom sheet, a delayed edit runnable, or a load of note details through the view model.
 * Adapter and record are stored untyped, so each branch casts them to its own types, and a
 * mismatched id makes those casts throw ClassCastException. call() reuses the same two fields as
 * an attendance DAO and record.
 */
package app.ui.menu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.attendance.AttendanceDao
import app.attendance.AttendanceFragment
import app.gender.DeleteRunnable
import app.gender.GenderAdapter
import app.gender.GenderBottomSheet
import app.model.Attendance
import app.model.Gender
import app.model.NoteEntity
import app.notes.NoteAdapter
import app.notes.NoteEditRunnable
import app.ui.Listener
import app.util.showConfirmDialog
import app.util.showToast
import com.dravivik.cce.R

class MenuItemClickListener(
    private val callerId: Int,
    adapter: RecyclerView.Adapter<*>,
    record: Parcelable,
    private val id: Int
): Listener, PopupMenu.OnMenuItemClickListener{

    private val argument1: Any = adapter
    private val argument2: Any = record

    override fun onMenuItemClick(item: MenuItem): Boolean
    {
        when(id) {
            1 -> {
                val clickAdapter = argument1 as GenderAdapter
                val clickRecord = argument2 as Gender
                val itemId = item.itemId
                val context = clickAdapter.context
                if (itemId == R.id.teacher_menu_delete) {
                    // Deletion is offered only when callerId exceeds 1; callerId 0 or 1 just shows
                    // the "Can't delete" toast.
                    if(callerId > 1)
                    {
                        // DeleteRunnable runs only if the user confirms, and the record_deleted
                        // string is shown as the success message.
                        val confirmProcess = DeleteRunnable(clickAdapter, clickRecord)
                        val title = context.getString(R.string.delete_confirm_record)
                        val confirm = context.getString(R.string.confirm_delete)
                        val cancel = context.getString(R.string.record_deleted)
                        showConfirmDialog(context, confirmProcess, confirm, title,
                            successMessage = cancel).show()
                    } else showToast("Can't delete", context, 2)

                } else if (itemId == R.id.teacher_menu_update) {
                    val optionTagBottomSheet = GenderBottomSheet()
                    // The adapter's context must be a FragmentActivity, otherwise this cast
                    // throws.
                    val frag = context as FragmentActivity
                    val fm = frag.supportFragmentManager

                    val args = Bundle()
                    // The bottom sheet reads the record back under the key gender_object.
                    args.putParcelable("gender_object", clickRecord)
                    optionTagBottomSheet.arguments = args
                    optionTagBottomSheet.show(fm, "")
                } else return false

                // True marks the click as handled; unrecognised items return false above so the
                // menu can pass them on.
                return true
            }

            else -> {
                val clickAdapter = argument1 as NoteAdapter
                val clickRecord = argument2 as NoteEntity
                val itemId = item.itemId
                val context = clickAdapter.context

                // Here callerId is compared with the menu item id itself. Because it is tested
                // before the delete and update ids, it takes precedence if they coincide.
                if (itemId == callerId) {
                    val viewModel = clickAdapter.viewModel!!
                    // An observer is added on every click. It removes itself after its first
                    // emission.
                    val liveNote = viewModel.getLiveNote(clickRecord.id)
                    // The adapter's context must also be a LifecycleOwner for the observer to be
                    // attached.
                    val owner = context as LifecycleOwner
                    liveNote.observe(owner, Observer { record ->
                        liveNote.removeObservers(owner)
                        if (record == null) return@Observer
                        // Each column value is cast to its expected type, so a missing or
                        // differently typed value throws inside the observer.
                        val studentId = record?.get(viewModel.COL_RECORD_NOTE_STUDENT_ID) as String
                        val medium = record[viewModel.COL_NOTE_MEDIUM] as String
                        val sub = record[viewModel.COL_NOTE_SUB] as String
                        val gender = record[viewModel.COL_NOTE_GENDER] as Int
                        viewModel.setCurrentNoteInfo(studentId, medium, gender, sub)
                    })

                } else if (itemId == R.id.teacher_menu_delete) {
                    // The runnable gets mode 0 in this delete branch and mode 1 in the update
                    // branch below; here it runs only after confirmation.
                    val confirmProcess = NoteEditRunnable(clickAdapter, clickRecord, 0)
                    val title = context.getString(R.string.delete_confirm_record)
                    val confirm = context.getString(R.string.confirm_delete)
                    val cancel = context.getString(R.string.record_deleted)
                    showConfirmDialog(context, confirmProcess, confirm, title,
                        successMessage = cancel).show()
                } else if (itemId == R.id.teacher_menu_update) {
                    val confirmProcess = NoteEditRunnable(clickAdapter, clickRecord, 1)

                    // run on the UI thread after a short delay
                    Handler(Looper.getMainLooper()).postDelayed(confirmProcess, 300)

                } else return false
                return true
            }
        }
    }

    /**
     * Treats argument1 as an AttendanceDao whose caller is an AttendanceFragment, and updates one
     * student's day with callerId + 1. For example, callerId 4 passes 5. It always returns null.
     */
    override fun call(): Any? //attendance caller
    {
        val attendancePopupMenu = argument1 as AttendanceDao
        val record = argument2 as Attendance
        (attendancePopupMenu.caller as AttendanceFragment).updateDayForOneStudent(record,
            callerId + 1, false)
        return null
    }
}
