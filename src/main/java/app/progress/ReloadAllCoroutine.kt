/*
 * Opens a child scope so launchReloadCoroutine has somewhere to launch. coroutineScope returns
 * only after every child has ended and rethrows a child's failure.
 */
package app.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Setting
import com.dravivik.cce.database.CCEDatabase
import kotlinx.coroutines.coroutineScope

suspend fun reloadAllCoroutine(
    db: CCEDatabase,
    profile: Setting,
    fragment: ProgressFragment,
    recycler: RecyclerView,
    label: TextView,
) {
    coroutineScope {
        launchReloadCoroutine(this, db, profile, fragment, recycler, label)
    }
}
