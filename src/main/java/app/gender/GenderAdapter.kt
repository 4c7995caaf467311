/*
 * Binds a list of Gender records into card rows. Each new row is inflated from item_gender. Each
 * bind sets the card's margins from the row's position, fills the id, code and label texts, picks
 * an icon from the id, attaches a GenderOptionsListener to the option button, and applies a b2_2
 * object built from the position and item count to the row view. The row count follows genders, so
 * callers change what is shown by assigning that field.
 */
package app.gender

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.model.Gender
import app.util.AppUtils
import com.dravivik.cce.R

class GenderAdapter(
    @JvmField val context: Context,
    fragment: Fragment
) : RecyclerView.Adapter<GenderViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Assigned only inside onBindViewHolder, so reading it before the first bind throws.
     */
    lateinit var viewModel: GenderViewModel

    var genders: List<Gender> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): GenderViewHolder {
        val itemView = inflater.inflate(R.layout.item_gender, parent, false)

        return GenderViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: GenderViewHolder,
        position: Int
    ) {

        val marginLayoutParams = holder.card.layoutParams as ViewGroup.MarginLayoutParams
        AppUtils.setItemMargins(position, itemCount, marginLayoutParams, 15, 45)

        val application = Application()
        viewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(GenderViewModel::class.java)

        val current = genders[position]
        holder.genderId.text = "${current.id}"
        holder.genderCode.text = current.genderCode
        holder.genderLabel.text = "${current.genderLabel}"
        // The id is compared as text: an id of 2 gives ic_girl, and every other value gives
        // ic_boy.
        if(current.id.toString() == "2") {
            holder.genderImage.setImageResource(R.drawable.ic_girl)
        }
        else{
            holder.genderImage.setImageResource(R.drawable.ic_boy)
        }

        holder.optionButton.setOnClickListener(
            GenderOptionsListener(this, holder, position, current)
        )

        val animation = b2_2(
            position, 100, itemCount, 9
        )
        animation.b(holder.itemView)
    }

     override fun onViewRecycled(holder: GenderViewHolder) {
    }

    override fun getItemCount(): Int {
        return genders.size
    }
}
