/*
 * Suspends for four seconds, then focuses the view, announces the focus to accessibility services
 * and opens the keyboard. It must run in a coroutine, which can cancel it during the wait.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent

import com.dornerel.authenticator.util.Util

import kotlinx.coroutines.delay

@Suppress("MagicNumber")
internal suspend fun focusEditTextAfterDelay(view: View, localContext: Context) {
    // Wait before focusing the field and showing the keyboard
    delay(4000)
    view.requestFocus()
    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    Util.showKeyboard(localContext, view)
}
