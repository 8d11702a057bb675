/*
 * Asks the platform to move accessibility focus onto this view, passing no action arguments.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

fun View.focusAccessibilityView() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
