/*
 * Both functions pass their arguments through unchanged and in the same order, and return what the
 * AppUtils helper returns.
 */
package app.util

import android.app.Dialog
import android.content.Context

/** Kotlin's top-level forms of two AppUtils helpers (imported as app.util.showToast / app.util.showConfirmDialog). */
fun showToast(message: String?, context: Context, type: Byte) = AppUtils.showToast(message, context, type)

/**
 * Defaults let Kotlin callers give only the context, callback, title and message: cancelMessage
 * defaults to "Cancelled.", and cancelable, showCancel and showDone default to true.
 */
fun showConfirmDialog(
    context: Context, onConfirm: Runnable?, title: String?, message: String?, cancelable: Boolean = true,
    negative: String? = null, positive: String? = null, cancelMessage: String? = "Cancelled.",
    showCancel: Boolean = true, successMessage: String? = null, showDone: Boolean = true
): Dialog = AppUtils.showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, cancelMessage, showCancel, successMessage, showDone)
