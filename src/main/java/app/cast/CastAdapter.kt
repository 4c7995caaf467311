/*
 * Adapter that shows a list of Cast records as item_cast rows in a RecyclerView. Callers assign
 * the casts list, and its size sets the item count. Each bind sets the card's margins by position,
 * fetches the shared view model from the host fragment, fills the id, code and label texts,
 * attaches a menu click listener that receives this adapter, the holder and the cast, then starts
 * an entry animation for that row.
 */
package app.cast

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.attendance.MenuActionListener
import app.model.Cast
import app.util.AppUtils
import com.dravivik.cce.R

/**
 * Binds cast data to item_cast layout in the RecyclerView
 * Manages layout inflation, data binding, and cast-specific UI logic
 * @see CastViewModel
 * @see CastEnterAnimation
 */

class CastAdapter(
    private val appContext: Context?,
    castHost: Fragment
) : RecyclerView.Adapter<CastViewHolder>() {

    private val layoutInflater = LayoutInflater.from(appContext)
    val context: Context? get() = appContext
    /**
     * Binding reads this list by position, so positions must stay within its current size.
     */
    @JvmField var casts: List<Cast> = listOf()
    /**
     * Assigned on every bind, so reading it before the first bind throws.
     */
    lateinit var viewModel: CastViewModel
    private val host: Fragment = castHost

    override fun getItemCount(): Int = casts.size

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        // Assumes the card's layout params are margin params; any other type fails this cast at
        // bind time.
        val itemLayoutParams = holder.card.layoutParams as ViewGroup.MarginLayoutParams

        AppUtils.setItemMargins(position,
            itemCount,
            itemLayoutParams,
            15,
            45)

        // A provider scoped to the host fragment returns the same instance on every bind while the
        // fragment's store lives.
        viewModel = ViewModelProvider(host, ViewModelProvider.AndroidViewModelFactory(
            host.requireActivity().application
        )).get(CastViewModel::class.java)

        val cast = casts[position]

        cast.apply {
            with(receiver = holder.idText)
            { text = cast.id.toString() }
            with(receiver = holder.codeText)
            { text = cast.castCode }
            with(receiver = holder.labelText)
            { text = cast.castLabel.toString() }
        }

        holder.menuButton.setOnClickListener(
            MenuActionListener(adapter = this,
                viewHolder = holder,
                item = cast)
        )

        CastEnterAnimation(
            index = position,
            delayMultiplier = 100,
                totalItems = itemCount
        ).also { it.start(view = holder.itemView) }
    }

    /**
     * Inflating with attachToRoot false takes layout params from the parent but leaves attaching
     * the row to the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CastViewHolder =
        CastViewHolder(
            binding = layoutInflater.inflate(
                R.layout.item_cast,
                parent,
                false
            )
        )

}
