/*
 * Binds each class and division to a card that shows its codes and a licence status derived from
 * the item's info link. Binding rebuilds the expected link from the school code, the settings
 * year, the class, the division and the link's own sur and ant values. Only an exact match reaches
 * the day checks that choose the status colour and text. items starts empty, so no rows show until
 * it is replaced.
 */
package app.home

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.attendance.MenuActionListener
import app.model.Setting
import app.model.Std
import app.school.SchoolViewModel
import app.school2.UserInfoFragment
import app.school2.UserViewModel

import app.util.AppUtils

import com.dravivik.cce.R

class ClassInfoAdapter(
    val context: Context,
    val udise: String
) : RecyclerView.Adapter<InfoViewHolder>() {
    /**
     * Loaded once here; its year is part of every rebuilt licence link.
     */
    val settings: Setting
    val viewModel: SchoolViewModel
    val infoViewModel: UserViewModel
    var items: List<Std>
    val inflater: LayoutInflater

    init {
        settings = AppUtils.loadSetting(context)
        viewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(SchoolViewModel::class.java)
        infoViewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(UserViewModel::class.java)
        items = emptyList<Std>()
        inflater = LayoutInflater.from(context)
        AppUtils.applyTheme("C5E1A5", "9FA8DA");
    }

    /**
     * Sets the card margins from the row's position and the total count. Then it fills in the
     * code, the std-and-letter label and the division before working out the status.
     */
    override fun onBindViewHolder(holder: InfoViewHolder, index: Int) {
        val card = holder.codeCardView
        AppUtils.applyMargins(
            index,
            itemCount,
            card.layoutParams as ViewGroup.MarginLayoutParams,
            15,
            20
        )
        val item = items.get(index)
        holder.codeText.setText(
            item.std.toString()
        )
        val idRes = context.getString(R.string.class_div)
        val formatArgs = arrayOf<Any?>(item.std, item.divLetter)
        holder.idText.setText(String.format(idRes, *formatArgs))
        holder.divisionText.setText(item.div.toString())
        val ida = item.info
        val det = holder.detailsText
        // An item with no info link gets the red status. Info that lacks the text sur leaves the
        // details text and colour unchanged.
        if (ida == null) {//null test
            det.setTextColor(context.getColor(R.color.red))
            det.setText("\ud835\ude70\ud835\ude8c\ud835\ude9d\ud835\ude92\ud835\ude9f\ud835\ude8a\ud835\ude9d\ud835\ude8e \ud835\ude92\ud835\ude9d")
        } else if (ida.contains("sur")) {
            det.setTextColor(context.getColor(R.color.teal))
            val info = item.info
            val uri = Uri.parse(info)
            // Both query parameters must be present: a link that holds the text sur but lacks
            // either parameter makes the !! below throw.
            val sur = uri.getQueryParameter("sur")
            val ant = uri.getQueryParameter("ant")
            // Both computed values are later read with toInt and compared with currentDdmm, so
            // they act as day numbers on its scale.
            val surDdmm = AppUtils.computeDate(item.std, item.div, sur!!.uppercase(), true)
            val antDdmm = AppUtils.computeDate(item.std, item.div, ant!!.uppercase(), false)
            val hs = AppUtils.buildSignature(
                udise,
                settings.year,
                item.std,
                item.div,
                surDdmm,
                antDdmm
            )
            var sb = java.lang.StringBuilder()
            sb.append("http://")
            sb.append("licence").append(".")
            sb.append("example/check").append("?")
            sb.append("uds=").append(udise)
            sb.append("&vrs=").append(settings.year)
            sb.append("&vrg=")
            sb.append(item.std).append("&tkd=").append(item.div).append("&sur=")
            sb.append(sur).append("&id=").append(hs).append("&ant=")
            sb.append(ant)
            // The check is an exact string comparison, so any difference in scheme, parameter
            // order or letter case marks the licence as failed.
            if (sb.toString() != item.info) {
                det.setTextColor(context.getColor(R.color.amber))
                det.setText("\ud835\ude70\ud835\ude8c\ud835\ude9d\ud835\ude92\ud835\ude9f\ud835\ude8a\ud835\ude9d\ud835\ude92\ud835\ude98\ud835\ude97 \ud835\ude8f\ud835\ude8a\ud835\ude92\ud835\ude95\ud835\ude8e\ud835\ude8d")
            } else {
                // Gives whole days since the Unix epoch in UTC by integer division; for example,
                // 1,700,000,000,000 ms gives 19,675.
                val currentDdmm = (System.currentTimeMillis() / 86400000).toInt()
                val ant_span = antDdmm.toInt() - currentDdmm
                val sur_ts = currentDdmm - surDdmm.toInt()
                val req = holder.sendRequestText

                // Holds the same value as ant_span: the days left until the end day, negative once
                // that day has passed.
                val ant_te = antDdmm.toInt() - currentDdmm
                // An end day more than 10,000 days away, with the start day reached, counts as a
                // full activation. For example, sur 19,600, ant 30,000 and today 19,675 give
                // 10,325 days left and 75 days in use.
                if (ant_span > 10000 && sur_ts >= 0) {
                    det.setText("\ud835\ude70\ud835\ude8c\ud835\ude9d\ud835\ude92\ud835\ude9f\ud835\ude8a\ud835\ude9d\ud835\ude8e\ud835\ude8d")
                    req.setText("Using from $sur_ts days ago.")
                } else if (sur_ts >= 0 && ant_te < 0) {
                    det.setTextColor(context.getColor(R.color.orange))
                    det.setText("\ud835\ude83\ud835\ude9b\ud835\ude92\ud835\ude8a\ud835\ude95 \ud835\ude8e\ud835\udea1\ud835\ude99\ud835\ude92\ud835\ude9b\ud835\ude8e\ud835\ude8d")
                    req.setText("Used from $sur_ts days. Buy it.")
                } else {
                    // A start day still ahead gives a negative sur_ts, so the message negates it;
                    // with sur 19,680 and today 19,675 it reads "after 5 days".
                    if (surDdmm.toInt() > currentDdmm) {
                        det.setTextColor(context.getColor(R.color.lime))
                        det.setText("\ud835\ude83\ud835\ude9b\ud835\ude92\ud835\ude8a\ud835\ude95 \ud835\ude8a\ud835\ude8c\ud835\ude9d\ud835\ude92\ud835\ude9f\ud835\ude9d\ud835\ude8e\ud835\ude8d")
                        req.setText("Trial will start after ${-sur_ts} days. Buy it.")
                    } else {
                        det.setTextColor(context.getColor(R.color.blue))
                        // The start is reached and the end has not passed; the three dots are
                        // replaced by the ant_te days left.
                        det.setText("\ud835\ude83\ud835\ude9b\ud835\ude92\ud835\ude8a\ud835\ude95 \ud835\ude8f\ud835\ude98\ud835\ude9b ... \ud835\ude8d\ud835\ude8a\ud835\udea2\ud835\ude9c."
                            .replace("...", ant_te.toString()))
                        req.setText("Using from $sur_ts days. Buy it.")
                    }
                }
            }
        }

        // Set on every bind, replacing any listener left from the row this holder showed before.
        holder.codeCardView.setOnClickListener(
            MenuActionListener(
                holder,
                this,
                item,
                6
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val itemView = inflater.inflate(R.layout.item_info, parent, false)
        return InfoViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * The adapter's context must be a FragmentActivity, or the cast throws. The info fragment
         * is added over R.id.container_main under the tag app-info-fragment, with no back stack
         * entry.
         */
        fun openAppInfo(adapter: ClassInfoAdapter) {
            val fragmentManager: FragmentManager =
                (adapter.context as FragmentActivity).supportFragmentManager
            fragmentManager.beginTransaction().apply {
                add(R.id.container_main, UserInfoFragment(), "app-info-fragment")
            }.commit()
        }
    }
}
