package com.gg.uma.extension

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewbinding.ViewBinding
import com.dornerel.mcommerce.android.R

/**
 * Moves the screen reader's focus to this view.
 */
fun View.gainAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/**
 * Takes the screen reader's focus off this view.
 */
fun View.removeAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
}

/**
 * Hides this view and everything in it from the screen reader (while a tooltip is shown, say);
 * false gives it back.
 */
fun View.preventVoiceOver(shouldPreventAccessibility: Boolean = true) {
    importantForAccessibility = if (shouldPreventAccessibility) {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }
}

/**
 * Marks this view as a heading for screen readers, or takes the mark off.
 */
fun View.setViewAccessibilityHeading(isHeading: Boolean) {
    ViewCompat.setAccessibilityHeading(this, isHeading)
}

/**
 * The screen reader reads hint as this field's hint, e.g. "Email, required".
 */
fun View.applyAccessibilityDelegate(hint: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.hintText = hint
        }
    })
}

/**
 * The screen reader announces this view as a link (for labels drawn underlined and clickable).
 */
fun View.setViewAccessibilityClickableSpanLink() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = host.context.getString(R.string.link)
        }
    })
}

/**
 * After delayMillis, moves the screen reader's focus to the view with viewId in this binding,
 * reading announcement out first when shouldAnnounce.
 */
fun ViewBinding.requestAccessibilityFocus(
    viewId: Int,
    delayMillis: Long,
    announcement: String?,
    shouldAnnounce: Boolean = false
) {
    val view = root.findViewById<View>(viewId) ?: return
    view.postDelayed({
        if (shouldAnnounce && !announcement.isNullOrEmpty()) {
            view.announceForAccessibility(announcement)
        }
        view.gainAccessibilityFocus()
    }, delayMillis)
}
