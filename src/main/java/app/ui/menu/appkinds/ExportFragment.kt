/*
 * Handles popup menu choices on list rows. Kind picks the row type: 18 cast, 19 VelriLin, 20
 * student, 21 subject, 22 substitute, 23 teacher, and any other kind peldevan. Each branch casts
 * first to the row's adapter and second to its record, then matches the item id. A delete opens a
 * confirmation dialog whose runner does the work, or is handled by an observer or a toast. An edit
 * opens a dialog, bottom sheet, activity or fragment and passes the record or a setting in its
 * arguments or extras.
 */
package app.ui.menu

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.attendance.DispatchingObserver
import app.cast.CastAdapter
import app.cast.CastEditDialog
import app.classroom.BackgroundTask
import app.dispatch.TaskRunner
import app.evaluation.EvaluationFragment
import app.filter.BaseActivity
import app.model.Cast
import app.model.ClassTeacher
import app.model.Peldevan
import app.model.Setting
import app.model.Student
import app.model.Subject
import app.model.Substitute
import app.model.VelriLin
import app.notes.NotesFragment
import app.peldevan.PeldevanAdapter
import app.peldevan.PeldevanBottomSheet
import app.student.StudentActionTask
import app.student.StudentAdapter
import app.subject.SubjectAdapter
import app.subject.SubjectSheetFragment
import app.subject.SubjectViewModel
import app.substitute.SubstituteAdapter
import app.substitute.SubstituteBottomSheet
import app.teacher.TeacherAdapter
import app.teacher.TeacherBottomSheet
import app.util.AppUtils
import app.velrilin.ui.VelriLinAdapter
import com.dravivik.cce.R
import com.dravivik.cce._attendance.AddUpdateAttendanceActivity
import com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity

/**
 * The row-popup kinds (18-24) of the R8-merged ExportFragment (app/ui/menu/ExportFragment.kt, out
 * of the build: its other kinds are Firebase In-App Messaging, gRPC and protobuf internals).
 */
