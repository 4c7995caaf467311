package app.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Setting
import com.dravivik.cce.database.CCEDatabase

/** Runs the FESE count load (body in FeseLoadCoroutine). */
suspend fun feseLoadCoroutine(
    db: CCEDatabase,
    profile: Setting,
    fragment: ProgressFragment,
    recycler: RecyclerView,
    label: TextView,
) {
    FeseLoadCoroutine(db, profile, fragment, recycler, label, null).invokeSuspend(Unit)
}

/** Runs the DES note count load (body in DesLoadCoroutine). */
suspend fun desLoadCoroutine(
    db: CCEDatabase,
    profile: Setting,
    fragment: ProgressFragment,
    recycler: RecyclerView,
    label: TextView,
) {
    DesLoadCoroutine(db, profile, fragment, recycler, label, null).invokeSuspend(Unit)
}
