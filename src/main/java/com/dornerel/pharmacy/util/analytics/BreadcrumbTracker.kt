/*
 * Base tracker that formats a message, wraps it in a Breadcrumb under the constructor tag, and
 * passes it to the Breadcrumb.logBreadcrumb extension. setupUserData is separate: it records the
 * device platform in the session through addSession. Subclasses override logBreadcrumb to change
 * the tag or the format arguments.
 */
package com.dornerel.pharmacy.util.analytics

import com.obdaria.core.analytics.audit.addSession

import timber.log.Timber

/**
 * Base class for trackers that log tagged breadcrumbs.
 */
open class BreadcrumbTracker(
    protected val tag: String
) {
    companion object {
        /**
         * Suffixes that subclasses append to their base tag to separate new-user and existing-user
         * flows.
         */
        const val NEW_USER_TAG = "_NEW_USER_TAG"
        const val EXISTING_USER_TAG = "_EXISTING_USER"
        const val NULL = "null"
        private const val DEVICE_PLATFORM = "devicePlatform"
        private const val ANDROID = "Android"
        fun setupUserData() {
            addSession(DEVICE_PLATFORM, ANDROID)
        }

        // Breadcrumbs are not forwarded anywhere
        fun Breadcrumb.logBreadcrumb() {
        }
    }

    /**
     * The args fill the msg specifiers through String.format. A format error, such as too few
     * arguments, is caught and logged to Timber instead of reaching the caller.
     */
    open fun logBreadcrumb(msg: String, logType: LogType, vararg args: Any) {
        try {
            // formats the log message with the argument values passed
            val message = String.format(msg, *args)
            val breadcrumb = Breadcrumb(
                tag = tag,
                message = message,
                logType = logType
            )
            breadcrumb.logBreadcrumb()

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    open fun logBreadcrumbError(message: String, throwable: Throwable) {
        // Joins the message and the throwable's message with a space; a null throwable message
        // appears as "null". The severity is always Error.
        val breadcrumb = Breadcrumb(
            tag = tag,
            message = "$message ${throwable.message}",
            logType = LogType.Error
        )
        breadcrumb.logBreadcrumb()
    }
}
