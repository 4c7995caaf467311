/*
 * Shows ClassTeacher rows as item_teacher cards in a RecyclerView; submitList swaps the backing
 * list and redraws every row. Each bind sets the card margins from its position, fills in name, id
 * and a gender icon, and hooks the options button to a MenuActionListener. A flag stops the entry
 * animation once the last row has been bound.
 */
package app.teacher

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.attendance.MenuActionListener
import app.model.ClassTeacher
import app.util.AppUtils
import com.dravivik.cce.R

class TeacherAdapter(val context: Context, private val fragment: Fragment) : RecyclerView.Adapter<TeacherViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until submitList is first called.
     */
    private var teachers = emptyList<ClassTeacher>()
    /**
     * Set on every bind from the fragment's ViewModelProvider, so reading it before the first bind
     * throws.
     */
    lateinit var viewModel: TeacherViewModel
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var animateOnce: Boolean = true

    override fun getItemCount(): Int {
        return teachers.size
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        val params = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        AppUtils.setItemMargins(position, itemCount, params, 15, 45)
        viewModel = ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)).get(TeacherViewModel::class.java)
        val current = teachers[position]

        holder.nameView.text = current.name

        holder.idView.text = current.id.toString()

        // A gender whose string form is "2" gets the woman icon; any other value gets the man
        // icon.
        val isFemale: Boolean = current.gender.toString() == "2"

        if (isFemale) {
            holder.imageView.setImageResource(R.drawable.ic_woman)
        } else {
            holder.imageView.setImageResource(R.drawable.ic_man)
        }
        holder.optionButton.setOnClickListener(MenuActionListener(this,holder,current))
        // Items are animated only until the last one has been shown once
        if (animateOnce) {
            val animator = b2_2(position, 100, itemCount, 9)
            animator.b(holder.itemView)
            // submitList never sets animateOnce back to true, so rows bound after a new list
            // arrives are not animated.
            when (position) {
                itemCount - 1 -> animateOnce = false
            }
        }
    }

    /** Shows the given teachers in place of the current rows. */
    fun submitList(list: List<ClassTeacher>) {
        teachers = list
        // No diff is computed, so every visible row is rebound even if it has not changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherViewHolder {
        val itemView = inflater.inflate(R.layout.item_teacher, parent, false)
        return TeacherViewHolder(itemView)
    }

}
