/*
 * Starts feseLoadCoroutine as a child job in the given scope and suspends until that job
 * completes; join waits for completion but does not itself rethrow the child's exception.
 */
package app.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Setting
import com.dravivik.cce.database.CCEDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun launchRefreshCoroutine(
    scope: CoroutineScope,
    db: CCEDatabase,
    profile: Setting,
    fragment: ProgressFragment,
    recycler: RecyclerView,
    label: TextView,
) {
    val loadJob = scope.launch {
        feseLoadCoroutine(db, profile, fragment, recycler, label)
    }
    loadJob.join()
}
