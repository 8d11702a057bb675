/*
 * Wraps a nullable Context so mappers can resolve string resources and post accessibility
 * announcements without null checks at each call site. With no context held, string lookups return
 * an empty string and announcements are skipped.
 */
package com.dornerel.fulfillment.base.datamapper

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

open class BaseDataMapper(private val contextData: Context?) {

    val context : Context?
        get() = contextData

    /**
     * Resolves through the held context; with no context the result is an empty string.
     */
    fun getString(id: Int): String {
        return contextData?.getString(id) ?: ""
    }

    /**
     * The arguments are spread into the resource's format, so a resource with one placeholder and
     * argument 3 yields the text with 3 filled in.
     */
    fun getString(id: Int, vararg arg: Any): String {
        return contextData?.getString(id, *arg) ?: ""
    }

    /**
     * Sends an accessibility announcement event when accessibility is enabled.
     *
     * @param message : The accessibility message to announce.
     */
    fun sendAccessibilityMessage(message: String?) {
        if (message != null) {
            contextData?.let {
                val accessibilityManager = it.applicationContext.getSystemService(
                    Context.ACCESSIBILITY_SERVICE
                )
                // The type check also rejects a null service; while accessibility is disabled no
                // event is built.
                if (accessibilityManager is AccessibilityManager && accessibilityManager.isEnabled) {
                    val event = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    event.packageName = it.applicationContext.packageName
                    // The message is the event's only text entry.
                    event.text.add(message)
                    accessibilityManager.sendAccessibilityEvent(event)
                }
            }
        }
    }
}
