/*
 * Turns a horizontal fling into a single page move through a SnapListener and reports each view a
 * LinearSnapHelper snaps to; setSnapListener must run before any fling or snap, because the
 * listener is lateinit.
 */
package com.gg.uma.feature.deals.adapter

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperPaginated : LinearSnapHelper() {

    private lateinit var snapListener: SnapListener

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // Paging is handled
        if (velocityX > 1) {
            //page forward
            snapListener.smoothScrollForward()
        } else if (velocityX < -1) {
            //page back
            snapListener.smoothScrollBackward()
        } else {
            // Speeds from -1 to 1 are left to RecyclerView's own fling; velocityY is ignored.
            return false
        }
        return true
    }


    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        targetView.requestFocus()
        snapListener.onSnap(targetView)
        // The snap offset itself comes unchanged from LinearSnapHelper.
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }

    fun setSnapListener(listener: SnapListener) {
        snapListener = listener
    }


    interface SnapListener {
        fun smoothScrollForward()
        fun smoothScrollBackward()
        fun onSnap(view: View)
    }
}
