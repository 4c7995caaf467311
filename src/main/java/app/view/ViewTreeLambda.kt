package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * This file defines a top-level function `viewTreeLambda`, which returns a lazy sequence
 * of all views in the view hierarchy rooted at the given `View`. It traverses ViewGroup
 * children recursively and yields each view in a depth-first manner.
 */

internal fun viewTreeLambda(viewCast: View): Sequence<View> = sequence {
    // The root is yielded first because descendants covers only children, so a plain View yields
    // itself alone.
    yield(value = viewCast)

    if (viewCast is ViewGroup) {
        yieldAll(sequence = viewCast.descendants)
    }
}
