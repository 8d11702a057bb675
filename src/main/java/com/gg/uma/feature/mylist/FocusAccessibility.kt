/*
 * Waits 100 milliseconds, then asks the accessibility service to move its focus onto the given
 * view.
 */
package com.gg.uma.feature.mylist

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.delay

internal suspend fun focusAccessibilityAfterDelay(view: View) {
    delay(100L)
    view.performAccessibilityAction(
        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
