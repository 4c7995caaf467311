package app.velrilin.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravivik.cce.R

/**
 * One row of the drop-down note list (layout item_velrilin): the note number, the note text, its
 * option button, and the "add a note" image shown on the footer row.
 */
class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dnoteCounttv: TextView = itemView.findViewById(R.id.velrilin_item_name)
    val velrilinEdittv: TextView = itemView.findViewById(R.id.velrilin_item_detail)
    val velrilinEdittag: View = itemView.findViewById(R.id.velrilin_item_detail)
    val velrilinAdd: ImageButton = itemView.findViewById(R.id.velrilin_item_option)
    val noteExpand: ImageView = itemView.findViewById(R.id.velrilin_item_image_add)
}
