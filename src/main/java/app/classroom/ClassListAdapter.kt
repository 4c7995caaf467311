/*
 * Shows each Std row as a card and keeps the card's counts and teacher names live through
 * LiveData. Assigning items replaces every row. Each bind first drops the observers left by the
 * holder's previous bind, then subscribes again for the new row, with the fragment as lifecycle
 * owner. The row whose std and div match the saved settings gets the highlight background. The
 * companion's addFragment puts a Setting and a flag into a fragment's arguments and swaps that
 * fragment into a container.
 */
package app.classroom

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.attendance.DispatchingObserver
import app.attendance.MenuActionListener
import app.model.Setting
import app.model.Std
import app.reflect.IntHolder
import app.student.StudentViewModel
import app.subject.SubjectViewModel
import app.teacher.TeacherViewModel
import app.util.AppUtils
import com.dravivik.cce.R

class ClassListAdapter(
    @JvmField val context: Context,
    val fragment: Fragment,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<ItemViewHolder>() {

    init {
        AppUtils.getSettings(context)
    }

    /**
     * Each view model comes straight from the factory's create, not from a ViewModelProvider
     * store, so every adapter holds its own instances.
     */
    val teacherViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(TeacherViewModel::class.java)
    val classViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(StudentViewModel::class.java)
    /**
     * This is the StudentViewModel of this package, while classViewModel is the one from
     * app.student; the qualified name keeps the two apart.
     */
    @JvmField val viewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(app.classroom.StudentViewModel::class.java)
    val timetableViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(SubjectViewModel::class.java)
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var items = listOf<Std>()
        // The list is swapped whole, so the rows are redrawn whole.
        set(value) { field = value; notifyDataSetChanged() }
    val highlightBackground: GradientDrawable = AppUtils.backgroundDrawable("FDEAB5", "FDF5DD")
    val defaultBackground: GradientDrawable = AppUtils.backgroundDrawable("FFFFFF", "FFFFFF")

    // What each holder's last bind observes, removed when the holder is bound again.
    private val holderObservers = mutableMapOf<ItemViewHolder, MutableList<() -> Unit>>()
    /**
     * Registers the observer under the fragment's lifecycle and records a remover under the
     * holder, so the next bind of that holder can detach it.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.observeFor(holder: ItemViewHolder, observer: androidx.lifecycle.Observer<in T>) {
        observe(fragment, observer)
        holderObservers.getOrPut(holder) { mutableListOf() }.add { removeObserver(observer) }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Without this, a recycled holder would still receive updates for the row it showed
        // before, and those could overwrite the new row's text.
        holderObservers.remove(holder)?.forEach { it() }
        val view = holder.codeCardView
        val codeCardViewLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        AppUtils.setMargins(position, itemCount, codeCardViewLayoutParams, 15, 20)

        val item = items[position]
        holder.codeText.text = item.std.toString()

        // Settings are read on every bind, so the highlight follows the current std and div, not
        // those read in init.
        val settings = AppUtils.getSettings(context)
        // Both fields must match: with settings std 5 and div 2, only the row 5/2 is highlighted,
        // not 5/1 or 6/2.
        if (item.std == settings.std && item.div == settings.div)
            ViewCompat.setBackground(holder.itemLayout, highlightBackground)
        else ViewCompat.setBackground(holder.itemLayout, defaultBackground)

        holder.idText.text = context.getString(R.string.class_div).format(item.std, item.divLetter)
        holder.divisionText.text = item.div.toString()

        // The same holder is handed to the timetable observer and to the option button's listener.
        val subjectCount = IntHolder()
        // The timetable is loaded for the row's own year, while the roll counts below use the year
        // from settings.
        timetableViewModel.load(item.std, item.div, item.year)
            .observeFor(holder, DispatchingObserver(7, holder, subjectCount))
        classViewModel.countRoll1Assigned(item.std, item.div, settings.year)
            .observeFor(holder, HolderBinder(holder, 0))
        classViewModel.countRoll2Assigned(item.std, item.div, settings.year)
            .observeFor(holder, HolderBinder(holder, 1))
        // A row without a teacher shows none, not the name that the holder's last row showed.
        holder.teacher1Text.text = null
        holder.teacher2Text.text = null
        val teacher1 = item.teacher1
        if (teacher1 != null) {
            // The stored teacher id is converted with toInt before the lookup.
            teacherViewModel.observeTeacher(teacher1.toInt())
                .observeFor(holder, HolderBinder(holder, 2))
        }
        val teacher2 = item.teacher2
        if (teacher2 != null) {
            teacherViewModel.observeTeacher(teacher2.toInt())
                .observeFor(holder, HolderBinder(holder, 3))
        }
        holder.optionButton.setOnClickListener(ShowPopupListener(this, holder, item, settings, subjectCount))
        view.setOnClickListener(MenuActionListener(settings, item, this, 8))
        b2_2(position, 100, itemCount, 9).b(holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.item_std, parent, false)
        return ItemViewHolder(view)
    }

    companion object {

        @JvmStatic
        fun addFragment(
            id: Int,
            fragment: Fragment,
            fragmentManager: FragmentManager,
            setting: Setting,
            addSubject: Boolean,
            tag: String?
        ) {
            // The fragment's arguments are replaced whole, so any arguments it already had are
            // lost.
            val args = Bundle()
            args.putParcelable("yssds", setting)
            args.putBoolean("add_subject", addSubject)
            fragment.arguments = args
            // replace removes whatever fragment the container id holds, and commit schedules the
            // change instead of running it at once.
            fragmentManager.beginTransaction().apply {
                replace(id, fragment, tag)
            }.commit()
        }
    }
}
