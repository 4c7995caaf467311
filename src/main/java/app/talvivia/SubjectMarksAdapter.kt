/*
 * Shows one card per Allotment with its fe1–fe8 and se1–se3 marks, the two subtotals and the grand
 * total, and marks cards whose total is not exactly 100. Each bind fetches both view models from
 * the fragment's provider. It also replaces the holder's previous marks observer with a new one
 * and wires the option button to a popup listener. registerForActivityResult runs in the
 * constructor, so the adapter has to be built while the fragment is still initialising.
 */
package app.talvivia

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.attendance.PopupClickListener
import app.binding.LiveDataBinder
import app.model.Allotment
import app.model.Setting
import app.subject.SubjectViewModel
import app.util.AppUtils
import com.dravivik.cce.R

class SubjectMarksAdapter(val context: Context, fragment: Fragment, val query: Setting, val owner: LifecycleOwner) : RecyclerView.Adapter<TalviviaViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var items: List<Allotment> = emptyList()

    /**
     * Assigned again on every bind from the same provider, so reading it before any row is bound
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TalviviaViewModel

    private val viewModelProvider by lazy { ViewModelProvider(fragment) }

    /**
     * Maps each holder to an action that detaches the observer it was given last. Entries are
     * replaced as holders are recycled, so at most one is kept per holder.
     */
    private val boundMarks = HashMap<TalviviaViewHolder, () -> Unit>()

    val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.fragment.app.p_2(this, 1))

    /**
     * Stays true until the last position has been bound once. While it is true, each bind also
     * hands the item view to b2_2 with its position and the item count.
     */
    var firstBind = true

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TalviviaViewHolder, position: Int) {
        val cardView = holder.cardView
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        AppUtils.applyItemMargins(position, itemCount, layoutParams, 12, 45)

        viewModel = viewModelProvider.get(TalviviaViewModel::class.java)
        val subjectViewModel = viewModelProvider.get(SubjectViewModel::class.java)

        val subject = items[position]

        holder.fe1View.text = subject.fe1.formatMark()
        holder.fe2View.text = subject.fe2.formatMark()
        holder.fe3View.text = subject.fe3.formatMark()
        holder.fe4View.text = subject.fe4.formatMark()
        holder.fe5View.text = subject.fe5.formatMark()
        holder.fe6View.text = subject.fe6.formatMark()
        holder.fe7View.text = subject.fe7.formatMark()
        holder.fe8View.text = subject.fe8.formatMark()

        holder.se1View.text = subject.se1.formatMark()
        holder.se2View.text = subject.se2.formatMark()
        holder.se3View.text = subject.se3.formatMark()

        // Missing marks add 0. Byte plus Byte is Int in Kotlin, so the sums do not wrap at 127.
        // For example, eight fe marks of 10 and se marks of 5, 5 and 10 give fet 80, set 20 and
        // tet 100.
        val fet = subject.fe1.toMarkValue() + subject.fe2.toMarkValue() + subject.fe3.toMarkValue() + subject.fe4.toMarkValue() + subject.fe5.toMarkValue() + subject.fe6.toMarkValue() + subject.fe7.toMarkValue() + subject.fe8.toMarkValue()
        val set = subject.se1.toMarkValue() + subject.se2.toMarkValue() + subject.se3.toMarkValue()
        val tet = fet + set

        val msgView = holder.msgView
        // A total of exactly 100 hides the border and message. A total of 105 gets a green border
        // and the first message, and 95 gets a red border and the second. Every branch sets stroke
        // and visibility, so a recycled card keeps no stale styling.
        if (tet == 100) { cardView.strokeWidth = 0; msgView.visibility = View.GONE } else {
            cardView.strokeWidth = 5; msgView.visibility = View.VISIBLE
            if (tet > 100) {
                cardView.setStrokeColor(context.resources.getColor(R.color.green))
                msgView.text = "विकल्प तंत्र पद्धत निवड"
            } else {
                cardView.setStrokeColor(context.resources.getColor(R.color.red))
                msgView.text = "भारांश निश्चिती 100 पैकी असावी."
            }
        }

        holder.fetView.text = fet.toString()
        holder.setView.text = set.toString()
        holder.tetView.text = tet.toString()

        // Detaches the observer left from this holder's previous bind; without this a recycled
        // holder would go on receiving the old subject's marks.
        boundMarks.remove(holder)?.invoke()
        val marks = subjectViewModel.observeMarks(query.std, query.div, subject.subjectId, query.year)
        val binder = LiveDataBinder(holder, 2)
        marks.observe(owner, binder)
        boundMarks[holder] = { marks.removeObserver(binder) }

        val optionButton = holder.optionButton
        optionButton.setOnClickListener(PopupClickListener(this, holder, subjectViewModel, subject, 1))
        if (firstBind) { b2_2(position, 100, itemCount, 9).b(holder.itemView); if (position == itemCount - 1) firstBind = false }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalviviaViewHolder {
        val view = inflater.inflate(R.layout.item_talvivia, parent, false)
        return TalviviaViewHolder(view)
    }

    /**
     * toString on a null Byte? gives "null", which is how the check detects it; such a mark shows
     * as "-".
     */
    fun Byte?.formatMark(): CharSequence = if (this.toString() == "null") "-" else this.toString()

    // A missing mark counts as zero in the totals.
    fun Byte?.toMarkValue(): Byte = if (this.toString() == "null") 0 else this!!
}
