/*
 * Feeds a RecyclerView of notes in which each entry of items fills one card, and one extra
 * trailing row acts as an add row. On each bind, the position decides the row's state: note rows
 * get a counter, their text and a menu listener tied to that note, while the trailing row gets an
 * expand listener. The items field is public and mutable, so the row count and contents follow
 * whatever list was last assigned to it.
 */
package app.velrilin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.attendance.MenuActionListener
import androidx.lifecycle.ViewModelProvider
import app.model.VelriLin
import app.model.Subject
import app.ui.click.ActionClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.dravivik.cce.R

class VelriLinAdapter(
    val context: Context,
    val fragment: Fragment,
    val subject: Subject?,
    val velriLinFragment: VelriLinFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        
    lateinit var viewModel: VelriLinViewModel
    @JvmField var items = emptyList<VelriLin>() // cached copy of drop notes
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This is one more than the list size, so with an empty items list the count is 1 and only the
     * trailing add row shows.
     */
    override fun getItemCount() = items.size + 1
    // Inflate an item view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mItemView = inflater.inflate(R.layout.item_velrilin, parent, false)
        return TeacherViewHolder(mItemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a TeacherViewHolder, so this cast holds.
        holder as TeacherViewHolder

        // The view model is looked up again on every bind; ViewModelProvider returns the same
        // instance for the same fragment owner.
        viewModel = ViewModelProvider(fragment)
            .get(VelriLinViewModel::class.java)

        // This is the index of the trailing add row. With 3 items, itemCount is 4 and lastIndex is
        // 3, so positions 0 to 2 show notes.
        val lastIndex = itemCount-1

        if (position < lastIndex) {
            // Round all corners of the card holding this note.
            val card = holder.dnoteCounttv.parent.parent as MaterialCardView
            card.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 10f)
                .build()
            // Because lastIndex equals items.size, position is always a valid index into items
            // here.
            val current = items.get(position)
            holder.let {
                it.noteExpand.visibility = View.GONE
                it.velrilinAdd.visibility = View.VISIBLE
                it.dnoteCounttv.visibility = View.VISIBLE
                it.velrilinEdittag.visibility = View.VISIBLE
                val patternPosition = context.resources.getString(R.string.note_count)
                // Fills the note_count pattern with a 1-based index and the total number of notes;
                // position 0 of 3 notes gives 1 and 3.
                val positionString = String.format(patternPosition, position + 1, itemCount - 1)

                it.dnoteCounttv.text = positionString
                it.velrilinEdittv.text = current.velriLin
                // The listener receives this adapter, the holder and the bound note, so its
                // actions refer to this row's item.
                it.velrilinAdd.setOnClickListener(MenuActionListener(
                    this, holder, current, 2))
            }


        } else {
            // The trailing row hides the counter and the row menu, clears any text left over from
            // a recycled note holder, and shows the expand control.
            holder.let {
                it.noteExpand.visibility = View.VISIBLE
                it.velrilinAdd.visibility = View.INVISIBLE
                it.dnoteCounttv.visibility = View.INVISIBLE
                it.velrilinEdittv.text = ""
                it.velrilinEdittag.visibility = View.GONE
                it.noteExpand.setOnClickListener(ActionClickListener(this, 3))
            }
        }

        b2_2(position, 100, itemCount, 9).b(holder.itemView)
    }
}
