/*
 * Hosts a form for writing, editing, sharing and importing notes tied to a class and a subject.
 * onCreateView reads the class Setting, an optional note to edit and an optional subject filter
 * from the arguments, then wires the buttons and clipboard actions. onViewCreated loads the
 * subject choices and, under one fragment tag, a live list of notes. The subject field's tag holds
 * the chosen subject id that saving and sharing depend on, and "0" counts as no choice. Writes run
 * as SaveVelriLinJob or UpdateVelriLinJob on the IO dispatcher, and the save paths then leave the
 * form through the activity's back dispatcher.
 */
package app.velrilin.ui

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.DispatchingObserver
import app.binding.LiveDataBinder
import app.talvivia.StudentListObserver
import app.model.VelriLin
import app.model.Setting
import app.model.Subject
import app.picker.SelectionPicker
import app.subject.SubjectListFragment
import app.subject.SubjectViewModel
import com.dravivik.cce.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util.AppUtils

class VelriLinFragment : Fragment() {

    private lateinit var rootView: View
    lateinit var supportFragmentManager: FragmentManager
    lateinit var toolbar: Toolbar
    /**
     * Class settings from the "yssds" argument; much of the form dereferences this with !!, so the
     * arguments must carry it.
     */
    var subjectInfo: Setting? = null
    /**
     * The note being edited, from "velrilin_object". When it is non-null, the OK button updates
     * this note instead of inserting a new one.
     */
    private var velriLin: VelriLin? = null

    /**
     * Its tag, not its text, carries the subject id that getFormDropNte, noteIsAvailable and
     * ShareNoteJob read.
     */
    lateinit var velriLinSubject: EditText
    private lateinit var velriLinEntry: EditText
    private lateinit var velriLinShare: TextView
    private lateinit var getNoteButton: Button
    private lateinit var shareNoteButton: Button
    private lateinit var addClipNoteButton: Button
    private lateinit var addButton: Button

