/*
 * Fills an EditText-based dropdown from lookups in view models. Each load method creates an empty
 * list and observes a LiveData query, tied to the fragment, with an ItemLabelObserver. It then
 * calls setupPicker with that same list, so whatever the observer adds is what the popup later
 * offers. setupPicker turns the input into a tap-only field whose click and focus handlers open
 * the popup. The companion builds and shows the popup dialog itself. loadStudentById and
 * loadSubjectsFiltered do not build a list; they hand this picker to a LabelUpdateObserver
 * instead.
 */
package app.picker

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.attendance.PopupClickListener
import app.cast.CastViewModel
import app.classroom.ItemLabelObserver
import app.gender.GenderViewModel
import app.notes.DismissDialogListener
import app.onboarding.YearFocusListener
import app.student.StudentViewModel
import app.subject.SubjectViewModel
import app.util.AppUtils
import com.dravivik.cce.R

/**
 * Every method that reaches a view model calls fragment.requireActivity(), which throws
 * IllegalStateException if the fragment is not attached to an activity.
 */
class SelectionPicker(
    @JvmField val context: Context,
    val input: EditText,
    val fragment: Fragment
){
    // The names the Java callers read: the fragment as the lifecycle owner of the lookups, and the
    // input as the view that shows the looked-up label.
    @JvmField val lifecycleOwner: LifecycleOwner = fragment
    @JvmField val labelView: EditText = input

    companion object {
        @JvmStatic
        fun showDropdown(
            c: Context,
            header: String,
            list: ArrayList<String>,
            input: EditText
        ) {
            val integerValue = 0
            val integerValue1 = 1
            val dialogBuilder = AlertDialog.Builder(c)
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            val inflater = (c as AppCompatActivity).layoutInflater
            val dialogView = inflater.inflate(R.layout.dropdown_list_dialog, null)
            val listView = dialogView.findViewById<View>(R.id.dropdown_list_list) as ListView
            val imgView = dialogView.findViewById<View>(R.id.dropdown_list_image) as ImageView
            val headLabel = dialogView.findViewById<View>(R.id.dropdown_list_header) as TextView
            dialogBuilder.setView(dialogView)
            headLabel.text = header
            val alertDialog = dialogBuilder.create()
            val customListAdapter =
                ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, list)
            listView.adapter = customListAdapter
            // The close icon gets code 1 and the list rows get code 0; the same dialog is shared
            // by both listeners, so either can dismiss it.
            imgView.setOnClickListener(
                DismissDialogListener(
                    alertDialog, integerValue1
                )
            )
            listView.onItemClickListener = TagTextItemClickListener(input, alertDialog, integerValue)
            val wlmp =
                alertDialog.window?.attributes
            wlmp?.windowAnimations = R.style.RotateDialogAnimation
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A disabled input still builds the dialog but never shows it, so a tap on a read-only
            // field does nothing visible.
            if (input.isEnabled) {
                alertDialog.show()
            }
        }
    }

    /**
     * Each call adds another observer and replaces the input's listeners, so calling it twice
     * leaves two observers on two different lists.
     */
    fun loadCastCategories() {
        val strArray = ArrayList<String>()
        val dropdownList = context.resources.getString(R.string.title_cast_category)
        // Viewmodel communication
        val vm = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(CastViewModel::class.java)
        val castsFlow = vm.castsFlow
        // Observers bound to the fragment are removed when the fragment is destroyed; until then,
        // each new emission reaches the list.
        castsFlow.observe(fragment, ItemLabelObserver(strArray, 1))
        // set up a popup window with a list of options
        //for showing of the menu list
        setupPicker(input, dropdownList, strArray)
    }

    fun loadSubjects(year: Byte, std: Byte, div: Byte) {
        val strArray = ArrayList<String>()
        val dropdownList = context.resources.getString(R.string.title_subject_list)
        // Viewmodel communication
        val subjectsFlow = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(SubjectViewModel::class.java)
            .getSubjects(year, std, div)
        // The number given to each ItemLabelObserver differs per query (1 to 6), so the observer
        // can tell which kind of rows it receives.
        subjectsFlow.observe(
            fragment, ItemLabelObserver(strArray, 2)
        )
        // set up a popup window with a list of options
        //for showing of the menu list
        setupPicker(input, dropdownList, strArray)
    }

    fun loadGenders() {
        val strArray = ArrayList<String>()
        val dropdownList = context.resources.getString(R.string.title_gender_list)
        // Viewmodel communication
        val genderFlow = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(GenderViewModel::class.java).genders
        genderFlow.observe(fragment, ItemLabelObserver(strArray, 3))
        // set up a popup window with a list of options
        //for showing of the menu list
        setupPicker(input, dropdownList, strArray)
    }

    fun loadStudents(year: Byte, std: Byte, rollType: Byte, div: Byte) {
        val strArray = ArrayList<String>()
        val dropdownList = context.resources.getString(R.string.title_student_list)
        val vm = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(StudentViewModel::class.java)
        // Only rollType 1 uses the first roll ordering; every other value, including 0, falls
        // through to the second.
        if (rollType.toInt() == 1)
            vm.getRoll1AssignedSorted(year, std, div).observe(fragment, ItemLabelObserver(strArray, 4))
        else
            vm.getRoll2AssignedSorted(year, std, div).observe(fragment, ItemLabelObserver(strArray, 5))
        // set up a popup window with a list of options
        //for showing of the menu list
        setupPicker(input, dropdownList, strArray)
    }

    fun loadSubjectsByGroup(year: Byte, std: Byte, div: Byte) {
        val strArray = ArrayList<String>()
        val dropdownList = context.resources.getString(R.string.title_subject_list)
        //viewModel for ui communication
        val vm = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(SubjectViewModel::class.java)
        val srcListOptions = vm.getSubjectsByGroup(year, std, div)
        srcListOptions.observe(fragment, ItemLabelObserver(strArray, 6))
        // set up a popup window with a list of options
        //for showing of the menu list
        setupPicker(input, dropdownList, strArray)
    }

    /**
     * The click listener and the focus listener get the same title and list, so a tap and a gain
     * of focus are both wired to this picker's popup.
     */
    fun setupPicker(input: EditText, dropdownList: String, strArray: ArrayList<String>) {
        input.isCursorVisible = false
        // Code 3 is passed along with this picker so the click handler can reach the picker's
        // fields.
        input.setOnClickListener(
            PopupClickListener(
                input,
                this,
                dropdownList,
                strArray,
                3
            )
        )
        input.onFocusChangeListener =
            YearFocusListener(input, this, dropdownList, strArray)
        // The keyboard is hidden now, and the next line stops it from reopening when the field
        // later takes focus.
        AppUtils.hideKeyboard(context, input)
        // Keep the soft keyboard from opening on focus
        input.showSoftInputOnFocus = false
    }

    fun loadStudentById(id: String) {
        // This does not touch the dropdown; the observer receives this picker, whose labelView
        // field is the same input.
        val observe = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(StudentViewModel::class.java).getStudentById(id)
        observe.observe(fragment, LabelUpdateObserver(this, 2))
    }
    fun loadSubjectsFiltered(year: Byte, std: Byte, div: Byte, sub: Byte) {
        // This is the same pattern as loadStudentById, but on the filtered subject query and with
        // code 3 instead of 2.
        ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(SubjectViewModel::class.java)
            .getSubjectsFiltered(year, std, div, sub).observe(fragment,
                LabelUpdateObserver(this, 3)
            )
    }
}
