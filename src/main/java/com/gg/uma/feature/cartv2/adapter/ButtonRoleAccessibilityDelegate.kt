/*
 * Reports the attached view's accessibility class as Button, so screen readers call it a button.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes screen readers announce the view as a button.
 */
class ButtonRoleAccessibilityDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The default node info is filled in first, so only the class name changes.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
    }
}
