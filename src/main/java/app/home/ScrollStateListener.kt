/*
 * Watches one settings list's scrolling, storing on the fragment the row whose scroll percent
 * exceeds 90 while it moves, and debouncing a ScrollSettleTask once it settles or stops. Kind 0
 * writes yearIndex and posts kind 0 tasks; other kinds write semesterIndex and post kind 1 tasks.
 * The shared holder keeps the one pending task so the handler can cancel it, and visibleItems is
 * rebuilt on each scroll event.
 */
package app.home

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollStateListener(
    private val visibleItems: MutableList<Int>,
    private val fragment: SettingFragment,
    private val holder : Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val kind : Int
): RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        when(kind){
            0->{
                visibleItems.clear()
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Positions are scanned upward, so the highest visible position scoring above 90
                // is the one stored; with rows 3 to 5 visible and rows 4 and 5 above 90, yearIndex
                // becomes 5.
                for (i in firstVisibleItem..lastVisibleItem) {
                    visibleItems.add(i)
                    val view = layoutManager.findViewByPosition(i)
                    val scrollProgress = fragment.calculateScrollPercent(view!!,rv)
                    if(scrollProgress>90){
                        fragment.yearIndex = i
                    }
                }
            }
            else->{
                visibleItems.clear()
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                for (i in firstVisibleItem..lastVisibleItem) {
                    visibleItems.add(i)
                    val view = layoutManager.findViewByPosition(i)
                    val scrollProgress = fragment.calculateScrollPercent(view!!,rv)
                    if(scrollProgress> 90){
                        fragment.semesterIndex = i
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when(kind){
            0->{
                // replace any pending settle task with a fresh delayed one
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Each idle or settling event restarts the 1000 ms delay, so the task runs
                    // only after a full second with no further such event.
                    var runnable = holder.element
                    if(runnable!==null){
                        handler.removeCallbacks(runnable)
                    }
                    runnable = ScrollSettleTask(rv,fragment,0)
                    holder.element = runnable
                    handler.postDelayed(runnable,1000)
                }
            }
            else->{
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    var runnable = holder.element
                    if(runnable!==null){
                        handler.removeCallbacks(runnable)
                    }
                    // Same debounce as kind 0, but the task works on the semester list.
                    runnable = ScrollSettleTask(rv,fragment,1)
                    holder.element = runnable
                    handler.postDelayed(runnable,1000)
                }
            }
        }
    }
}
