/*
 * Places a view in a CoordinatorLayout just above the store bottom sheet, so it follows the
 * sheet's top edge. The view never goes below a fixed peek line near the bottom of the parent. It
 * is hidden once the sheet rises close to the top of the screen.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dornerel.mcommerce.android.R

class MapFloatingButtonHelper(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    companion object {
        private const val PEEK_HEIGHT_PERCENTAGE = 0.12
        private const val MIN_HIDE_HEIGHT = 0.15
    }
    /**
     * Computed once from the screen height, not the parent height: a 2000 px screen gives 300 px.
     */
    private val hideThreshold = context.resources.displayMetrics.heightPixels * MIN_HIDE_HEIGHT
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.store_bottom_sheet
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val top = dependency.y
        // The peek line sits at 88% of the parent height, so a 2000 px parent gives 1760.
        val peekPosition = parent.height - PEEK_HEIGHT_PERCENTAGE * parent.height
        // With the sheet top at 1500 the view sits at 1500 minus its height. With the top at 1900,
        // below the peek line, it stays at 1760 minus its height.
        if (top < peekPosition) {
            child.y = top - child.height
        } else {
            child.y = (peekPosition - child.height).toFloat()
        }
        // With the 300 px threshold, a sheet top of 300 or less hides the view, while 301 shows
        // it.
        child.visibility = if (top <= hideThreshold) View.GONE else View.VISIBLE
        return true
    }
}
