/*
 * Handles the popup menu shown for one class row, acting on its Std together with the shared
 * Setting, the ClassListAdapter that owns the row and an IntHolder count. Update opens a
 * StdEditDialog that carries the Std. Delete asks for confirmation before running a
 * BackgroundTask, unless the row is the class the Setting currently points to. The add-student and
 * subject entries first copy the row's std and div into the Setting, then open a
 * StudentListFragment or SubjectListFragment through ClassListAdapter.addFragment.
 */
package app.students

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.classroom.ClassListAdapter
import app.classroom.BackgroundTask
import app.classroom.StdEditDialog
import app.model.Setting
import app.model.Std
import app.reflect.IntHolder
import app.student.StudentListFragment
import app.subject.SubjectListFragment
import app.util.AppUtils
import app.peldevan.PeldevanDao
import com.dravivik.cce.R

class StudentMenuHandler(
    current: Std,
    target: Setting,
    owner: ClassListAdapter,
    subSize: IntHolder
) : PopupMenu.OnMenuItemClickListener {

    // Held untyped; each callback casts them to the types it works on
    @JvmField val current: Any = current
    @JvmField val target: Any = target
    @JvmField val owner: Any = owner
    @JvmField val subSize: Any = subSize

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val std = current as Std
        val setting = target as Setting
        val holder = owner as ClassListAdapter
        val subSize = subSize as IntHolder

        // A null item throws here; ids outside the four cases return false, which leaves the click
        // unhandled.
        when(item!!.itemId){

            R.id.std_menu_update ->{
                // The adapter's context must be a FragmentActivity, otherwise this cast throws.
                val activity = holder.context as FragmentActivity
                val fragManager = activity.supportFragmentManager
                val classEditDialog = StdEditDialog()
                val args = Bundle()
                args.putParcelable("std_object", std)
                classEditDialog.arguments = args
                classEditDialog.show(fragManager, "")
            }

            R.id.std_menu_delete->{
                val classRepos = BackgroundTask(0, holder, std)
                val context = holder.context
                // Deletion is blocked only when both std and div equal the Setting's: with the
                // Setting at std 5, div A, row 5/A only shows a toast, while row 5/B gets the
                // confirm dialog.
                if(std.std!=setting.std || std.div!=setting.div) {
                    val tMessage = context.getString(R.string.delete_confirm_record)
                    val tAll = context.getString(R.string.confirm_delete)
                    val tAlert = context.getString(R.string.record_deleted)
                    AppUtils.showConfirmDialog(
                        context, classRepos, tAll,
                        tMessage, false, null,
                        null, false, tAlert
                    ).show()
                }
                else{
                    AppUtils.showToast("You can't delete this class.", context, 2)
                }
            }

            R.id.std_menu_add_student ->{
                val fragment = StudentListFragment()
                // The Setting is changed in place before it is passed on, so every holder of this
                // object sees the row's class afterwards.
                setting.std = std.std
                setting.div = std.div
                ClassListAdapter.addFragment(holder.fragment.id,
                    fragment,
                    holder.fragmentManager, setting, false, "student-fragment")
                }

            R.id.std_menu_subject -> {
                val fragment = SubjectListFragment()
                setting.std = std.std
                setting.div = std.div
                // The two calls differ only in the fifth argument, which is true when the count is
                // 0 and false otherwise.
                if (subSize.value == 0) {
                    ClassListAdapter.addFragment(
                        holder.fragment.id,
                        fragment,
                        holder.fragmentManager, setting, true, "subject-fragment"
                    )
                } else {
                    ClassListAdapter.addFragment(
                        holder.fragment.id,
                        fragment,
                        holder.fragmentManager, setting, false, "subject-fragment"
                    )
                }
            }

            else -> return false
        }
            return true
    }
}
