/*
 * Asks the view to take accessibility focus; the null argument passes no extra action arguments.
 */
package com.gg.uma.common.container

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal fun focusAccessibility(view: View) {
    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
