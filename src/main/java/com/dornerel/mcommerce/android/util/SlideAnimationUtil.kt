package com.dornerel.mcommerce.android.util

import android.graphics.Rect
import android.view.View

/** Positions used by the add-to-cart slide animation. */
object SlideAnimationUtil {

    /** The view's bounds on screen; an empty rectangle for no view. */
    @JvmStatic
    fun locateView(view: View?): Rect {
        view ?: return Rect()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
