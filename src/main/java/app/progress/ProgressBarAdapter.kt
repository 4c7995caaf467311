/*
 * Shows one progress bar per SubjectProgress entry in a RecyclerView, with every bar sharing
 * maxValue as its maximum. onCreateViewHolder inflates item_bar into a BarViewHolder.
 * onBindViewHolder then fills that holder for a position: it sets margins from the position and
 * item count, a title, the count as progress, and a tint that depends on the bar's state. Rows are
 * read from the elements list by position.
 */
package app.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravivik.cce.R
import app.util.AppUtils

class ProgressBarAdapter(
    @JvmField val context: Context,
    val maxValue: Int,
    val elements: ArrayList<SubjectProgress>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as BarViewHolder).let {
            val layoutParams = it.getItemView().layoutParams as ViewGroup.MarginLayoutParams
            AppUtils.applyMargins(position, getItemCount(), layoutParams, 5, 45)
            val note = elements[position]
            val max = maxValue
            val progressBar = it.getProgressBar()
            progressBar.max = max
            var value = note.count
            // For a label "Math" with count 7, the title reads "Math (7)".
            val title = note.label + " ($value)"
            it.getTitle().text = title
            value = note.count
            progressBar.progress = value
            // The holder's colour array is indexed by adapter position, so it needs at least as
            // many entries as elements has.
            val intColor = it.getColors()[position]
            val list = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            )
            val bgColor = ContextCompat.getColor(context, R.color.blue)
            // The first matching state row wins: a disabled bar is light gray, and an enabled,
            // checked bar uses R.color.blue. Any other state matches the empty row and gets this
            // position's colour.
            val colorState = ColorStateList(list, intArrayOf(Color.LTGRAY, bgColor, intColor))
            progressBar.progressTintList = colorState
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_bar, parent, false)
        return BarViewHolder(this, view)
    }
}
