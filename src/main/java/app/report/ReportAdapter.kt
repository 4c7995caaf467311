/*
 * Shows one card per Report in pages: its numbered title, detail, type, paper, four margins, an
 * orientation icon, and four option icons that are tinted on or off. pages starts empty, so the
 * list shows nothing until a caller assigns it. Each bind fetches the fragment-scoped view models,
 * fills the holder, attaches click listeners for the card and its settings icon, and applies a
 * layout animation. The context is also read by PrintWebViewClient to reach PrintManager and the
 * app name.
 */
package app.report

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.workingday.WorkingDaysViewModel
import app.model.Student
import com.dravivik.cce.R

class ReportAdapter internal constructor(
    context: Context,
    fragment: ReportFragment,
    @JvmField val items: List<Student>,
    @JvmField val title: String,
    callback: ReportFragment
) : RecyclerView.Adapter<ReportViewHolder>() {
    @JvmField val context: Context = context
    @JvmField val fragment = fragment
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Assigned on every bind, so reading it before the first row is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workingDaysViewModel: WorkingDaysViewModel
    /**
     * getItemCount reads this list, so replacing it needs a notify call for the RecyclerView to
     * redraw.
     */
    @JvmField var pages: List<Report> = listOf()

    override fun getItemCount()= pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val itemView = inflater.inflate(R.layout.item_report, parent, false)

        return ReportViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val container = holder.container

        val marginParam = container.layoutParams as ViewGroup.MarginLayoutParams

        // ViewModelProvider keyed on the fragment returns the same instance on every bind rather
        // than creating a new one.
        val reportViewModel =
            ViewModelProvider(fragment).get(ReportViewModel::class.java)

        workingDaysViewModel =
            ViewModelProvider(fragment).get(WorkingDaysViewModel::class.java)

        val report = pages[position]

        val id = report.id
        val settingImage = holder.settingImage
        // Reports numbered above 10 hide the settings icon, for example id 11 hides it and id 10
        // shows it. INVISIBLE keeps the icon's space, so rows stay aligned.
        if (id > 10) {
            settingImage.setVisibility(View.INVISIBLE)
        } else {
            settingImage.setVisibility(View.VISIBLE)
        }

        val orientation = report.orientation

        // Example: id 3 with title "Marks" shows "3. Marks".
        holder.titleView.text = "$id. ${report.title}"
        holder.detailView.text = report.detail
        holder.typeView.text = report.type
        holder.paperView.text = report.paper

        holder.leftView.text = report.left.toString()
        holder.topView.text = report.top.toString()
        holder.rightView.text = report.right.toString()
        holder.bottomView.text = report.bottom.toString()

        val orientationList = listOf(R.drawable.ic_portrait, R.drawable.ic_landscape)
        val contentImage = holder.orientationView
        // First entry marks an enabled option, second a disabled one
        val pink = listOf(
            ContextCompat.getColor(context, R.color.pink),
            ContextCompat.getColor(context, R.color.primary70)
        )

        // Any orientation string other than exactly "portrait" shows the landscape icon.
        if (orientation == "portrait") {
            contentImage.setImageResource(orientationList[0])
        } else {
            contentImage.setImageResource(orientationList[1])
        }

        // Each of the four flags tints its icon pink when true and primary70 when false, following
        // the list above.
        if (report.cast) {
            holder.castImage.setColorFilter(pink[0])
        } else {
            holder.castImage.setColorFilter(pink[1])
        }

        if (report.gender)
            holder.genderImage.setColorFilter(pink[0]) else
            holder.genderImage.setColorFilter(pink[1])

        if (report.attendance)
            holder.attendImage.setColorFilter(pink[0]) else
            holder.attendImage.setColorFilter(pink[1])

        if (report.percent)
            holder.centImage.setColorFilter(pink[0]) else
            holder.centImage.setColorFilter(pink[1])

        // The third argument tells the two listeners apart: 0 for a tap on the card and 1 for a
        // tap on the settings icon.
        container.setOnClickListener(ReportClickListener(this, report, 0))
        settingImage.setOnClickListener(ReportClickListener(this, report, 1))

        // It receives the row position, delay value 100, the current item count and 9, and is
        // applied to the row's root view.
        val layoutAnimation =
            b2_2(position, 100, itemCount, 9)
        layoutAnimation.b(holder.itemView)
        // Alpha is set on every bind, so a recycled view always starts at 0.8 whatever state it
        // had before.
        container.alpha = 0.8f
    }

}
