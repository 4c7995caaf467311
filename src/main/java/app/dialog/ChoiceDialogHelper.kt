/*
 * Shows a titled single-choice list over an activity: each string in items becomes one row, a tap
 * passes the callback and the dialog to DialogItemClickListener with type 0, and the close icon
 * dismisses the dialog without a pick.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.picker.DialogItemClickListener
import app.picker.PickerCallback
import com.dravivik.cce.R

/**
 * Single-choice list dialog ("code :  label" rows) whose pick goes to DialogItemClickListener
 * type 0 with the list's [PickerCallback] (copy a row to the picked student or subject).
 */
object ChoiceDialogHelper {

    @JvmStatic
    fun show(context: Context, title: String, items: ArrayList<String>, callback: PickerCallback) {
        // The cast means only an activity context works; any other Context throws
        // ClassCastException before a dialog exists.
        val dialogView = (context as AppCompatActivity).layoutInflater.inflate(R.layout.dropdown_list_dialog, null)
        val listView = dialogView.findViewById<View>(R.id.dropdown_list_list) as ListView
        val closeView = dialogView.findViewById<View>(R.id.dropdown_list_image) as ImageView
        (dialogView.findViewById<View>(R.id.dropdown_list_header) as TextView).text = title
        // The dialog is built before the list listener, because the listener needs it to close the
        // dialog after a pick.
        val alertDialog = AlertDialog.Builder(context).setView(dialogView).create()
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        listView.onItemClickListener = DialogItemClickListener(callback, alertDialog, 0)
        closeView.setOnClickListener { alertDialog.dismiss() }
        // Clearing the window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }
}
