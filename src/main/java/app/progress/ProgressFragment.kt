/*
 * Builds the view, then reads the current Setting and the database once. It launches one coroutine
 * tied to the view's lifecycle, which fills both lists through the two dispatch functions, called
 * in order.
 */
package app.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.db.ExecutorHelper
import app.util.AppUtils
import com.dravivik.cce.R
import kotlinx.coroutines.launch

/**
 * Progress overview of the selected class and semester: one bar per FESE peldevan (evaluations
 * entered) and one per subject (descriptive notes entered), each out of the class roll count.
 */
class ProgressFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_progress, container, false)
        // The toolbar belongs to the activity; the safe call skips the title when no toolbar is
        // found.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.title = getString(R.string.title_progress)
        val setting = AppUtils.getSetting(requireContext())
        val db = ExecutorHelper.getDatabase(requireContext())
        val feseList = view.findViewById<RecyclerView>(R.id.progress_fese_list)
        val feseLabel = view.findViewById<TextView>(R.id.progress_fese_label)
        val desList = view.findViewById<RecyclerView>(R.id.progress_des_list)
        val desLabel = view.findViewById<TextView>(R.id.progress_des_label)
        // The view lifecycle scope cancels this work when the view is destroyed, even if the
        // fragment instance lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            dispatchRefreshCoroutine(db, setting, this@ProgressFragment, feseList, feseLabel)
            // Runs after the first dispatch call returns, with the same setting and database.
            dispatchReloadCoroutine(db, setting, this@ProgressFragment, desList, desLabel)
        }
        return view
    }
}
