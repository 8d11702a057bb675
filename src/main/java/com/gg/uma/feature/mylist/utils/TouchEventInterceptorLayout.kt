/*
 * Keeps touches inside this layout with its children. Each event is dispatched normally and its
 * result is returned unchanged. Only then does the layout ask its parents not to intercept.
 */
package com.gg.uma.feature.mylist.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventInterceptorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)

        // Keep ancestors from intercepting the rest of this touch gesture.
        requestDisallowInterceptTouchEvent(true)

        return result
    }
}
