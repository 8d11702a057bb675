package com.dornerel.coreui.customviews

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Gesture listener of [UMASlideToRevealLayout]: once a drag is more horizontal than vertical, it
 * belongs to the slide, so the layout's parents (a scrolling list, for example) may not take it
 * over.
 */
internal object GestureDetectorCallBack {

    fun getGestureListener(layout: View): GestureDetector.OnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val isHorizontal = abs(distanceX) > abs(distanceY)
                if (isHorizontal) {
                    layout.parent?.requestDisallowInterceptTouchEvent(true)
                }
                return isHorizontal
            }
        }
}
