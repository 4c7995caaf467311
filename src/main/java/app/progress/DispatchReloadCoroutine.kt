/*
 * Runs reloadAllCoroutine on the IO dispatcher through withContext and suspends the caller until
 * it and any child work it started have finished.
 */
package app.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Setting
import com.dravivik.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchReloadCoroutine(
    db: CCEDatabase,
    profile: Setting,
    fragment: ProgressFragment,
    recycler: RecyclerView,
    label: TextView,
) {
    val context = Dispatchers.IO
    withContext(context) {
        reloadAllCoroutine(db, profile, fragment, recycler, label)
    }
}
