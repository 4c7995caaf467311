/*
 * Implements a single LiveData observer whose onChanged switches on the constructor's kind code.
 * Each kind reads the emitted value, target and arg as its own fixed types, so passing the wrong
 * type for a kind fails at the cast. Most kinds push the emitted value into views of a holder,
 * fragment or activity. Kinds 4, 6 and 11 build or fetch further LiveData and register another
 * observer on it, while kind 10 and the fallback branch start database writes on a view model's IO
 * scope. The two mutable fields belong to each instance: answered is never reset, so kind 13 and
 * the fallback act only once per instance, and touchHelper lets kind 8 replace its swipe helper
 * across emissions.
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
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.filter.DecimalRangeFilter
import app.filter.HeadAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import app.home.ClassInfoAdapter
import app.model.Setting
import app.model.Notes
import app.model.School
import app.model.Std
import app.model.Student
import app.model.Subject
import app.model.User
import app.model.Peldevan
import app.model.WorkingDay
import app.notes.VelriLinViewHolder
import app.notes.SubjectNoteAdapter
import app.notes.SwapNote
import app.talvivia.StudentListObserver
import app.reflect.IntHolder
import kotlin.jvm.internal.Ref
import app.school2.InfoAdapter
import app.school2.UserInfoObserver
import app.school2.UserInfoFragment
import app.student.AddStudentFragment
import app.student.StudentAdapter
import app.student.StudentAdapterItem
import app.student.StudentListFragment
import app.velrilin.ui.VelriLinFragment
import app.substitute.SubstituteLoader
import app.substitute.SubstituteViewModel
import app.util.AppUtils
import app.peldevan.PeldevanAdapter
import app.workingday.SaveWorkingDaysAction
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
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
// Live kinds of app/attendance/DispatchingObserver.kt (left out of the build: kind 8 held ItemTouchHelper's
// private attachToRecyclerView body), copied with the tokens mended.
class DispatchingObserver(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Observer<Any?> {
    /** Kinds 13 and the working-days save act on their first value only. */
    private var answered = false

    /** Kind 8's touch helper from the previous emission, detached before a new one is attached. */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Handles one emission. Kinds 0, 1, 3, 8, 9, 10 and 13 check the value for null, and kind 5
     * checks it only after a non-empty string; kinds 2, 4 and the fallback cast it to non-null
     * types, so a null emission throws there.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Binds a student row: it sets the name, then shows a photo looked up by student
                // id, falling back to a gender placeholder. A null record leaves the holder
                // unchanged.
                val record = value as Student?
                if (record != null) {
                    val holder = target as PresentyViewHolder
                    val adapter = arg as AttendanceAdapter
                    holder.nameView.text = record.name
                    // Photos are stored in the udise folder from AppUtils.folders, one file per
                    // student named by id; for example, id 42 maps to 42.jpg in that folder.
                    val folders = AppUtils.folders(adapter.context)
                    val fileSegment = "${record.id}.jpg"
                    val imageFile = File(folders.udiseFolder, fileSegment)
                    val imageView = holder.profileImage

                    // Coil loads the file asynchronously into the image view, fitted to it, with
                    // the view as the request's target.
                    if (imageFile.exists()) {
                        val imageLoader = imageView.context.imageLoader
                        val request = ImageRequest.Builder(imageView.context)
                            .data(imageFile)
                            .target(imageView)
                            .scale(Scale.FIT)
                            .build()
                        imageLoader.enqueue(request)
                    } else {
                        // Gender is compared as text, so a value whose string form is "1" selects
                        // the boy icon and anything else, including null, selects the girl icon.
                        val placeholder = if (record.gender?.toString() == "1") R.drawable.ic_boy else R.drawable.ic_girl
                        imageView.setImageResource(placeholder)
                    }
                }
            }
            1 -> {
                // Labels each monthly entry field with that month's working-day count and caps
                // typed input at that count.
                val note = value as WorkingDay?
                println("devuser-->$note")
                if (note != null) {
                    val labels = target as List<EditText>
                    val fragment = arg as AddUpdatePresentyFragment
                    // Months run from June to May, so the labels must be in the same order: index
                    // 0 is June and index 7 is January.
                    val values = listOf(
                        note.jun, note.jul, note.aug, note.sep, note.oct,
                        note.nov, note.dec, note.jan, note.feb, note.mar,
                        note.apr, note.may
                    )

                    // Iterates over the labels, so more than twelve fields would index past
                    // values; fewer fields leave the later months unused.
                    labels.forEachIndexed { index, editText ->
                        val layout = editText.parent.parent as TextInputLayout
                        // The helper text is set on the TextInputLayout two parents above the
                        // EditText; a null month is shown as the title followed by ": -".
                        layout.helperText =
                            fragment.resources.getString(R.string.title_fragment_workingDays) +
                                ": " +
                                (values[index]?.toString() ?: "-")

                        // A null month caps input at 0.0, and assigning a new array replaces any
                        // filters set on the field earlier.
                        val maxValue = values[index] ?: 0.0
                        editText.filters = arrayOf<InputFilter>(DecimalRangeFilter(maxValue))
                    }
                }
            }
            2 -> {
                // Shows the emitted subject's short name but tags the field with arg's subject
                // code, then disables the field so the choice cannot be edited.
                val record = value as Subject
                val form = target as VelriLinFragment
                form.velriLinSubject.setText("${record.subjectShort}")
                form.velriLinSubject.tag = (arg as Subject).subjectCode
                form.velriLinSubject.isEnabled = false
            }
            3 -> {
                val record = value as Subject?
                if (record != null) {
                    val holder = target as VelriLinViewHolder
                    val note = arg as Notes
                    // The row title joins the note's subject id and the subject's regular name;
                    // for example, id 3 gives "3. " followed by the name. subjectId must be
                    // non-null.
                    holder.nameText.text = "${note.subjectId!!}. ${record.subjectRegular}"
                }
            }
            4 -> {
                // Starts a second observation: it builds a Room LiveData over tSubstitute for the
                // swapped note's medium and passes gender, the note text holder, the note and the
                // adapter's view model to a StudentListObserver of kind 4.
                val source = value as SwapNote
                println("swapnote->$source")
                val adapter = target as SubjectNoteAdapter
                val note = arg as Notes

                val repo = adapter.viewModel!!
                val medium = source.noteMedium
                val gender = source.gender
                val syncViewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(SubstituteViewModel::class.java) as SubstituteViewModel
                // The note text is wrapped in a Ref.ObjectRef, so the next observer receives a
                // mutable holder rather than the bare string.
                val holder = Ref.ObjectRef<String>()
                holder.element = note.note!!

                // Watch the substitutes stored for this medium
                val dao = syncViewModel.repository.substituteDao
                // The query has one bind argument, and medium is bound to it as a long.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubstitute WHERE medium=?", 1)
                query.bindLong(1, medium.toLong())
                // The invalidation tracker's LiveData re-runs the SubstituteLoader whenever
                // tSubstitute changes; false means the query does not run inside a transaction.
                val liveData = (dao.database as RoomDatabase).invalidationTracker
                    .createLiveData(arrayOf("tSubstitute"), false, SubstituteLoader(dao, query, 1))

                // The adapter's context must be a LifecycleOwner, or this cast throws; the new
                // observation ends with that owner's lifecycle.
                val lifecycleOwner = adapter.context as LifecycleOwner
                liveData.observe(lifecycleOwner, StudentListObserver(gender, holder, note, repo, 4))
            }
            5 -> {
                // Finishing is allowed only when target is a non-empty string and the list has
                // items; otherwise Back stays usable while Next is disabled and relabelled.
                // Because of short-circuiting, a null list throws only when the string is
                // non-empty.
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
            6 -> {
                // Passes the emitted school, which may be null, together with the adapter and
                // arg's class, to a ReportCallback of kind 4 that observes the view model's users.
                val record = value as School?
                val adapter = target as ClassInfoAdapter
                val records = adapter.infoViewModel.users
                val lifecycleOwner = adapter.context as LifecycleOwner
                val std = arg as Std
                records.observe(lifecycleOwner, ReportCallback(adapter, record, std, 4))
            }
            7 -> {
                // Shows the count in the row and copies it into arg's IntHolder; the count must be
                // non-null at the copy.
                val count = value as Int?
                val holder = target as ItemViewHolder
                holder.countSubText.text = "$count"
                val count1 = arg as IntHolder
                count1.value = count!!
            }
            8 -> {
                // Each non-null emission rebuilds the whole list: a StudentAdapter over the new
                // list, a header with year and class, both joined in a ConcatAdapter, and a fresh
                // swipe helper.
                if (value != null) {
                    val fragment = target as StudentListFragment
                    val recycler = arg as RecyclerView

                    // The fragment keeps this adapter, so its other code works on the list
                    // currently shown; classInfo must be set before the list emits.
                    val adapter = StudentAdapter(fragment.requireContext(), fragment, value as ArrayList<Student?>)
                    fragment.adapter = adapter
                    val headerAdapter = HeadAdapter(fragment.requireContext())
                    val classDivFormat = fragment.requireContext().getString(R.string.class_div_text)
                    // The class text fills class_div_text with std and then div; the year line
                    // fills report_year_3 with the formatted year and appends the class text after
                    // a space.
                    val classInfo = String.format(
                        classDivFormat,
                        fragment.classInfo!!.std,
                        fragment.classInfo!!.div
                    )

                    val yearFormat = fragment.requireContext().getString(R.string.report_year_3)
                    val yearAndClass = String.format(
                        yearFormat,
                        AppUtils.formatYear(fragment.classInfo!!.year)
                    ) + " " + classInfo

                    headerAdapter.items = listOf(yearAndClass)
                    headerAdapter.notifyDataSetChanged()

                    // The header adapter comes first, so the title row sits above the students.
                    val mergedAdapter = listOf(headerAdapter, adapter)
                    recycler.adapter = ConcatAdapter(mergedAdapter)

                    // Detaching the previous helper first ensures the list keeps only one swipe
                    // handler after repeated emissions.
                    touchHelper?.attachToRecyclerView(null)
                    val itemTouchHelper = ItemTouchHelper(StudentAdapterItem(fragment, adapter))
                    touchHelper = itemTouchHelper

                    // Attach the touch helper to the list, detaching it from any list it was on before
                    itemTouchHelper.attachToRecyclerView(recycler)
                }
            }
            9 -> {
                // Builds one numbered label per previous class for the class picker, then fills
                // the current class fields from arg's Setting.
                val items = value as List<*>?
                if (items != null) {
                    val fragment = target as AddStudentFragment
                    val classInfo = arg as Setting
                    println("prev std list -> $items")

                    val labels = ArrayList<String>()
                    for (index in items.indices) {
                        val std = items[index] as Std
                        // Labels count from 1 and show std and div as integers; for example, index
                        // 0 with std 5 and div 2 gives "1 : Class:5 Div:2".
                        labels.add("${index + 1} : Class:${std.std.toInt()} Div:${std.div.toInt()}")
                    }

                    // The kind 11 click listener receives both the labels and the raw list, so
                    // their indexes must line up.
                    fragment.classImageButton.setOnClickListener(DispatchingClickListener(fragment, labels, items, 11))
                    fragment.studentCurrentStd.setText(classInfo.std.toString())
                    fragment.studentCurrentDivision.setText(classInfo.div.toString())
                }
            }
            10 -> {
                val std = value as Std?
                if (std != null) {
                    val info = target as String
                    val fragment = arg as UserInfoFragment

                    // The class is written only when target's info differs from the stored value,
                    // so a re-emission carrying the same info does nothing and the toast and note
                    // appear once per change.
                    if (std.info != info) {
                        std.info = info
                        val repo = fragment.viewModel!!
                        // The update runs in the view model's scope on the IO dispatcher, off the
                        // main thread, and is cancelled only when that scope ends.
                        repo.viewModelScope.launch(Dispatchers.IO) {
                            UpdateItemCoroutine(repo, std).run()
                        }

                        AppUtils.showToast("Activated", fragment.requireContext(), 1.toByte())
                        fragment.afterPasteText.append("\nActivated")
                    }
                }
            }
            11 -> {
                // Fills the school-info header from the emitted school, creates an InfoAdapter
                // keyed by its udise, and then observes the classes for the profile's year with a
                // UserInfoObserver of kind 1.
                val record = value as School?
                val callback = target as UserInfoFragment

                // The subtitle has two lines, udise and then year; the udise is also stored as the
                // view's tag and as the fragment's title.
                val udise = String.format(
                    callback.resources.getString(R.string.sinfo_udise),
                    "${record?.udise}"
                )
                val year = String.format(
                    callback.getString(R.string.report_year_3),
                    AppUtils.formatYear(callback.profile.year)
                )
                val textView = callback.requireView().findViewById<TextView>(R.id.sinfo_subtitle)
                textView.text = udise + "\n" + year
                textView.tag = record?.udise
                callback.title = record?.udise
                val context = callback.requireContext()
                // Unlike the text lines above, which tolerate a null school, the adapter needs a
                // non-null school and udise.
                callback.sinfoAdapter = InfoAdapter(context, record?.udise!!)
                val recycler = arg as RecyclerView
                recycler.layoutManager = LinearLayoutManager(callback.requireContext())
                recycler.adapter = callback.sinfoAdapter
                // Observing with viewLifecycleOwner ends this observation when the fragment's view
                // is destroyed.
                callback.viewModel!!.observeStdsByYear(callback.profile.year)
                    .observe(callback.viewLifecycleOwner, UserInfoObserver(callback, 1))
            }
            12 -> {
                val record = value as User?
                if (record!!.phone.isNullOrEmpty() || "${record.phone}".length != 10) {
                    AppUtils.showToast("Please update profile.", (target as InfoAdapter).context, 1.toByte())
                } else {
                    val adapterTarget = target as InfoAdapter
                    val context = adapterTarget.context
                    val adapterArg = arg as Std
                    // Opens the key-request dialog for arg's class, with a message asking the user
                    // to check the details and texts for its two outcomes.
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
            13 -> {
                // One answer a tap: the count re-emits on every later change of tSubject.
                if (answered) return
                answered = true
                // Deletion is offered only when the count is 0 and the item's code is above 13;
                // any other case, including a null count, reaches the in-use toast.
                val count = value as Int?
                if (count != null && count == 0) {
                    val adapterArg = target as Peldevan
                    if (adapterArg.peldevanCode > 13) {
                        val adapterTarget = arg as PeldevanAdapter
                        // A BackgroundTask of kind 5, holding the adapter and the item, is handed
                        // to the confirm dialog as its action.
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
                        // Returning here skips the in-use toast below, which every other path in
                        // this kind reaches.
                        return
                    }
                }
                AppUtils.showToast("In use, unable to delete!", (arg as PeldevanAdapter).context, 2.toByte())
            }
            else -> {
                // One write a save: the count re-emits after every write to tWorkingDays, and a
                // write of this observer's values then would overwrite a later save.
                if (answered) return
                answered = true
                // The count chooses between update and insert: a positive count updates the stored
                // row, while zero or less saves a new one.
                val count = value as Int
                if (count > 0) {
                    val fragment = target as WorkingDaysFragment
                    val viewModel = fragment.workingDaysViewModel
                    val workingDay = arg as WorkingDay

                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        UpdateWorkingDaysAction(viewModel, workingDay).run()
                    }

                    // initialized limits the toast to the first write in each fragment; later
                    // writes happen silently.
                    if (!fragment.initialized) {
                        AppUtils.showToast("Values Updated!", fragment.requireContext(), 1.toByte())
                        fragment.initialized = true
                    }
                } else {
                    val fragment = target as WorkingDaysFragment
                    val viewModel = fragment.workingDaysViewModel
                    val workingDay = arg as WorkingDay

                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SaveWorkingDaysAction(viewModel, workingDay).run()
                    }

                    if (!fragment.initialized) {
                        AppUtils.showToast("Values Saved!", fragment.requireContext(), 1.toByte())
                        fragment.initialized = true
                    }
                }
            }
        }
    }
}
