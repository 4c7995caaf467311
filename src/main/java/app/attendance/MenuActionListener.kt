package app.attendance

import android.os.Bundle
import android.view.View
import app.model.Setting
import app.student.StudentListFragment
import com.dravivik.cce.R

/**
 * Click listener of the R8-merged row/snackbar actions; [kind] selects the body and [adapter],
 * [viewHolder] and [item] are the captured objects. Kind 0: the "Launch" action of the attendance
 * form's "add students first" snackbar opens the class's student list (argument "yssds").
 * Owners of the other kinds add their branch here.
 */
class MenuActionListener @JvmOverloads constructor(
    val adapter: Any?,
    val viewHolder: Any?,
    val item: Any?,
    val kind: Int = -1,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The "add students first" snackbar's "Launch" of the attendance (0), evaluation (3, J22)
            // and note (5, J23) forms.
            0, 3, 5 -> studentList(item as androidx.fragment.app.Fragment)
            6 -> {
                // Home class card (J07): the year's school, then the user (DispatchingObserver kind 6,
                // ReportCallback kind 4) ask for a 10-digit phone or open the Request Key dialog.
                val classes = viewHolder as app.home.ClassInfoAdapter
                classes.viewModel.observeSchool(classes.settings.year.toInt())
                    .observe(classes.context as androidx.lifecycle.LifecycleOwner, DispatchingObserver(6, classes, item))
            }
            7 -> {
                // Year screen (J03): a tap on the year field picks the academic year, as its focus does.
                val fragment = adapter as app.home.YearSettingFragment
                app.util.AppUtils.hideKeyboard(fragment.requireContext(), fragment.etYear)
                @Suppress("UNCHECKED_CAST")
                app.util.AppUtils.showYearPicker(fragment.requireContext(), viewHolder as String, item as List<Any?>, fragment.etYear)
            }
            8 -> {
                // Classes list (J11): a tap on a class card opens the students of that class.
                val setting = adapter as Setting
                val std = viewHolder as app.model.Std
                val classes = item as app.classroom.ClassListAdapter
                setting.std = std.std
                setting.div = std.div
                app.classroom.ClassListAdapter.addFragment(classes.fragment.id, StudentListFragment(),
                    classes.fragmentManager, setting, false, "student-fragment")
            }
            9 -> {
                // Class sheet (J11): a tap on a class-teacher field picks from the teachers of the year.
                val sheet = adapter as app.classroom.StdEditDialog
                val teacherInput = viewHolder as android.widget.EditText
                app.util.AppUtils.hideKeyboard(sheet.requireContext(), teacherInput)
                @Suppress("UNCHECKED_CAST")
                app.util.AppUtils.showItemPicker(sheet.requireContext(), "Teacher List", item as List<Any?>, teacherInput)
            }
            // A note of the drop-down bank (J21): ExportFragment kind 19 edits or deletes it.
            2 -> rowMenu(view, adapter as app.velrilin.ui.VelriLinAdapter, 19)
            4 -> noteMenu(view, adapter as app.notes.SubjectNoteAdapter, item as app.model.Notes)
            12 -> {
                // Subject sheet (J19): a tap on the note medium field picks it from the medium list.
                val sheet = adapter as app.subject.SubjectSheetFragment
                @Suppress("UNCHECKED_CAST")
                app.util.AppUtils.showItemPicker(sheet.requireContext(), viewHolder as String, item as List<Any?>, sheet.getNoteMedium())
            }
            13 -> {
                // Note-link dialog of the subject sheet: "Link" puts the page shown ("1_2") into the link field.
                (adapter as android.widget.EditText).setText((viewHolder as android.widget.TextView).text)
                (item as android.app.Dialog).dismiss()
            }
            14 -> rowMenu(view, adapter as app.substitute.SubstituteAdapter, 22)
            15 -> {
                // He/She sheet: the medium field picks its value from the medium list.
                val sheet = adapter as app.substitute.SubstituteBottomSheet
                @Suppress("UNCHECKED_CAST")
                app.util.AppUtils.showItemPicker(sheet.requireContext(), viewHolder as String, item as List<Any?>, sheet.mediumInput)
            }
            else -> when (adapter) {
                // Row option buttons of the caste and class-teacher lists (J09, J10).
                is app.cast.CastAdapter -> rowMenu(view, adapter, 18)
                is app.teacher.TeacherAdapter -> rowMenu(view, adapter, 23)
                // Subject master list (J12): ExportFragment's last kind handles its rows.
                is app.peldevan.PeldevanAdapter -> rowMenu(view, adapter, 24)
                else -> {}
            }
        }
    }

    /** Opens the class's student list (argument "yssds") in the activity that hosts the form [host]. */
    private fun studentList(host: androidx.fragment.app.Fragment) {
        val fragment = viewHolder as StudentListFragment
        val bundle = Bundle()
        bundle.putParcelable("yssds", adapter as Setting)
        fragment.arguments = bundle
        host.requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container_main, fragment, "student-fragment")
            .commit()
    }

    /**
     * The popup of a note chip (J23): update opens the note's form, delete asks first, and the
     * third item switches the note's he/she words to the student's gender, with the pairs of the
     * subject's medium (DispatchingObserver kind 4).
     */
    private fun noteMenu(view: View?, adapter: app.notes.SubjectNoteAdapter, note: app.model.Notes) {
        if (view == null) return
        val context = adapter.context
        val popup = androidx.appcompat.widget.PopupMenu(
            android.view.ContextThemeWrapper(view.context, R.style.AppTheme_PopupMenu), view)
        popup.inflate(R.menu.update_delete_menu)
        popup.menu.findItem(R.id.teacher_menu_duplicate).title = context.getString(R.string.menu_note_swap)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.teacher_menu_update ->
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(app.notes.NoteEditRunnable(adapter, note, 1), 300)
                R.id.teacher_menu_delete ->
                    app.util.AppUtils.confirmDialog(context, app.notes.NoteEditRunnable(adapter, note, 0),
                        context.getString(R.string.confirm_delete), context.getString(R.string.delete_confirm_record),
                        false, null, null, false, context.getString(R.string.record_deleted), 1520).show()
                R.id.teacher_menu_duplicate -> {
                    // read once: the swap saves the note, which would emit the query again
                    val swap = adapter.viewModel!!.repository.noteDao.observeSwapNote(note.id)
                    swap.observe(context as androidx.lifecycle.LifecycleOwner, object : androidx.lifecycle.Observer<app.notes.SwapNote?> {
                        override fun onChanged(value: app.notes.SwapNote?) {
                            swap.removeObserver(this)
                            if (value != null) DispatchingObserver(4, adapter, note).onChanged(value)
                        }
                    })
                }
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popup.show()
    }

    /**
     * Opens the update/delete popup of a list row on [view]; the menu clicks go to the list's
     * handler, ExportFragment of [handlerKind] with the adapter and the row's item.
     */
    private fun rowMenu(view: View?, owner: Any, handlerKind: Int) {
        if (view == null) return
        val popup = androidx.appcompat.widget.PopupMenu(
            android.view.ContextThemeWrapper(view.context, R.style.AppTheme_PopupMenu), view)
        popup.inflate(R.menu.update_delete_menu)
        popup.menu.removeItem(R.id.teacher_menu_duplicate)
        val handler = app.ui.menu.ExportFragment(handlerKind, owner, item!!)
        popup.setOnMenuItemClickListener { handler.onMenuItemClick(it) }
        popup.show()
    }
}
