/*
 * Closes the slide of each slidable item in the visible range except the one under the touch
 * point, as a default method that any RecyclerView touch handler can inherit.
 */
package com.gg.uma.feature.cartv2

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Closes the opened slides of visible [UMASlideToRevealViewHolder] items other than the touched one
 */
interface UmaSlideToRevealInterface {
    fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        // Requires a LinearLayoutManager, since any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val theView = recyclerView.findChildViewUnder(e.x, e.y)
        val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
        var lastChild: Int = layoutManager.findLastVisibleItemPosition()
        // Extends the range one position past the last visible item when that position is below
        // the item count; positions with no bound holder return null and are skipped.
        if (lastChild < itemCount) {
            ++lastChild
        }
        // A touch that lands on no child view closes nothing.
        if (theView != null) {
            val theItem: Int = recyclerView.getChildAdapterPosition(theView)
            for (i in layoutManager.findFirstVisibleItemPosition()..lastChild) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (i != theItem && holder is UMASlideToRevealViewHolder) {
                    (holder as UMASlideToRevealViewHolder).closeSlider()
                }
            }
        }
    }
}
