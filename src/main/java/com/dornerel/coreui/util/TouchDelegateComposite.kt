/*
 * Lets one parent view carry several touch delegates by forwarding every event to each added
 * delegate in insertion order.
 */
package com.dornerel.coreui.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {

    private val delegates: MutableList<TouchDelegate> = mutableListOf()

    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false

        // Every delegate sees the event even after one has handled it; the result is true if any
        // delegate returned true.
        delegates.forEach { delegate ->
            val x = event.x
            val y = event.y
            event.setLocation(x, y)
            val delegateResult = delegate.onTouchEvent(event)
            result = result || delegateResult
        }
        return result
    }
}
