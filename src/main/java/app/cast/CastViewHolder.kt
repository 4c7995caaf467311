package app.cast

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravivik.cce.R

/**
 * Holds the views of one caste row of item_cast: id, code, label and the option button.
 */
class CastViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
    val card: CardView = binding.findViewById(R.id.item_cast_card)
    val idText: TextView = binding.findViewById(R.id.cast_item_id)
    val codeText: TextView = binding.findViewById(R.id.cast_item_code)
    val labelText: TextView = binding.findViewById(R.id.cast_item_label)
    val menuButton: ImageButton = binding.findViewById(R.id.cast_item_option)
}
