package com.dornerel.mcommerce.android.customviews.dateselector

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the date selector's horizontal row: [horizontalMargin] pixels between two dates and
 * [verticalMargin] pixels above and below each date.
 */
class MarginItemDecoration(
    private val horizontalMargin: Int,
    private val verticalMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The first date starts at the list's edge; every later one keeps the gap to its left.
        outRect.left = if (position == 0) 0 else horizontalMargin
        outRect.top = verticalMargin
        outRect.bottom = verticalMargin
    }
}
