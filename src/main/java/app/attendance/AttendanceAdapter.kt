/*
 * Binds a list of Attendance rows to PresentyViewHolder rows, with one text per month from June to
 * May plus a total. Each bind fetches AttendanceViewModel and StudentViewModel from the fragment
 * and observes the row's student on lifecycleOwner. It also stores a lambda per holder that
 * removes that observer, so rebinding a recycled holder first detaches its old observer.
 */
package app.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.model.Attendance
import app.student.StudentViewModel
import app.util.AppUtils
import com.dravivik.cce.R

class AttendanceAdapter(
    @JvmField val context: Context?,
    val fragment: Fragment,
    @JvmField val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<Attendance>()
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Assigned on every bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AttendanceViewModel
    private val detachers = HashMap<RecyclerView.ViewHolder, () -> Unit>()

    companion object {
        // Shows a missing value as "-", a half day as "½" and drops a trailing ".0"
        @JvmStatic
        fun String(value: Double?): String = when {
            // The checks compare text, and a null Double prints as "null"; for example 12.5
            // becomes "12½" and 3.0 becomes "3".
            value.toString() == "null" -> "-"
            value.toString().endsWith(".5") -> value.toString().replace(".5", "½")
            value.toString().endsWith(".0") -> value.toString().replace(".0", "")
            else -> value.toString()
        }

        @JvmStatic
        fun toDouble(value: Double?): Double = when {
            // Null counts as 0.0 so a missing month doesn't break the total, while 4.5 stays 4.5.
            value.toString() == "null" -> 0.0
            else -> value!!
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PresentyViewHolder).apply {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            AppUtils.setItemMargins(position, getItemCount(), params, 20, 40)

            // ViewModelProvider gives back the same fragment-scoped instance on each call, so
            // repeated binds share one view model.
            viewModel = ViewModelProvider(fragment).get(AttendanceViewModel::class.java)
            val studentViewModel = ViewModelProvider(fragment).get(StudentViewModel::class.java)
            items[position].also { item ->
                junView.text = String(item.jun)
                julView.text = String(item.jul)
                augView.text = String(item.aug)
                sepView.text = String(item.sep)
                octView.text = String(item.oct)
                novView.text = String(item.nov)
                decView.text = String(item.dec)
                janView.text = String(item.jan)
                febView.text = String(item.feb)
                marView.text = String(item.mar)
                aprView.text = String(item.apr)
                mayView.text = String(item.may)
                // Missing months add zero: jun 10.0, jul 12.5 and the rest null sum to 22.5, shown
                // as "22½".
                totalView.text = String(toDouble(item.jun) + toDouble(item.jul) + toDouble(item.aug)
                        + toDouble(item.sep) + toDouble(item.oct) + toDouble(item.nov)
                        + toDouble(item.dec) + toDouble(item.jan) + toDouble(item.feb)
                        + toDouble(item.mar) + toDouble(item.apr) + toDouble(item.may))
                // Without this, a recycled row would keep reacting to the student it was bound to
                // before.
                detachers.remove(this)?.invoke()
                val studentData = studentViewModel.getStudentById(item.id)
                val studentObserver = DispatchingObserver(0, this, this@AttendanceAdapter)
                studentData.observe(lifecycleOwner, studentObserver)
                detachers[this] = { studentData.removeObserver(studentObserver) }
                optionButton.setOnClickListener(PopupClickListener(this@AttendanceAdapter, this, studentViewModel, item, 0))
            }
            b2_2(position, 100, getItemCount(), 9).b(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PresentyViewHolder(inflater.inflate(R.layout.item_presenty, parent, false))
}
