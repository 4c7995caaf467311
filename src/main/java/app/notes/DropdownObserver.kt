/*
 * Collects note strings into one shared list and shows them in a checkbox dialog, in one or two
 * stages. An observer from the first constructor (mode 1) appends the text of VelriLin rows, then
 * loads the host's current subject and passes the same list, filter and field to a mode-0
 * observer. That observer appends the subject's notes from notesJson and opens the dialog.
 */
package app.notes

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.VelriLin
import app.model.Subject
import app.subject.SubjectViewModel
import com.dravivik.cce.R
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject

class DropdownObserver : Observer<Any?>
{
	private val mode: Int
	private val linkFilter: String
	private val notesJson: JSONObject
	private val noteList: ArrayList<String>
	private val host: NoteFragment
	private val context: Context
	private val title: String
	private val inputField: EditText
	/**
	 * Set on the first emission, so later LiveData updates don't add the items again or open a
	 * second dialog.
	 */
	private var handled = false
	
	// 0: adds the subject's notes and shows the list dialog; 1: adds the drop notes, then loads the subject
	constructor (noteList: ArrayList<String>, host: NoteFragment, linkFilter: String, notesJson: JSONObject, context: Context, inputField: EditText)
	{
		mode = 1
		this.linkFilter = linkFilter
		this.notesJson = notesJson
		this.noteList = noteList
		this.host = host
		this.context = context
		title = "Note List"
		this.inputField = inputField
	}
	
	constructor (linkFilter: String, notesJson: JSONObject, noteList: ArrayList<String>, host: NoteFragment, context: Context, title: String, inputField: EditText)
	{
		mode = 0
		this.linkFilter = linkFilter
		this.notesJson = notesJson
		this.noteList = noteList
		this.host = host
		this.context = context
		this.title = title
		this.inputField = inputField
	}
	
	override fun onChanged(value: Any?)
	{
		if (handled) return else handled = true
		when (mode)
		{
			0 ->
			{
				// A null subject throws here, and since handled is already set, no later emission
				// retries.
				val subject = value as Subject?
				val noteLink = subject!!.noteLink
				val key = noteLink.toString() + ""
				// A substring test, so a linkFilter of "a1,b2" accepts the key "b2".
				if (linkFilter.contains(key))
				{
					// Maps the encoded characters of each note back to their original range
					val base = 0xFE80
					val escape = 0xFEF3
					val shift = 0xF580
					// getJSONArray throws JSONException when notesJson has no array under this
					// link.
					val subNotes = notesJson.getJSONArray(noteLink)
					var index = 0
					while (index < subNotes.length())
					{
						var item = subNotes.getString(index)
						// One replace pass per character code from base up to escape, 115 passes
						// per note, each moving that character down by shift; other characters are
						// kept.
						for (ch in base until escape)
						{
							item = item.replace(ch.toChar(), (ch - shift).toChar())
						}
						noteList.add(item)
						index++
					}
				}
				val builder = AlertDialog.Builder(context)
				val inflater = (context as AppCompatActivity).layoutInflater
				val dialogView = inflater.inflate(R.layout.dropdown_rv_list_ok_dialog, null)
				val rvDropdownList = dialogView.findViewById<RecyclerView>(R.id.dropdown_rvlist_ok_recyclerview)
				val ivAll = dialogView.findViewById<ImageView>(R.id.dropdownrv_rv_list_ok_image)
				val ivSet = dialogView.findViewById<ImageView>(R.id.dropdownrv_rv_list_set_image)
				val tvTitle = dialogView.findViewById<TextView>(R.id.dropdown_rvlist_ok_header)
				val btnOk = dialogView.findViewById<Button>(R.id.dropdown_rvlist_ok_button)
				builder.setView(dialogView)
				tvTitle.text = title
				val dialog = builder.create()
				val adapter = CheckBoxListAdapter(context)
				adapter.items = noteList
				adapter.notifyDataSetChanged()
				// One unchecked flag per listed note, replacing any earlier flags.
				notes.Globals.booleanArray = BooleanArray(adapter.items.size)
				rvDropdownList.adapter = adapter
				rvDropdownList.layoutManager = LinearLayoutManager(context)
				
				// Each listener's last argument selects its action; the OK button and the set icon
				// share SelectNotesListener with modes 0 and 1.
				ivAll.setOnClickListener(DismissDialogListener(dialog, 0))
				btnOk.setOnClickListener(SelectNotesListener(noteList, inputField, dialog, 0))
				ivSet.setOnClickListener(SelectNotesListener(noteList, inputField, dialog, 1))
				dialog.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
				dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				dialog.show()
			}
			
			else ->
			{
				val subNoteList = value as List<VelriLin?>?
				for (velriLin in subNoteList!!)
				{
					noteList.add(velriLin!!.velriLin.toString() + "")
				}
				val noteRecord = host.getSubjectEntry()
				// Without a tag the VelriLin text stays in the list, but no subject is loaded and
				// no dialog opens.
				val subjectKey = noteRecord.tag?.toString()
				if (subjectKey != null)
				{
					val subjectViewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(SubjectViewModel::class.java)
					val currentClass = host.currentClass!!
					
					// toByte throws NumberFormatException for a tag that isn't a whole number from
					// -128 to 127, such as "300".
					subjectViewModel.getSubject(
						currentClass.std,
						currentClass.div,
						subjectKey.toByte(),
						currentClass.year
					).observe(
						host.viewLifecycleOwner,
						DropdownObserver(linkFilter,
							notesJson, noteList, host, context, title, inputField))
				}
			}
		}
	}
}
