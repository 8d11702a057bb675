/*
 * Decides whether an Android View counts as on screen by comparing the part of it visible in the
 * window against its measured size. All three methods share the same guards: the VISIBLE flag, an
 * attached parent and a visible global rect. They differ in which axis they test and in their
 * default threshold: 50 percent of height, 75 percent of both height and width, or 75 percent of
 * width alone.
 */
package com.gg.uma.util

import android.graphics.Rect
import android.view.View

import com.dornerel.mcommerce.android.util.isNull

object ViewVisibilityChecker {

    fun isVisible(view: View?, minPercentageViewed: Int = 50): Boolean {
        if (view.isNull()) return false
        // A view that is GONE, INVISIBLE or has no parent fails before any measuring takes place.
        if (view == null || view.visibility != View.VISIBLE) return false
        if (view.parent == null) return false

        val currentViewRect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible; otherwise it
        // fills the rect with the visible part. A partly clipped view therefore still passes this
        // check.
        val isViewCompletelyVisible = view.getGlobalVisibleRect(currentViewRect)
        if (!isViewCompletelyVisible) return false

        val visibleHeight = currentViewRect.height()

        val viewHeight = view.measuredHeight

        // The comparison is strict. A measured height of 200 with 120 visible gives 60, which
        // passes the default 50, while exactly 100 of 200 gives 50 and fails.
        val viewVisibleHeightPercentage = visibleHeight.toDouble() / viewHeight * 100

        return viewVisibleHeightPercentage > 0 && viewVisibleHeightPercentage > minPercentageViewed
    }

    fun isProductVisible(view: View?, minPercentageViewed: Int = 75): Boolean {
        if (view.isNull()) return false
        if (view == null || view.visibility != View.VISIBLE) return false
        if (view.parent == null) return false

        val currentViewRect = Rect()
        val isViewCompletelyVisible = view.getGlobalVisibleRect(currentViewRect)
        if (!isViewCompletelyVisible) return false

        val visibleHeight = currentViewRect.height()

        val viewHeight = view.measuredHeight

        val viewVisibleHeightPercentage = visibleHeight.toDouble() / viewHeight * 100

        val visibleWidth = currentViewRect.width()

        val viewWidth = view.measuredWidth

        val viewVisibleWidthPercentage = visibleWidth.toDouble() / viewWidth * 100

        // Both axes must exceed the threshold. A view 80 percent visible vertically but only 70
        // percent horizontally fails at the default 75.
        return viewVisibleHeightPercentage > 0 && viewVisibleHeightPercentage > minPercentageViewed &&
                viewVisibleWidthPercentage > 0 && viewVisibleWidthPercentage > minPercentageViewed
    }

    fun isProductHorizontallyVisible(view: View?, minPercentageViewed: Int = 75): Boolean {
        if (view.isNull()) return false
        if (view == null || view.visibility != View.VISIBLE) return false
        if (view.parent == null) return false

        val currentViewRect = Rect()
        val isViewCompletelyVisible = view.getGlobalVisibleRect(currentViewRect)
        if (!isViewCompletelyVisible) return false


        val visibleWidth = currentViewRect.width()

        val viewWidth = view.measuredWidth

        val viewVisibleWidthPercentage = visibleWidth.toDouble() / viewWidth * 100

        return (viewVisibleWidthPercentage > 0 && (viewVisibleWidthPercentage > minPercentageViewed))
    }
}
