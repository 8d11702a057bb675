/*
 * Tracker for health token events, logged under a tag chosen by the caller. healthTokenSetLog
 * fills the set message with the url, the current time and HealthSession.expirationTime. It passes
 * these to the base logBreadcrumb at Verbose, which catches format errors. The companion object
 * holds event names and message templates for the other token events.
 */
package com.dornerel.pharmacy.util.analytics

import com.dornerel.pharmacy.model.HealthSession

import java.util.Date

class HealthTokenTracker(logTag: String) : BreadcrumbTracker(
    logTag
) {
    companion object {
        const val HEALTH_TOKEN_SET = "HEALTH_TOKEN_SET"
        const val HEALTH_TOKEN_SET_FROM_COOKIE = "HEALTH_TOKEN_SET_FROM_COOKIE"
        const val HEALTH_TOKEN_POSTED = "HEALTH_TOKEN_POSTED"
        const val HEALTH_TOKEN_PERSISTED = "HEALTH_TOKEN_PERSISTED"
        const val HEALTH_TOKEN_CLEARED_NULL = "HEALTH_TOKEN_CLEARED_NULL"
        const val HEALTH_TOKEN_CLEARED_EXPIRED = "HEALTH_TOKEN_CLEARED_EXPIRED"

        /**
         * "%1s" sets a minimum width of 1, not an argument index, so the values fill the
         * specifiers in the order passed.
         */
        const val HEALTH_TOKEN_SET_MESSAGE = "Health token set for %1s at %2s and expires in %3s minutes."
        const val HEALTH_TOKEN_POSTED_MESSAGE = "Health token post for %1s at %2s and expires in %3s minutes."
        const val HEALTH_TOKEN_PERSISTED_MESSAGE = "Health token persisted at %1s and expires in %2s minutes."
        const val HEALTH_TOKEN_CLEARED_NULL_MESSAGE = "Health token cleared due to null value."
        const val HEALTH_TOKEN_CLEARED_EXPIRED_MESSAGE = "Health token cleared due to expiration."
    }
    /**
     * Builds the set-event message from the given url, the current time and the session's
     * expiration time.
     */
    fun healthTokenSetLog(url: String) {
        logBreadcrumb(
            HEALTH_TOKEN_SET_MESSAGE,
            LogType.Verbose,
            url,
            Date().toString(),
            HealthSession.expirationTime
        )
    }
}
