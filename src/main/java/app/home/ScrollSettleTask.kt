/*
 * Runs once a settings list has stopped scrolling, snapping it to the position the fragment last
 * recorded and copying the selected row into the fragment's pending settings. Kind 0 works on the
 * class list: it reads the Std item, updates the bottom note and shows the save snackbar. Any
 * other kind works on the semester list and stores the semester number. ScrollStateListener
 * creates and posts these tasks, and the index it records during scrolling is the position this
 * task scrolls to.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Std
import com.dravivik.cce.R

class ScrollSettleTask(val recyclerView : RecyclerView, val fragment: SettingFragment,val kind : Int): Runnable{
    override fun run() {
        when(kind){
            0->{
                recyclerView.smoothScrollToPosition(fragment.yearIndex)
                val classIndex = fragment.requireView().findViewById<RecyclerView>(R.id.setting_class_rv)
                val manager = classIndex.layoutManager as LinearLayoutManager
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()
                // Every visible InfoViewHolder row overwrites the pending values in turn, so the
                // last one in range wins; with nothing visible both ends are NO_POSITION (-1), and
                // position -1 yields no holder.
                for (itemIndex in firstVisible..lastVisible) {
                    val viewHolder = classIndex.findViewHolderForAdapterPosition(itemIndex)
                    if (viewHolder !is InfoViewHolder) {
                        continue
                    }

                    val customView = (classIndex.adapter as ClassInfoAdapter).items[itemIndex]
                    val std = customView as Std
                    fragment.showSaveSnackbar()
                    fragment.pendingSettings.let {
                        it.std = std.std
                        it.div = std.div
                        // divLetter must be non-null here or the !! throws.
                        it.divLetter = std.divLetter!!
                    }
                }
                // The default note is set first and switches to the alternate text only when the
                // first visible row's details text is exactly 18 characters long.
                fragment.bottomNote.text = fragment.getString(R.string.setting_info)
                val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.setting_class_rv)
                val visibleIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                if (visibleIndex != RecyclerView.NO_POSITION) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(visibleIndex)
                    if (holder is InfoViewHolder) {
                        val std = (recyclerView.adapter as ClassInfoAdapter).items[visibleIndex] as Std
                        val text = holder.detailsText.text
                        if (text != null && text.length == 18) {
                            fragment.bottomNote.text = fragment.getString(R.string.setting_info_a)
                        }
                    }
                }
            }
            else->{
                recyclerView.smoothScrollToPosition(fragment.semesterIndex)
                val semIndex = fragment.requireView().findViewById<RecyclerView>(R.id.setting_sem_rv)
                val manager = semIndex.layoutManager as LinearLayoutManager
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()
                // A row at adapter position 2 stores semester 3; as above, the last matching
                // visible row wins.
                for (itemIndex in firstVisible..lastVisible) {
                    val viewHolder = semIndex.findViewHolderForAdapterPosition(itemIndex)
                    if (viewHolder !is SemViewHolder) {
                        continue
                    }

                    fragment.pendingSettings.sem = (itemIndex+1).toByte()
                    fragment.showSaveSnackbar()
                }
            }
        }
    }
}
