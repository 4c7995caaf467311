/*
 * Routes LiveData emissions to one of many UI or data actions chosen by an integer kind, so one
 * Observer class serves attendance rows, working-day forms, subject notes, onboarding buttons,
 * student lists, school info, key requests, deletions and working-day saves. Each branch casts
 * value, target and arg to the types it expects, so whoever builds the observer must pair each
 * kind with matching objects or the cast throws ClassCastException. Several branches start further
 * work: they register more observers on other LiveData, launch coroutines through AppUtils.launch
 * on the background dispatcher, or open dialogs. Kinds 0 to 13 have their own branches, and every
 * other kind falls into the working-day save or update branch.
 */
package app.attendance

import android.app.Application
import android.text.InputFilter
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportCallback
import app.classroom.BackgroundTask
import app.classroom.ItemViewHolder
import app.classroom.UpdateItemCoroutine
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.db.Database
import app.db.SqlQuery
import app.filter.DecimalRangeFilter
import app.filter.HeadAdapter
import app.gesture.GestureDetectorHelper
import app.home.ClassInfoAdapter
import app.model.ClassInfo
import app.model.NoteRecord
import app.model.School
import app.model.Std
import app.model.StudentRecord
import app.model.Subject
import app.model.User
import app.model.Peldevan
import app.model.WorkingDay
import app.notes.NoteViewHolder
import app.notes.SubjectNoteAdapter
import app.notes.SwapNote
import app.talvivia.StudentListObserver
import app.reflect.IntHolder
import app.reflect.NoteHolder
import app.school2.InfoAdapter
import app.school2.InfoListObserver
import app.school2.UserInfoFragment
import app.student.AddStudentFragment
import app.student.StudentAdapter
import app.student.StudentAdapterItem
import app.student.StudentListFragment
import app.subjects.SubjectForm
import app.substitute.SubstituteLoader
import app.substitute.SubstituteViewModel
import app.util.AppUtils
import app.peldevan.PeldevanAdapter
import app.workingday.SaveWorkingDaysAction
import app.workingday.UpdateWorkingDaysAction
import app.workingday.WorkingDaysFragment
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.textfield.TextInputLayout
import com.dravivik.cce.R
import com.dravivik.cce._onboarding.OnboardingActivity
import java.io.File

