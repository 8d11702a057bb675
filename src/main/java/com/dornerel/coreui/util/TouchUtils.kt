/*
 * On ACTION_DOWN, visits rootView's views and calls onOutsideTouch on each opted-in
 * OnOutsideTouchViewListener whose global visible rectangle does not contain the event's x and y.
 */
package com.dornerel.coreui.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window

fun Window.Callback.handleOutsideTouch(rootView: View?, event: MotionEvent?) {
    if (event?.action == MotionEvent.ACTION_DOWN) {
        rootView?.traverse { view ->
            (view as? OnOutsideTouchViewListener)?.takeIf { it.detectOutsideTouch() }?.let {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.x.toInt(), event.y.toInt())) {
                    it.onOutsideTouch()
                }
            }
        }
    }
}
