/*
 * A linear layout manager, horizontal by default, that blocks horizontal scrolling until
 * enableScrolling is set to true.
 */
package com.gg.uma.feature.wayfinder.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollDisablerLinearLayoutManager(
    val context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Starts false, so a new manager blocks horizontal scrolling.
     */
    var enableScrolling: Boolean = false

    override fun canScrollHorizontally(): Boolean {
        // Horizontal scrolling only when enabled
        return enableScrolling && super.canScrollHorizontally()
    }
}
