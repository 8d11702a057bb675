package com.zendevia.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.accessibility.AccessibilityManager

/**
 * True while TalkBack (touch exploration) is on.
 */
val Context.isTalkbackEnabled: Boolean
    get() {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }

/**
 * The activity the view's context wraps, or null when it is not in one.
 */
fun View.getActivity(): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
