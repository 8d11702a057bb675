/*
 * Adds gaps between RecyclerView items by setting offsets from each item's position: horizontal
 * lists get left and right gaps, vertical lists get top and bottom gaps, and vertical grids split
 * the spacing across columns. spaceHeight and verticalSpacing are dimension resource ids resolved
 * on every call.
 */
package com.dornerel.coreui.customviews.carousel.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingDecoration(
    private val spaceHeight: Int,
    private val orientation: Int,
    private val includeEdges: Boolean = false,
    private val isGridLayoutManager: Boolean = false,
    private val spanCount: Int = 0,
    private val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = parent.resources.getDimension(spaceHeight).toInt()
        val position = parent.getChildAdapterPosition(view)
        val totalItems = state.itemCount

        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (includeEdges) {
                    // With edges, the first item also gets a leading gap, and every item gets a
                    // trailing one.
                    outRect.left = if (position == 0) height else 0
                    outRect.right = height
                } else {
                    // Without edges, gaps sit only between items, so the last item has no right
                    // gap.
                    outRect.right = if (position == totalItems - 1) 0 else height
                }
            }
            RecyclerView.VERTICAL -> {
                when {
                    includeEdges -> {
                        outRect.top = if (position == 0) height else 0
                        outRect.bottom = height
                    }
                    isGridLayoutManager -> {
                        val column = position % spanCount
                        val width = parent.resources.getDimension(verticalSpacing).toInt()
                        // Each column gives up the same total width: width 30 and span 3 give
                        // left/right of 0/20, 10/10 and 20/0, so every gap between columns is 30.
                        outRect.left = column * width / spanCount
                        outRect.right = width - (column + 1) * width / spanCount

                        // Only rows after the first get a top gap.
                        if (position >= spanCount) {
                            outRect.top = height
                        }
                    }
                    else -> {
                        // Without edges, every item except the last gets a bottom gap.
                        outRect.bottom = if (position == totalItems - 1) 0 else height
                    }
                }
            }
        }
    }
}