// Observer whose behaviour is selected by [kind]; [target] and [arg] carry the captured objects.
class DispatchingObserver(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Observer<Any?> {

    /**
     * Runs once per emission and does nothing but the branch for kind, so a kind re-runs its whole
     * branch, including any observer registration or coroutine launch, each time the source
     * LiveData emits.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Fills one attendance row: target is the row's view holder and arg the adapter, used
            // only for its context when locating the photo folder.
            0 -> {
                val record = value as StudentRecord?
                if (record != null) {
                    // A null record leaves the row untouched, so it keeps whatever name and image
                    // it showed before.
                    val holder = target as PresentyViewHolder
                    val adapter = arg as AttendanceAdapter
                    holder.name.text = record.name
                    val folders = AppUtils.folders(adapter.context)
                    val fileSegment = "${record.id}.jpg"
                    // The photo is looked up by the record id inside the udise folder, so record
                    // 42 maps to 42.jpg in that folder.
                    val imageFile = File(folders.udiseFolder, fileSegment)
                    val imageView = holder.image

                    if (imageFile.exists()) {
                        val imageLoader = imageView.context.imageLoader
                        val request = ImageRequest.Builder(imageView.context)
                            .data(imageFile)
                            .target(imageView)
                            .scale(Scale.FIT)
                            .build()
                        imageLoader.enqueue(request)
                    } else {
                        // Any gender whose string form is not exactly "1" gets the girl drawable,
                        // and that includes a null gender, whose safe-call result is null and
                        // never equals "1".
                        val placeholder = if (record.gender?.toString() == "1") R.drawable.ic_boy else R.drawable.ic_girl
                        imageView.setImageResource(placeholder)
                    }
                }
            }
            // Annotates each working-day input with that month's stored total and limits what can
            // be typed to that total.
            1 -> {
                val note = value as WorkingDay?
                println("devuser-->$note")
                if (note != null) {
                    val labels = target as List<EditText>
                    val fragment = arg as AddUpdatePresentyFragment
                    // The months run from jun to may, so index 0 of labels must be the June field;
                    // labels may hold at most twelve fields, because values[index] fails past
                    // index 11.
                    val values = listOf(
                        note.jun, note.jul, note.aug, note.sep, note.oct,
                        note.nov, note.dec, note.jan, note.feb, note.mar,
                        note.apr, note.may
                    )

                    // The helper text is set on the TextInputLayout two parents above each
                    // EditText, which assumes every field sits at that depth in the layout.
                    labels.forEachIndexed { index, editText ->
                        val layout = editText.parent.parent as TextInputLayout
                        // For example a stored value of 22.0 gives the working-days title followed
                        // by ": 22.0", and a null value shows "-".
                        layout.helperText =
                            fragment.resources.getString(R.string.title_fragment_workingDays) +
                                ": " +
                                (values[index]?.toString() ?: "-")

                        // A missing month becomes a maximum of 0.0, which the DecimalRangeFilter
                        // then uses as the upper bound for that field.
                        val maxValue = values[index] ?: 0.0
                        editText.filters = arrayOf<InputFilter>(DecimalRangeFilter(maxValue))
                    }
                }
            }
            // Puts the subject's short name in the form and locks the field; the tag holds the
            // subject code taken from arg rather than from the emitted value, so the two subjects
            // may differ.
            2 -> {
                val record = value as Subject
                val form = target as SubjectForm
                form.subjectField.setText("${record.subjectShort}")
                form.subjectField.tag = (arg as Subject).subjectCode
                form.subjectField.isEnabled = false
            }
            // Shows a note's subject as its id and regular name, for example "3. Mathematics";
            // note.subjectId must be non-null or the !! throws.
            3 -> {
                val record = value as Subject?
                if (record != null) {
                    val holder = target as NoteViewHolder
                    val note = arg as NoteRecord
                    holder.subjectText.text = "${note.subjectId!!}. ${record.subjectRegular}"
                }
            }
            // Starts a second, table-tracked query for the substitutes of the swap's medium and
            // hands the result to a StudentListObserver with kind 4.
            4 -> {
                val source = value as SwapNote
                println("swapnote->$source")
                val adapter = target as SubjectNoteAdapter
                val note = arg as NoteRecord

                val repo = adapter.viewModel!!
                val medium = source.noteMedium
                val gender = source.gender
                // The substitute view model is obtained by passing a fresh Application object into
                // v0_2 and asking o for SubstituteViewModel.
                val syncViewModel = androidx.lifecycle.v0_2(Application()).o(SubstituteViewModel::class.java) as SubstituteViewModel
                // The note text goes into a NoteHolder so the nested observer receives it in a
                // holder instead of as a plain string.
                val holder = NoteHolder()
                holder.value = note.note!!

                // Watch the substitutes stored for this medium
                val dao = syncViewModel.repository.dao
                // The single ? placeholder is bound at position 1 to the medium converted to Long,
                // and the tracker re-runs the query whenever tSubstitute changes.
                val query = SqlQuery.create(1, "SELECT * FROM tSubstitute WHERE medium=?")
                query.bind(1, medium.toLong())
                val liveData = (dao.database as Database).tracker
                    .createLiveData(arrayOf("tSubstitute"), SubstituteLoader(dao, query, 1))

                // The adapter's context must also be a LifecycleOwner, because the nested observer
                // is bound to that lifecycle.
                val lifecycleOwner = adapter.context as LifecycleOwner
                liveData.observe(lifecycleOwner, StudentListObserver(gender, holder, note, repo, 4))
            }
            // Enables Finish only when target is a non-empty string and the emitted list has
            // entries; in every other case Finish is disabled and its text becomes "Can't Finish".
            5 -> {
                val items = value as List<*>?
                if ((target as String) != "" && items!!.isNotEmpty()) {
                    val activity = arg as OnboardingActivity
                    activity.prevButton.isEnabled = true
                    activity.nextButton.isEnabled = true
                    activity.prevButton.visibility = View.VISIBLE
                    activity.nextButton.text = "Finish"
                    activity.prevButton.text = "Back"
                } else {
                    val activity = arg as OnboardingActivity
                    activity.prevButton.isEnabled = true
                    activity.nextButton.isEnabled = false
                    activity.prevButton.visibility = View.VISIBLE
                    activity.nextButton.text = "Can't Finish"
                    activity.prevButton.text = "Back"
                }
            }
            // Each School emission adds another ReportCallback on the adapter's records LiveData,
            // carrying that emission's school, which may be null, and the Std from arg.
            6 -> {
                val record = value as School?
                val adapter = target as ClassInfoAdapter
                val records = adapter.viewModel.records
                val lifecycleOwner = adapter.context as LifecycleOwner
                val std = arg as Std
                records.observe(lifecycleOwner, ReportCallback(adapter, record, std, 4))
            }
            // Shows the count on the item and stores it in the IntHolder from arg; the text is set
            // before the !!, so a null count displays "null" and then throws.
            7 -> {
                val count = value as Int?
                val holder = target as ItemViewHolder
                holder.countSubText.text = "$count"
                val count1 = arg as IntHolder
                count1.value = count!!
            }
            // Rebuilds the student list whenever a non-null list arrives: a one-line header
            // adapter is placed before the student adapter, and a touch helper built from
            // StudentAdapterItem is attached to the RecyclerView.
            8 -> {
                if (value != null) {
                    val fragment = target as StudentListFragment
                    val recycler = arg as RecyclerView

                    // The emitted value is cast unchecked to ArrayList<StudentRecord?>, and the
                    // new adapter also replaces fragment.adapter so the fragment works on the same
                    // list.
                    val adapter = StudentAdapter(fragment.requireContext(), fragment, value as ArrayList<StudentRecord?>)
                    fragment.adapter = adapter
                    val headerAdapter = HeadAdapter(fragment.requireContext())
                    val classDivFormat = fragment.requireContext().getString(R.string.class_div_text)
                    val classInfo = String.format(
                        classDivFormat,
                        fragment.classInfo!!.std,
                        fragment.classInfo!!.div
                    )

                    val yearFormat = fragment.requireContext().getString(R.string.report_year_3)
                    // The header's single line is the formatted year, one space, then the class
                    // and division text; classInfo must be non-null, or each !! access throws.
                    val yearAndClass = String.format(
                        yearFormat,
                        AppUtils.formatYear(fragment.classInfo!!.year)
                    ) + " " + classInfo

                    headerAdapter.items = listOf(yearAndClass)
                    headerAdapter.f()

                    // The order of this list decides the order of sections, so the header stays
                    // above the students.
                    val mergedAdapter = listOf(headerAdapter, adapter)
                    recycler.adapter = androidx.recyclerview.widget.e_2(mergedAdapter)

                    val itemTouchHelper = androidx.recyclerview.widget.z_2(StudentAdapterItem(fragment, adapter))

                    // Attach the touch helper to the list, detaching it from any list it was on before
                    val attached = itemTouchHelper.r
                    // Nothing is detached or re-attached when the helper's r is already this
                    // RecyclerView.
                    if (attached != recycler) {
                        val touchListener = itemTouchHelper.A
                        if (attached != null) {
                            attached.b0(itemTouchHelper)
                            val previous = itemTouchHelper.r
                            previous.O.remove(touchListener)
                            if (previous.P == touchListener) {
                                previous.P = null
                            }
                            val attachListeners = itemTouchHelper.r.g0
                            attachListeners?.remove(itemTouchHelper)
                            val recoverAnimations = itemTouchHelper.p
                            // Runs once for each recover animation, cancelling its g and passing
                            // its e to y_2.a, and then the list is cleared.
                            for (i in recoverAnimations.size - 1 downTo 0) {
                                val animation = recoverAnimations[0] as androidx.recyclerview.widget.w_2
                                animation.g.cancel()
                                androidx.recyclerview.widget.y_2.a(animation.e)
                            }
                            recoverAnimations.clear()
                            itemTouchHelper.w = null
                            itemTouchHelper.x = -1
                            val velocityTracker = itemTouchHelper.t
                            if (velocityTracker != null) {
                                velocityTracker.recycle()
                                itemTouchHelper.t = null
                            }
                            val gestureListener = itemTouchHelper.z
                            if (gestureListener != null) {
                                gestureListener.a = false
                                itemTouchHelper.z = null
                            }
                            if (itemTouchHelper.y != null) {
                                itemTouchHelper.y = null
                            }
                        }
                        // From here the helper's r points at the new list; swipe velocities come
                        // from the two dimension resources and touch slop from the list context's
                        // ViewConfiguration.
                        itemTouchHelper.r = recycler
                        val resources = recycler.resources
                        itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
                        itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
                        itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.context).scaledTouchSlop
                        itemTouchHelper.r.i(itemTouchHelper)
                        itemTouchHelper.r.O.add(touchListener)
                        val current = itemTouchHelper.r
                        // g0 is created lazily, so it is made only when the list has none yet, and
                        // then the helper is added to it.
                        if (current.g0 == null) {
                            current.g0 = ArrayList()
                        }
                        current.g0.add(itemTouchHelper)
                        itemTouchHelper.z = androidx.recyclerview.widget.x_2(itemTouchHelper)
                        itemTouchHelper.y = GestureDetectorHelper(itemTouchHelper.r.context, itemTouchHelper.z)
                    }
                }
            }
            // Lists the previous classes as numbered labels and gives them, with the raw list, to
            // the class button's click listener of kind 11.
            9 -> {
                val items = value as List<*>?
                if (items != null) {
                    val fragment = target as AddStudentFragment
                    val classInfo = arg as ClassInfo
                    println("prev std list -> $items")

                    val labels = ArrayList<String>()
                    for (index in items.indices) {
                        val std = items[index] as Std
                        // The numbering starts at 1 and std and div are shown as whole numbers, so
                        // the first entry with std 5 and div 2 reads "1 : Class:5 Div:2".
                        labels.add("${index + 1} : Class:${std.std.toInt()} Div:${std.div.toInt()}")
                    }

                    fragment.classImageBtn.setOnClickListener(DispatchingClickListener(fragment, labels, items, 11))
                    fragment.studentCurrentClass.text = classInfo.std.toString()
                    fragment.studentCurrentDiv.text = classInfo.div.toString()
                }
            }
            // Stores new info text on the Std and saves it in the background; equal text skips
            // everything, so the same value emitted again causes no second save or toast.
            10 -> {
                val std = value as Std?
                if (std != null) {
                    val info = target as String
                    val fragment = arg as UserInfoFragment

                    if (std.info != info) {
                        std.info = info
                        val repo = fragment.viewModel!!
                        AppUtils.launch(
                            ScopeProvider.scopeOf(repo),
                            AppDispatchers.background,
                            0,
                            UpdateItemCoroutine(repo, std, null),
                            2
                        )

                        // The toast and the appended "Activated" run right after the launch,
                        // without waiting for the update coroutine to finish.
                        AppUtils.showToast("Activated", fragment.requireContext(), 1.toByte())
                        fragment.sinfoInfoTV.append("\nActivated")
                    }
                }
            }
            // Fills the school info screen: a subtitle with the udise and year, a title, and an
            // InfoAdapter keyed by udise, then observes the classes of the profile year with
            // InfoListObserver kind 1.
            11 -> {
                val record = value as School?
                val callback = target as UserInfoFragment

                val udise = String.format(
                    callback.resources.getString(R.string.sinfo_udise),
                    "${record?.udise}"
                )
                val year = String.format(
                    callback.getString(R.string.report_year_3),
                    AppUtils.formatYear(callback.profile.year)
                )
                val textView = callback.X().findViewById<TextView>(R.id.sinfo_subtitle)
                textView.text = udise + "\n" + year
                textView.tag = record?.udise
                callback.title = record?.udise
                val context = callback.requireContext()
                // A null record throws here, although the subtitle, tag and title above have
                // already been set from the null-safe udise text.
                callback.sinfoAdapter = InfoAdapter(context, record?.udise!!)
                val recycler = arg as RecyclerView
                recycler.layoutManager = LinearLayoutManager(callback.requireContext())
                recycler.adapter = callback.sinfoAdapter
                callback.viewModel!!.observeStdsByYear(callback.profile.year)
                    .observe(callback.o(), InfoListObserver(callback, 1))
            }
            // Asks the user to update the profile unless the phone number has exactly 10
            // characters; a valid number opens the request dialog for the Std given in arg.
            12 -> {
                val record = value as User?
                if (record!!.phone.isNullOrEmpty() || "${record.phone}".length != 10) {
                    AppUtils.showToast("Please update profile.", (target as InfoAdapter).context, 1.toByte())
                } else {
                    val adapterTarget = target as InfoAdapter
                    val context = adapterTarget.context
                    val adapterArg = arg as Std
                    AppUtils.requestDialog(
                        context,
                        androidx.emoji2.text.o_2(adapterTarget, adapterArg, "buy", 8),
                        androidx.activity.b_2(adapterTarget, 23),
                        "Request Key",
                        "Class: ${adapterArg.std} Div:${adapterArg.div} \nPlease check details before sending request.",
                        false,
                        "Profile",
                        "BUY",
                        "Trial request sent.",
                        false,
                        "Buy request Sent.",
                        false
                    ).show()
                }
            }
            // Offers deletion only when the use count is exactly 0 and peldevanCode is above 13;
            // code 14 with count 0 opens the confirm dialog, while code 13 or any non-zero count
            // shows the "In use" toast.
            13 -> {
                val count = value as Int?
                if (count != null && count == 0) {
                    val adapterArg = target as Peldevan
                    if (adapterArg.peldevanCode > 13) {
                        val adapterTarget = arg as PeldevanAdapter
                        // The BackgroundTask of kind 5 is handed to the dialog as its confirm
                        // action, with the adapter and the record to delete.
                        val quest = BackgroundTask(5, adapterTarget, adapterArg)
                        val context = adapterTarget.context
                        val message = context.getString(R.string.delete_confirm_record)
                        val title = adapterTarget.context.getString(R.string.confirm_delete)
                        val doneMessage = adapterTarget.context.getString(R.string.record_deleted)

                        AppUtils.confirmDialog(
                            context,
                            quest,
                            title,
                            message,
                            false,
                            null,
                            null,
                            false,
                            doneMessage,
                            1520
                        ).show()
                        // Returning here keeps the "In use" toast after the if from appearing on
                        // top of the confirm dialog.
                        return
                    }
                }
                AppUtils.showToast("In use, unable to delete!", (arg as PeldevanAdapter).context, 2.toByte())
            }
            else -> {
                // Every kind not matched above ends here; a positive count updates the stored
                // working days, and zero, or a negative count, saves them as a new entry.
                val count = value as Int
                if (count > 0) {
                    val fragment = target as WorkingDaysFragment
                    val viewModel = fragment.workingDaysViewModel
                    val workingDay = arg as WorkingDay

                    AppUtils.launch(
                        ScopeProvider.scopeOf(viewModel),
                        AppDispatchers.background,
                        0,
                        UpdateWorkingDaysAction(viewModel, workingDay, null),
                        2
                    )

                    // initialized limits the toast to the first save or update made through this
                    // fragment; later ones still run but stay silent.
                    if (!fragment.initialized) {
                        AppUtils.showToast("Values Updated!", fragment.requireContext(), 1.toByte())
                        fragment.initialized = true
                    }
                } else {
                    val fragment = target as WorkingDaysFragment
                    val viewModel = fragment.workingDaysViewModel
                    val workingDay = arg as WorkingDay

                    AppUtils.launch(
                        ScopeProvider.scopeOf(viewModel),
                        AppDispatchers.background,
                        0,
                        SaveWorkingDaysAction(viewModel, workingDay, null),
                        2
                    )

                    // Uses the same flag as the update branch, so whichever of the two runs first
                    // shows its toast and the other stays silent.
                    if (!fragment.initialized) {
                        AppUtils.showToast("Values Saved!", fragment.requireContext(), 1.toByte())
                        fragment.initialized = true
                    }
                }
            }
        }
    }
}
