/*
 * Adds the 8dp margin to the right of every promo card except the last. With 3 cards, lastPosition
 * is 2, so positions 0 and 1 get the gap.
 */
package com.gg.uma.feature.deals.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R

/**
 * Spacing of the horizontal promo carousel: a gap after every card but the last.
 */
class PromoItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // Views that are being removed report NO_POSITION and get no gap. A missing adapter makes
        // lastPosition -1, so no card gets one.
        if (position != RecyclerView.NO_POSITION && position < lastPosition) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.margin_8)
        }
    }
}
