package com.zendevia.uikit.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over an activity: the keyboard counts as open
 * while the visible part of the window is more than [KEYBOARD_MIN_HEIGHT_RATIO] of the root
 * view's height smaller than the root view. The listener hears only changes.
 */
class KeyboardUtils {
    private var rootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun observerKeyboardStateChanges(activity: Activity, onKeyboardStateChanged: (Boolean) -> Unit) {
        destroy()
        val root = activity.window.decorView.findViewById<View>(android.R.id.content) ?: return
        var wasVisible: Boolean? = null
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            root.getWindowVisibleDisplayFrame(visibleFrame)
            val rootHeight = root.rootView.height
            val isVisible = rootHeight - visibleFrame.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
            if (isVisible != wasVisible) {
                wasVisible = isVisible
                onKeyboardStateChanged(isVisible)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        rootView = root
        layoutListener = listener
    }

    /** Stops observing; the listener hears nothing more. */
    fun destroy() {
        layoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        rootView = null
    }

    private companion object {
        const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15f
    }
}
