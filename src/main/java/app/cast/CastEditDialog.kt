/*
 * Bottom sheet form that saves one caste: onCreateView fills and locks the fields when a Cast
 * argument is present and wires the buttons, and save validates the input and writes it on an IO
 * coroutine. Whether cast is null decides add or edit throughout.
 */
package app.cast

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.Cast
import com.dravivik.cce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet for adding or editing one caste category (id, code, label). A Cast passed under
 * "cast_object" switches it to edit mode, where the id stays fixed.
 */
class CastEditDialog : BottomSheetDialogFragment() {
    private lateinit var btmCastId: TextInputEditText
    private lateinit var btmCastCode: TextInputEditText
    private lateinit var btmCastLabel: TextInputEditText
    private lateinit var viewModel: CastViewModel
    private var cast: Cast? = null

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog and its window exist by then; each link is null-safe.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomInOut
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when there are no arguments or no Cast under the key, which leaves the sheet in add
        // mode.
        cast = arguments?.getParcelable("cast_object")
        val v = inflater.inflate(R.layout.bottom_sheet_cast, container, false)
        // Calling create on the factory directly makes a new CastViewModel each time the view is
        // built.
        viewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(CastViewModel::class.java)
        val buttons = v.findViewById<View>(R.id.cast_items_three_buttons)
        val okButton = buttons.findViewById<Button>(R.id.items_three_buttons_ok)
        val clearButton = buttons.findViewById<Button>(R.id.items_three_buttons_clear)
        val cancelButton = buttons.findViewById<Button>(R.id.items_three_buttons_cancel)
        btmCastId = v.findViewById(R.id.bottom_cast_id)
        btmCastCode = v.findViewById(R.id.bottom_cast_code)
        btmCastLabel = v.findViewById(R.id.bottom_cast_label)

        cast?.let {
            btmCastId.setText(it.id.toString())
            btmCastCode.setText(it.castCode)
            btmCastLabel.setText(it.castLabel)
            // The id is the primary key the update matches, so it cannot change while editing.
            btmCastId.isEnabled = false
            okButton.text = getString(R.string.update_bottom_buttom)
        }

        clearButton.setOnClickListener {
            // In edit mode the locked id is kept so the update still targets the same row.
            if (cast == null) btmCastId.setText("")
            btmCastCode.setText("")
            btmCastLabel.setText("")
        }
        cancelButton.setOnClickListener { dismiss() }
        okButton.setOnClickListener { save() }
        return v
    }

    private fun save() {
        // toIntOrNull gives null for blank or non-numeric text, e.g. "12a", which fails the check
        // below.
        val id = btmCastId.text.toString().trim().toIntOrNull()
        val code = btmCastCode.text.toString().trim()
        val label = btmCastLabel.text.toString().trim()
        if (id == null || code.isEmpty() || label.isEmpty()) {
            Toast.makeText(requireContext(), "fill values!!", Toast.LENGTH_SHORT).show()
            return
        }
        val item = Cast(id, code, label)
        val editing = cast != null
        val vm = viewModel
        // editing and vm are fixed before launch; the toast and dismiss below do not wait for this
        // write.
        vm.viewModelScope.launch(Dispatchers.IO) {
            // Editing goes through castRestoreLambda (INSERT OR REPLACE); adding goes through
            // castListFetchLambda (INSERT OR ABORT), so an id already stored makes the insert fail
            // inside this coroutine.
            if (editing) vm.castRepository.castDao.castRestoreLambda(item) else vm.castRepository.castDao.castListFetchLambda(listOf(item))
        }
        Toast.makeText(requireContext(), if (editing) "Cast Updated!" else "Cast Added!", Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