class ExportFragment(
    val kind: Int,
    val first: Any,
    val second: Any,
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Returns true when the item was handled and false for ids this menu does not own, leaving
     * those to other handlers. first and second must match the adapter and model types for the
     * kind, or the casts fail.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any kind outside 18 to 23 reaches the last branch, so a kind with other types fails at
        // the PeldevanAdapter cast there.
        when (kind) {
            18 -> {
                val adapter = first as CastAdapter
                val cast = second as Cast
                // The adapter's context is asserted non-null, so a null context throws before the
                // item id is checked.
                val context = adapter.context!!
                when (item.itemId) {
                    // Deletion runs only through the confirmation dialog's runner. The same
                    // strings and trailing arguments are used for every delete in this method.
                    R.id.teacher_menu_delete -> {
                        // TaskRunner kind 20 receives the adapter and the cast record, and the
                        // dialog keeps it until the user confirms.
                        val runner = TaskRunner(20, adapter, cast)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        // Arguments go in this order: context, runner, confirm_delete,
                        // delete_confirm_record, the fixed flags and nulls, then record_deleted
                        // and 1520.
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        cast.id
                        cast.castCode
                        cast.castLabel
                        // The context must be a FragmentActivity; an adapter built with any other
                        // context makes this cast throw ClassCastException.
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val dialog = CastEditDialog()
                        val bundle = Bundle()
                        // The dialog receives the whole record under "cast_object", not only its
                        // fields.
                        bundle.putParcelable("cast_object", cast)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            19 -> {
                val adapter = first as VelriLinAdapter
                val note = second as VelriLin
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        // This is the same runner class as the cast delete, with kind 21 and the
                        // VelriLin record.
                        val runner = TaskRunner(21, adapter, note)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        val setting = AppUtils.currentSetting(context)
                        // The new Setting takes the current year and the record's sem, std and
                        // subjectId, with 1 in the fourth position, so the edit screen follows the
                        // record rather than the current filter.
                        val noteSetting = Setting(setting.year, note.sem, note.std, 1, note.subjectId)
                        val intent = Intent(context, AddUpdateVelriLinActivity::class.java)
                        intent.putExtra("yssds", noteSetting)
                        intent.putExtra("velrilin-update", note)
                        (context as BaseActivity).startActivityForResult(intent, 2)
                    }
                    else -> return false
                }
                return true
            }
            20 -> {
                val adapter = first as StudentAdapter
                val student = second as Student
                val fragmentManager = adapter.fragmentManager
                val context = adapter.context
                when (item.itemId) {
                    // The evaluation and descriptive items open screens for the current setting;
                    // the tapped student is not passed to them.
                    R.id.student_menu_evaluation_i -> {
                        val setting = AppUtils.currentSetting(context)
                        val fragment = EvaluationFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", setting)
                        fragment.arguments = bundle
                        val transaction = fragmentManager.beginTransaction()
                        transaction.replace(R.id.container_main, fragment, "evaluation-fragment")
                        // The transaction is not added to the back stack, so Back cannot return to
                        // the student list by popping it.
                        transaction.commit()
                    }
                    R.id.student_menu_descriptive_i -> {
                        val setting = AppUtils.currentSetting(context)
                        val fragment = NotesFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", setting)
                        fragment.arguments = bundle
                        val transaction = fragmentManager.beginTransaction()
                        transaction.replace(R.id.container_main, fragment, "note-fragment")
                        transaction.commit()
                    }
                    R.id.student_menu_presenty -> {
                        val setting = AppUtils.currentSetting(context)
                        // std and div are replaced with the student's, so attendance opens for
                        // that student's class even if the current filter shows another one.
                        setting.std = student.std
                        setting.div = student.div
                        val intent = Intent(context, AddUpdateAttendanceActivity::class.java)
                        intent.putExtra("year-sem-std-div-sub", setting)
                        intent.putExtra("student-id", student.id)
                        // The screen is started through the host's attendance launcher, with the
                        // student id sent as its own extra beside the setting.
                        adapter.host.attendanceLauncher.launch(intent)
                    }
                    R.id.student_menu_edit -> {
                        // Edit uses the (student, adapter) constructor and delete uses the
                        // (adapter, student) one; which overload is chosen decides the task that
                        // gets built.
                        val task = StudentActionTask(student, adapter)
                        // Edit is posted to the main looper with a 300 ms delay instead of running
                        // inline in the click handler.
                        Handler(Looper.getMainLooper()).postDelayed(task, 300L)
                    }
                    R.id.student_menu_delete -> {
                        val task = StudentActionTask(adapter, student)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        // Here the task is itself the runner the dialog calls once the user
                        // confirms.
                        AppUtils.confirmDialog(context, task, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    else -> return false
                }
                return true
            }
            21 -> {
                val adapter = first as SubjectAdapter
                val subject = second as Subject
                when (item.itemId) {
                    // These three items are consumed with no action, so no other handler receives
                    // them.
                    R.id.subject_menu_talvivia, R.id.subject_menu_evaluation, R.id.subject_menu_descriptive -> return true
                    R.id.subject_menu_edit -> {
                        val context = adapter.context
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val setting = AppUtils.currentSetting(context)
                        // As for attendance, std and div are taken from the subject, so the sheet
                        // works on that subject's class.
                        setting.std = subject.std
                        setting.div = subject.div
                        val sheet = SubjectSheetFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("subject_object", subject)
                        // The sheet gets both the subject record and the adjusted setting, under
                        // separate keys.
                        bundle.putParcelable("yssds", setting)
                        sheet.arguments = bundle
                        sheet.show(supportFragmentManager, "")
                    }
                    R.id.subject_menu_delete -> {
                        val context = adapter.context
                        // Subject deletion only shows a toast. No record is removed here.
                        AppUtils.showToast("Delete not allowed!", context, 2)
                    }
                    else -> return false
                }
                return true
            }
            22 -> {
                val adapter = first as SubstituteAdapter
                val substitute = second as Substitute
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        // BackgroundTask kind 2 carries the substitute; the teacher branch uses
                        // kind 3 of the same class.
                        val runner = BackgroundTask(2, adapter, substitute)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        substitute.id
                        // The cast to FragmentActivity throws if the adapter's context is a
                        // different kind of context.
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = SubstituteBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("substitute_object", substitute)
                        sheet.arguments = bundle
                        sheet.show(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            23 -> {
                val adapter = first as TeacherAdapter
                val teacher = second as ClassTeacher
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        // Kind 3 of the same task class as the substitute delete, here carrying
                        // the teacher record.
                        val runner = BackgroundTask(3, adapter, teacher)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        // The teacher sheet is opened on the activity's fragment manager, not on
                        // the adapter's fragment.
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = TeacherBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("teacher_object", teacher)
                        sheet.arguments = bundle
                        sheet.show(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            else -> {
                // Reached for kind 24 and for any kind not matched above.
                val adapter = first as PeldevanAdapter
                val peldevan = second as Peldevan
                when (item.itemId) {
                    R.id.teacher_menu_update -> {
                        // The context is read only for update, because delete goes through the
                        // adapter's fragment.
                        val context = adapter.context
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = PeldevanBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("peldevan_object", peldevan)
                        sheet.arguments = bundle
                        sheet.show(supportFragmentManager, "")
                    }
                    R.id.teacher_menu_delete -> {
                        // Delete does its work in the observer when the view model's state emits,
                        // with the fragment as lifecycle owner, not directly in this handler.
                        val fragment = adapter.fragment
                        // Scoped to the adapter's fragment, so this returns the view model that
                        // fragment already holds, or creates one for it.
                        val viewModel = ViewModelProvider(fragment).get(SubjectViewModel::class.java) as SubjectViewModel
                        val observer = DispatchingObserver(13, peldevan, adapter)
                        // The observer is tied to the fragment's lifecycle, not to this popup;
                        // LiveData gives it the current state value once the fragment is at least
                        // started.
                        viewModel.state.observe(fragment, observer)
                    }
                    else -> return false
                }
                return true
            }
        }
    }
}
