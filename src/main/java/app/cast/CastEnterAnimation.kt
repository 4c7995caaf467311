package app.cast

import android.view.View
import androidx.recyclerview.widget.b2_2

/**
 * Enter animation of a caste row: the app's list item animation (kind 9) with a delay that grows
 * with the row's index.
 */
class CastEnterAnimation(private val index: Int, private val delayMultiplier: Int, private val totalItems: Int) {
    fun start(view: View) {
        b2_2(index, delayMultiplier, totalItems, 9).b(view)
    }
}
