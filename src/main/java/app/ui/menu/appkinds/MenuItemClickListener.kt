/*
 * Handles the popup menu of a gender list row: the constructor keeps the adapter and the row's
 * record, and onMenuItemClick acts on them only when id is 1. Delete asks for confirmation and
 * then runs a DeleteRunnable, but only when callerId is above 1. Update opens a GenderBottomSheet
 * for the row. The return value tells the popup whether the click was handled.
 */
package app.ui.menu

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gender.DeleteRunnable
import app.gender.GenderAdapter
import app.gender.GenderBottomSheet
import app.model.Gender
import app.util.showConfirmDialog
import app.util.showToast
import com.dravivik.cce.R

/**
 * The live kind (1, gender list rows) of the R8-merged MenuItemClickListener
 * (app/ui/menu/MenuItemClickListener.kt, out of the build: its other kind and call() served a
 * note list and an attendance caller that exist nowhere in the sources).
 */
class MenuItemClickListener(
    private val callerId: Int,
    adapter: RecyclerView.Adapter<*>,
    record: Parcelable,
    private val id: Int
): PopupMenu.OnMenuItemClickListener{

    /**
     * Held untyped and cast by id, so for id 1 these must be a GenderAdapter and a Gender, or the
     * cast throws ClassCastException.
     */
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
                    // A callerId of 0 or 1 gets an error toast (type 2) instead of the dialog.
                    if(callerId > 1)
                    {
                        val confirmProcess = DeleteRunnable(clickAdapter, clickRecord)
                        val title = context.getString(R.string.delete_confirm_record)
                        val confirm = context.getString(R.string.confirm_delete)
                        val cancel = context.getString(R.string.record_deleted)
                        showConfirmDialog(context, confirmProcess, confirm, title,
                            successMessage = cancel).show()
                    } else showToast("Can't delete", context, 2)

                } else if (itemId == R.id.teacher_menu_update) {
                    val optionTagBottomSheet = GenderBottomSheet()
                    // The adapter's context must be a FragmentActivity, or this cast throws.
                    val frag = context as FragmentActivity
                    val fm = frag.supportFragmentManager

                    val args = Bundle()
                    // The sheet reads the row to edit from "gender_object".
                    args.putParcelable("gender_object", clickRecord)
                    optionTagBottomSheet.arguments = args
                    optionTagBottomSheet.show(fm, "")
                } else return false

                // True marks the click as handled; other items return false above.
                return true
            }

            else -> return false
        }
    }
}
