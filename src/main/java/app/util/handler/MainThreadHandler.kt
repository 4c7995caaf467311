/*
 * Builds a Handler on a given looper that sends asynchronous messages where reflection allows it.
 * At first use, init wraps a main-looper handler in a coroutine dispatcher, and runCatching turns
 * any failure into null.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile private var choreographer: Choreographer? = null

    init {
        val handlerResult = runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    // Prefers an asynchronous handler; falls back to a plain one when the hidden constructor is missing.
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return when {
            // From API 28 createAsync is found by reflection. No fallback applies on this branch,
            // so a failed lookup propagates to the caller.
            Build.VERSION.SDK_INT >= 28 -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }

            else -> {
                // Below 28 the (Looper, Callback, boolean) constructor is used with true for
                // async. Only NoSuchMethodException leads to a plain synchronous Handler.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
