package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical [LinearLayoutManager] that lets its RecyclerView grow only as tall as its first
 * [setMaxCount] items; further items scroll inside that height. Without a max count, or with fewer
 * items than it, the list measures as usual.
 */
class MaxCountLayoutManager(context: Context?) : LinearLayoutManager(context) {

    private var maxCount = NO_MAX_COUNT

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        requestLayout()
    }

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        val maxHeight = maxHeight()
        if (maxHeight > 0) {
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
        } else {
            super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
        }
    }

    /**
     * Height of the first [maxCount] laid-out children with their decorations and margins, plus
     * the list's vertical padding; -1 when no cap applies.
     */
    private fun maxHeight(): Int {
        if (maxCount <= 0 || itemCount <= maxCount || childCount < maxCount) return NO_MAX_COUNT
        var height = paddingTop + paddingBottom
        for (index in 0 until maxCount) {
            val child = getChildAt(index) ?: return NO_MAX_COUNT
            val params = child.layoutParams as? androidx.recyclerview.widget.RecyclerView.LayoutParams
            height += getDecoratedMeasuredHeight(child) + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
        }
        return height
    }

    private companion object {
        const val NO_MAX_COUNT = -1
    }
}
