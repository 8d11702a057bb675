/*
 * Sends a view-focused accessibility event for a view, either as a plain function or as a View
 * extension, and formats a string by putting spaces between its characters.
 */
package com.obrelia.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * The JvmName is needed because the extension and the plain function would otherwise compile to
 * the same JVM signature taking a View.
 */
@JvmName("sendAccessibilityFocusEventExt")
fun View.sendAccessibilityFocusEvent() = sendAccessibilityFocusEvent(this)

fun sendAccessibilityFocusEvent(view: View) {
    (view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).also {
        // Returning early matters because AccessibilityManager.sendAccessibilityEvent throws when
        // accessibility is disabled.
        if (it.isEnabled.not()) {
            return
        }
        val accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        accessibilityEvent.setSource(view);
        accessibilityEvent.packageName = view.context.packageName
        accessibilityEvent.className = view::class.java.name
        accessibilityEvent.isEnabled = view.isEnabled
        it.sendAccessibilityEvent(accessibilityEvent);
    }
}

/**
 * Every character is separated, not only digits, so "a-1" becomes "a - 1".
 */
fun String?.splitNumberIntoDigits(): String {
    val number = this?.takeIf { it.isNotEmpty() } ?: return ""
    // Null or empty input returns "". Otherwise the digits are joined with spaces, so "123" becomes
    // "1 2 3".
    return number.map { "$it" }.joinToString(" ")
}
