/*
 * Top-level helpers that shape what screen readers see and say. Most of them install an
 * accessibility delegate whose onInitializeAccessibilityNodeInfo edits the node each time it is
 * built, changing role text, clickability, actions or spoken text. Because a view holds one
 * delegate, each such call replaces the one set before, so only the last one applies. Others move
 * accessibility focus to a view, update its content description, or send a spoken announcement.
 */
package com.android.safeway.andwallet.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding

/**
 * The role text "Button" replaces the element type a screen reader would otherwise speak, and the
 * node is reported as clickable even if the view is not.
 */
fun setAccessibilityRoleAsButton(view: View) {
    ViewCompat.setAccessibilityDelegate(view, object: AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = "Button"
            info.isClickable = true
        }
    })
}
/**
 * A function helps to provide the heading information
 * of the elements
 *
 * @param view: The view on which the accessibility
 * function needs to be applied
 **/
fun setAccessibilityRoleAsHeading(view: View) {
    // On API 28 and above this function does nothing, and the view keeps whatever delegate it
    // already had.
    if (Build.VERSION.SDK_INT < 28) {
        ViewCompat.setAccessibilityDelegate(view, object: AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "Heading"
                info.isClickable = false
            }
        })
    }
}

/**
 * A function helps in identifying the whether ada is
 * Enabled on the device or not
 **/
 fun Context.isAdaEnabled(): Boolean {
    // True only when the service exists, accessibility is on, and touch exploration is active, as
    // it is while a screen reader such as TalkBack runs.
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
   return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
}

 /**
  * Waits 1000 ms on the main thread before installing the delegate. The description is applied as
  * the content description each time node info is built, not at once.
  */
 fun View.requestVoiceOver(description: String?, isDoubleTapVoiceStop: Boolean) {
    Handler(Looper.getMainLooper()).postDelayed({
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // With this flag set the screen reader offers no click or long-click on the view,
                // so a double tap does nothing.
                if (isDoubleTapVoiceStop) {
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false
                    info.isLongClickable = false
                }
                host.contentDescription = description
            }
        })
    },1000)
}

/**
 * After postDelay ms (200 by default), finds the view by id under the root and moves accessibility
 * focus to it; a null viewId skips the lookup.
 */
fun ViewDataBinding.regainAdaFocus(viewId: Int?, postDelay: Long = 200) {
    root.postDelayed({
        viewId?.let {
            root.findViewById<View>(it).requestVoiceOver()
        }
    }, postDelay)
}

/**
 * Focusability is set first so that the view can take the accessibility focus action on the next
 * line.
 */
fun View.requestVoiceOver() {
    isFocusable = true
    this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

/**
 * Uses the platform delegate, not the compat one, and adds a click action labelled with message so
 * a screen reader can speak that label for the action.
 */
fun setAccessibilityDelegate(view: View, message: String) {
    view.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, message))
        }
    })
}

/**
 * The same on the receiver view, for callers that write view.setAccessibilityDelegate(message).
 */
@JvmName("setAccessibilityDelegateOnView")
fun View.setAccessibilityDelegate(message: String) = setAccessibilityDelegate(this, message)

/**
 * Removes the click and long-click actions, then makes description both the spoken role and the
 * content description.
 */
fun View.removeActionDescription(description: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
            info.isLongClickable = false
            info.roleDescription = description
            host.contentDescription = description
        }
    })
}

/**
 * Puts a space after every digit, so "1234" becomes "1 2 3 4 " and a screen reader reads each
 * digit on its own instead of one number.
 */
fun View.setIndividualNumber(editable: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = editable.replace("\\d".toRegex(), "$0 ")
        }
    })
}

/**
 * The event is obtained in every case but sent only while accessibility is enabled; the cast
 * assumes the service is never null.
 */
fun announceCustomMessage(message: String, context: Context) {
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(message)
    val ad = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (ad.isEnabled) {
        ad.sendAccessibilityEvent(event)
    }
}

/**
 * Sets description as the view's spoken text. With refreshAccessibilityEvent the view also reports
 * a content change, so a screen reader on it reads the new text at once (a live character count).
 */
@JvmName("requestVoiceOverOf")
fun requestVoiceOver(view: View, description: String?, refreshAccessibilityEvent: Boolean = false) {
    // Setting this changes what is spoken the next time the view is read.
    view.contentDescription = description
    if (refreshAccessibilityEvent) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
