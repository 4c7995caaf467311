package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Std
import com.dravivik.cce.R

/**
 * Runs after the listener's delay once scrolling stops. Kind 0 handles the class list and any
 * other value the semester list.
 */
class ScrollSettleTask(val recyclerView : RecyclerView, val fragment: SettingFragment,val kind : Int): Runnable{
    override fun run() {
        when(kind){
            0->{
                recyclerView.j0(fragment.yearIndex)
                val classIndex = fragment.requireView().findViewById<RecyclerView>(R.id.setting_class_rv)
                val manager = classIndex.layoutManager as LinearLayoutManager
                val firstVisible = manager.O0()
                val lastVisible = manager.P0()
                // Each InfoViewHolder in firstVisible..lastVisible overwrites pendingSettings, so
                // the last match wins, and showSaveSnackbar runs once per match.
                for (itemIndex in firstVisible..lastVisible) {
                    val viewHolder = classIndex.I(itemIndex)
                    if (viewHolder !is InfoViewHolder) {
                        continue
                    }

                    val customView = (classIndex.adapter as ClassesAdapter).items[itemIndex]
                    val std = customView as Std
                    fragment.showSaveSnackbar()
                    fragment.pendingSettings.let {
                        it.std = std.std
                        it.div = std.div
                        // Throws if the matched Std has a null divLetter.
                        it.divLetter = std.divLetter!!
                    }
                }
                // This is the default note. It is replaced only when the holder at visibleIndex
                // shows exactly 18 characters of detailsText.
                fragment.tvSettingNote.text = fragment.getString(R.string.setting_info)
                val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.setting_class_rv)
                val visibleIndex = (recyclerView.layoutManager as LinearLayoutManager).O0()

                // The lookup is skipped when visibleIndex is NO_POSITION.
                if (visibleIndex != RecyclerView.NO_POSITION) {
                    val holder = recyclerView.I(visibleIndex)
                    if (holder is InfoViewHolder) {
                        val std = (recyclerView.adapter as ClassesAdapter).items[visibleIndex] as Std
                        val text = holder.detailsText.text
                        if (text != null && text.length == 18) {
                            fragment.tvSettingNote.text = fragment.getString(R.string.setting_info_a)
                        }
                    }
                }
            }
            else->{
                recyclerView.j0(fragment.semesterIndex)
                val semIndex = fragment.requireView().findViewById<RecyclerView>(R.id.setting_sem_rv)
                val manager = semIndex.layoutManager as LinearLayoutManager
                val firstVisible = manager.O0()
                val lastVisible = manager.P0()
                for (itemIndex in firstVisible..lastVisible) {
                    val viewHolder = semIndex.I(itemIndex)
                    if (viewHolder !is SemViewHolder) {
                        continue
                    }

                    // Stored one-based, so itemIndex 2 becomes sem 3. toByte wraps values above
                    // 127.
                    fragment.pendingSettings.sem = (itemIndex+1).toByte()
                    fragment.showSaveSnackbar()
                }
            }
        }
    }
}