    companion object{
        /**
         * Extra soft-input flags used by the save paths; 0 adds nothing to the always-hidden
         * state.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Builds the text of the notes to share, working on the IO dispatcher.
         */
        suspend fun fetchNotesText(
            fragment: VelriLinFragment,
            std: Byte, sub: Byte
        ): String {
            // The export runs on the IO dispatcher so the calling coroutine, such as the
            // lifecycle-scope launch in ShareNoteJob, is not blocked; the string is returned in
            // the caller's context.
            return withContext(Dispatchers.IO) {
                 VelriLinJsonExporter(fragment, std, sub).export()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The typed getParcelable overload exists only from API 33, so older releases fall back to
        // the untyped call; the same split repeats for the next two arguments.
        subjectInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable("yssds", Setting::class.java)
        else
            requireArguments().getParcelable("yssds")
        velriLin = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable("velrilin_object", VelriLin::class.java)
        else
            requireArguments().getParcelable("velrilin_object")
        
        val filteredSubject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable("note-subject", Subject::class.java)
        else
            requireArguments().getParcelable("note-subject")

        rootView = inflater.inflate(R.layout.activity_velrilin, container, false)
        // The clipboard is captured here for the two clipboard button listeners below.
        val clipboard = requireActivity().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
        // Lets onCreateOptionsMenu and onOptionsItemSelected run for this fragment.
        setHasOptionsMenu(true)

        // The toolbar belongs to the host activity, so the title and subtitle set here appear
        // there.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbar.setTitle(getString(R.string.title_fragment_velrilin))
        // Subtitle built from the class_div_sem pattern, filled with std, div and sem in that
        // order.
        val classInfo = String.format(
                requireContext().getString(R.string.class_div_sem),
                subjectInfo!!.std,
                subjectInfo!!.div,
                subjectInfo!!.sem
            )
        toolbar.subtitle = classInfo
        supportFragmentManager = requireActivity().supportFragmentManager

        velriLinSubject = rootView.findViewById(R.id.add_dropdown_subject_id)
        velriLinEntry = rootView.findViewById(R.id.add_dropdown_entry)
        velriLinShare = rootView.findViewById(R.id.dropdown_get_notes_et)
        shareNoteButton = rootView.findViewById(R.id.dropdown_share_notes_btn)

        getNoteButton = rootView.findViewById(R.id.dropdown_get_notes)
        addClipNoteButton = rootView.findViewById(R.id.dropdown_update_clip_notes)

        val layout = rootView.findViewById<View>(R.id.velrilin_items_three_buttons)
        addButton = layout.findViewById<Button>(R.id.items_three_buttons_ok)
        val clearButton = layout.findViewById<Button>(R.id.items_three_buttons_clear)
        val cancelButton = layout.findViewById<Button>(R.id.items_three_buttons_cancel)

        clearButton.setOnClickListener {
            velriLinEntry.setText("")
            velriLinEntry.requestFocus()
        }
        cancelButton.setOnClickListener {
            // Handle back button behavior here
            onBackPress()
        }
        
        // Edit mode requires both the note and the class settings. It fills the form from the
        // note, sets the subject tag to the note's id and disables the subject field so only the
        // text can change.
        if (velriLin != null && subjectInfo != null) {
            velriLinSubject.setText("${velriLin!!.subjectId}")
            val info = subjectInfo!!
            SelectionPicker(requireContext(), velriLinSubject, this)
                .loadSubjectsFiltered(
                    info.year, info.std, info.div, velriLin!!.subjectId)
            
            // Sets the tag explicitly so that getFormDropNte and noteIsAvailable read this note's
            // subject id.
            velriLinSubject.tag = "${velriLin!!.subjectId}"
            velriLinEntry.setText("${velriLin!!.velriLin}")
            velriLinSubject.isEnabled = false
            addButton.text = getString(R.string.update_bottom_buttom)
        }
        
        // Runs only when a subject filter was passed. It looks up that subject for the class's
        // std, div and year, and hands the result to a DispatchingObserver tied to the view's
        // lifecycle.
        filteredSubject?.let {
            ViewModelProvider.AndroidViewModelFactory(Application()).create(SubjectViewModel::class.java)
                .getSubject(subjectInfo!!.std,
                    subjectInfo!!.div,
                    it.subjectCode,
                    subjectInfo!!.year
                )
                .observe(viewLifecycleOwner, DispatchingObserver(2, this@VelriLinFragment, it))
        }

        // The let block returns Unit, so when a note is being edited only the update runs and the
        // insert branch is skipped; with no note, a new one is inserted.
        addButton.setOnClickListener {
            velriLin?.let {
                 saveDropUpdate(it.id)
            } ?: saveVelriLin()

        }

        shareNoteButton.setOnClickListener {
            // noteIsAvailable shows a toast and stops sharing when no subject is chosen.
            if (noteIsAvailable()) {
                // The job suspends while the text is built on IO, then starts a plain-text
                // ACTION_SEND activity from this fragment.
                lifecycleScope.launch { ShareNoteJob(this@VelriLinFragment)() }
            }
        }

        getNoteButton.setOnClickListener {
            if (clipboard.hasPrimaryClip()) {
                // Only the first item of the primary clip is read.
                val item = clipboard.primaryClip?.getItemAt(0)
                // Any failure ends in the msg_clip_read message. Causes include a null or non-text
                // clip, malformed JSON, a missing key or a number outside Byte range.
                try {
                    insertNotesFromJson((item?.text as CharSequence).toString())
                } catch (e: Exception) {
                    AppUtils.showMessage(getString(R.string.msg_clip_read), requireContext())
                }
            } else {
                AppUtils.showMessage(getString(R.string.msg_clip_empty), requireContext())
            }
        }
        addClipNoteButton.setOnClickListener {
            if (clipboard.hasPrimaryClip()) {
                val item = clipboard.primaryClip?.getItemAt(0)
                // Replaces the entry text with the first clip item; the note is stored only when
                // the user saves.
                velriLinEntry.setText(item?.text)
            } else {
                AppUtils.showMessage(getString(R.string.msg_clip_empty), requireContext())
            }
        }
        // Lets long text scroll inside the view.
        velriLinShare
            .movementMethod = ScrollingMovementMethod()

        return rootView
    }

    
    /**
     * Expects an object with std and sub convertible to Byte and a dropNotes array. For example,
     * {"std":5,"sub":2,"dropNotes":["a","b"]} yields two notes with std 5 and subject 2. All
     * parsing that can throw happens before the loop, so bad input saves nothing and the exception
     * goes to the caller.
     */
    fun insertNotesFromJson(json: String) {
        val notes = ArrayList<VelriLin>()

        val jsonObject = JSONObject(json)
        val std = jsonObject.get("std").toString().toByte()
        val sub = jsonObject.get("sub").toString().toByte()

        val jsonArray = jsonObject.getJSONArray("dropNotes")
        val noteViewModel = ViewModelProvider.AndroidViewModelFactory(Application())
            .create(VelriLinViewModel::class.java)

        for (i in 0 until jsonArray.length()) {
            val note = VelriLin(
                std = std,
                subjectId = sub,
                velriLin = jsonArray.get(i).toString()
            )
            // Each note is inserted in its own coroutine and transaction on the IO dispatcher, so
            // the inserts may finish after the message below and in any order.
            noteViewModel.viewModelScope.launch(Dispatchers.IO) {
                SaveVelriLinJob(noteViewModel, note)()
            }
            println("dronote-->$note")
        }
        // The count is the array length, that is, the number of inserts launched, not the number
        // completed.
        AppUtils.showMessage("inserted ${jsonArray.length()} notes.", requireContext(), 3)
    }

    /**
     * Builds the note from the form, keeping the given id, and launches the update on IO. It then
     * hides the keyboard and leaves without waiting for the update to finish.
     */
    fun saveDropUpdate(id: Int) {
        val velriLin = getFormDropNte(id)
        val noteViewModel = ViewModelProvider.AndroidViewModelFactory(Application())
            .create(VelriLinViewModel::class.java)
        noteViewModel.viewModelScope.launch(Dispatchers.IO) {
             UpdateVelriLinJob(noteViewModel, velriLin)()
        }
        exitWithSoftInputMode(VelriLinFragment.DEFAULT_FLAGS)
    }

    /**
     * Returns early with a toast when no subject is chosen. A blank entry saves nothing, but the
     * form still closes and the entry is cleared. A new note is built with id 0.
     */
    fun saveVelriLin() {
        if (!noteIsAvailable()) return
        val note = getFormDropNte(0)
        note.sem = subjectInfo!!.sem
        if (!note.velriLin.isNullOrBlank()) {
            val noteViewModel = ViewModelProvider.AndroidViewModelFactory(Application())
                .create(VelriLinViewModel::class.java)
            noteViewModel.viewModelScope.launch(Dispatchers.IO) {
                SaveVelriLinJob(noteViewModel, note)()
            }
        }
        exitWithSoftInputMode(VelriLinFragment.DEFAULT_FLAGS)
        velriLinEntry.setText("")
    }

    /**
     * Reads the subject id from the tag as a Byte and copies std and sem from subjectInfo. A tag
     * of "0" shows a toast and returns a default VelriLin instead, and a non-numeric tag throws on
     * toByte.
     */
    private fun getFormDropNte(id: Int): VelriLin {
        val divId = if (!velriLinSubject.getTag().toString().equals("0")) {
            velriLinSubject.getTag().toString().toByte()
        } else {
            Toast.makeText(requireContext(), getString(R.string.msg_select_subejct), Toast.LENGTH_SHORT).show()
            return VelriLin() //return empty object cant interrupt lambdafun
        }
        val velriLin = VelriLin()
        velriLin.id = id
        velriLin.subjectId = divId
        velriLin.std = subjectInfo!!.std
        velriLin.sem = subjectInfo!!.sem
        velriLin.velriLin = velriLinEntry.text.toString()
        return velriLin
    }

    /**
     * Inflates add_menu, then removes the add and settings entries from the activity toolbar's
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)  // inflate menu
        //remove fragment_add button
        toolbar.menu.removeItem(R.id.fragment_add)
        toolbar.menu.removeItem(R.id.action_settings)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.fragment_help -> {
                AppUtils.showToast(requireContext(), R.string.help_drop_share)
                true
            }
            // Saving from the menu clicks the OK button, so it follows the same edit-or-insert
            // choice.
            R.id.fragment_save -> {
                addButton.performClick()
                true
            }
            else -> {
                false
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The snackbar, the profile and a new SubjectListFragment are handed to the observer of
        // the profile's subject list.
        val snackMsg = AppUtils.makeSnackbar(requireContext(),
            rootView, getString(R.string.snackbar_add_subject))
        val student = SubjectListFragment()
        
        val profileData = AppUtils.loadProfile(requireContext())
        ViewModelProvider.AndroidViewModelFactory(Application())
            .create(SubjectViewModel::class.java)
            .loadSubjects(profileData.std, profileData.div, profileData.year)
            .observe(viewLifecycleOwner,
                StudentListObserver(snackMsg, profileData, student, this, 1))
        
        // velriLinSubject is assigned in onCreateView, which runs before this. subjectInfo must
        // already be set from the arguments.
        val picker = SelectionPicker(requireContext(), velriLinSubject, this)
        // Fills the picker with the subjects of the class's year, std and div.
        val s = subjectInfo!!
        picker.loadSubjectsByGroup(s.year, s.std, s.div)

        // From the drawer, the bank's notes stand under the form: a row's menu edits or deletes
        // the note, the last row adds one in its own screen.
        if (tag == "drop-note-fragment") {
            val adapter = VelriLinAdapter(requireContext(), this, null, this)
            val list = rootView.findViewById<RecyclerView>(R.id.velrilin_list)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            // Observes dropNotes on this fragment's shared VelriLinViewModel for the lifetime of
            // the view, through a LiveDataBinder on the adapter.
            ViewModelProvider(this).get(VelriLinViewModel::class.java).dropNotes
                .observe(viewLifecycleOwner, LiveDataBinder(adapter, 8))
        }
    }


    /** Leaves the form: the activity hosting it goes back. */
    fun onBackPress() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Hides the soft keyboard with the given extra window flags, then leaves the form. */
    fun exitWithSoftInputMode(flags: Int) {
        val window = requireActivity().window
        // Combines the always-hidden state with the caller's flags.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or flags)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard at once using the root view's window token, before the fragment
        // navigates back.
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
        onBackPress()
    }

    /** True when a subject is chosen, so there are notes of it to share. */
    fun noteIsAvailable(): Boolean {
        val tag = velriLinSubject.tag
        // A null, empty or "0" tag all count as no subject, and each shows the same toast.
        if (tag == null || tag.toString() == "0" || tag.toString().isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.msg_select_subejct), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
