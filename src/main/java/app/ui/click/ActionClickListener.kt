/*
 * Handles clicks by branching on an integer action code and casting target to the type that branch
 * needs, so a mismatched target throws ClassCastException. Codes 0 to 2 act on a TextInputLayout's
 * end icon. Other codes open screens, show a dialog, flip a ViewFlipper or check a pasted link.
 * Nothing is kept between clicks beyond the two constructor values.
 */
package app.ui.click

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ViewFlipper
import app.velrilin.ui.VelriLinAdapter
import app.evaluation.EvaluationFragment
import app.filter.ChangeHeadAdapter
import app.school.SchoolActionTask
import app.school.SchoolFragment
import app.school2.UserInfoFragment
import app.student.StudentListFragment
import app.attendance.DispatchingObserver
import com.dravivik.cce.R
import com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity
import com.dravivik.cce._student.AddStudentActivity
import app.util.AppUtils
import com.google.android.material.textfield.TextInputLayout

class ActionClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any code not listed below falls into the last branch, which toggles the
        // EvaluationFragment's showPP flag, sets the student adapter's sectionIndex to 2 or 1 and
        // redraws the list.
        when (action) {
            // The text is cleared only when the layout has an edit text; the icon state is
            // refreshed after the clear.
            0 -> { val a = target as TextInputLayout; a.editText?.let { e -> e.text?.clear(); a.refreshEndIconDrawableState() } }
            1 -> (target as TextInputLayout).refreshEndIconDrawableState()
            // Toggles between masked and plain text. The cursor end is read first and put back
            // afterwards; it is not put back when selectionEnd is negative.
            2 -> { val a = target as TextInputLayout; a.editText?.let { t -> val e = t.selectionEnd; if (t.transformationMethod is PasswordTransformationMethod) t.transformationMethod = null else t.transformationMethod = PasswordTransformationMethod.getInstance(); if (e >= 0) t.setSelection(e); a.refreshEndIconDrawableState() } }
            // The fragment receives the result under request code 2, and the extras carry the
            // year-semester value and the adapter's subject.
            3 -> { val a = target as VelriLinAdapter; val c = a.context; val i = Intent(c, AddUpdateVelriLinActivity::class.java); i.putExtra("yssds", AppUtils.getYearSem(c)); i.putExtra("note-subject", a.subject); a.velriLinFragment.startActivityForResult(i, 2, null) }
            4 -> { val f = target as EvaluationFragment; f.showImportExportChoice() }
            // Builds two SchoolActionTask instances, with codes 1 and 2, for the dialog's two
            // choices and shows the dialog at once.
            5 -> { val f = target as SchoolFragment; val c = f.requireContext(); val pickTask = SchoolActionTask(f, 1); val removeTask = SchoolActionTask(f, 2); val title = f.requireActivity().getString(R.string.manage_image); val message = f.requireActivity().getString(R.string.manage_image_message); val pickLabel = f.requireActivity().getString(R.string.manage_image_remove); val removeLabel = f.requireActivity().getString(R.string.manage_image_pick); val cancel = c.getString(R.string.cancelled); val action = c.getString(R.string.confirmed); AppUtils.showImageDialog(c, pickTask, removeTask, title, message, true, pickLabel, removeLabel, cancel, false, action, false).show() }
            6 -> { val f = target as ViewFlipper; f.showNext() }
            // The static first-launch flag is set before the launch. std and div are packed into a
            // two-byte array; classInfo must not be null, because the double-bang throws.
            7 -> { val f = target as StudentListFragment; StudentListFragment.sFirstLaunch = true; val classInfo = byteArrayOf(f.classInfo!!.std, f.classInfo!!.div); val i = Intent(f.activity, AddStudentActivity::class.java); i.putExtra("std-div", classInfo); f.editStudentLauncher.launch(i) }
            8 -> {
                val a = target as UserInfoFragment
                a.run {
                    // Reads a student link from the clipboard and checks its id against the computed one
                    val cm = (requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    // Only the first clip item is examined, and a clip with no items leaves the
                    // summary text unchanged.
                    if (cm.hasPrimaryClip()) cm.primaryClip?.let {
                        if (it.itemCount > 0) {
                            val txt = it.getItemAt(0)?.text
                            // Only text that contains the expected host marker is parsed.
                            if (txt != null && txt.contains("schoolapp.example")) {
                                // Every "https" in the text becomes "http", and this rewritten
                                // string is what later reaches the observer.
                                val tmpUri = txt.toString().replace("https", "http")
                                val uri = Uri.parse(tmpUri)
                                val pUds = uri.getQueryParameter("uds")
                                val pStd = uri.getQueryParameter("vrg")
                                val pDiv = uri.getQueryParameter("tkd")
                                val pUid = uri.getQueryParameter("id")
                                val pYear = uri.getQueryParameter("vrs")
                                val pCode1 = uri.getQueryParameter("sur")
                                val pCode2 = uri.getQueryParameter("ant")
                                // The summary is shown even if the checks below fail, and a
                                // missing parameter appears as "null".
                                val text = "Udise:${pUds} Year:${pYear} Std:${pStd} Div:${pDiv} Id:$pUid"
                                afterPasteText.text = text
                                // The link's first parameter must match the fragment's title after
                                // both are trimmed.
                                if (title != null) {
                                    val nogPPP = pUds.toString().trim()
                                    val nogF = title.toString().trim()
                                    if (nogPPP == nogF) {
                                        // toString turns a missing year into the string "null",
                                        // which is why the string is compared before toInt.
                                        val year = pYear.toString()
                                        if (year != "null" && year.toInt() == profile.year.toInt()) {
                                            // Both codes are uppercased before buildCode. They are
                                            // combined with the other parameters into a key that
                                            // must equal the link's id parameter.
                                            val code1 = pCode1!!.uppercase()
                                            val std = pStd!!.toInt()
                                            val calc1 = AppUtils.buildCode(std, pDiv!!.toInt(), code1, true)
                                            val code2 = pCode2!!.uppercase()
                                            val calc2 = AppUtils.buildCode(pStd.toInt(), pDiv.toInt(), code2, false)
                                            val calcUid = AppUtils.buildKey(pUds!!, pYear!!.toInt(), pStd.toInt(), pDiv.toInt(), calc1, calc2)
                                            profile.year
                                            pStd.toInt()
                                            pDiv.toInt()
                                            if (calcUid == pUid) {
                                                // The key concatenates the numbers without
                                                // separators, so year 7, std 10 and div 3 give
                                                // "7103".
                                                val yCode = "" + pYear.toInt() + pStd.toInt() + pDiv.toInt()
                                                val sCodeOb = viewModel!!.observeStd(yCode)
                                                // Observing with viewLifecycleOwner stops delivery
                                                // once the fragment's view is destroyed.
                                                sCodeOb.observe(viewLifecycleOwner, DispatchingObserver(10, tmpUri, this))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The summary view becomes visible whenever this branch runs, including when
                    // the clipboard holds nothing usable.
                    afterPasteText.visibility = View.VISIBLE
                }
            }
            else -> { val a = target as ChangeHeadAdapter; val l = a.listener as EvaluationFragment; l.showPP = !l.showPP; val ppT = if (l.showPP) 2 else 1; l.adapterStudent.sectionIndex = ppT; l.adapterStudent.notifyDataSetChanged() }
        }
    }
}
