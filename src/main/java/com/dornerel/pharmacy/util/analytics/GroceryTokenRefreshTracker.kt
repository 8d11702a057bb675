/*
 * Logs grocery token refresh events. The token string is parsed as a JWT into a
 * GroceryAccessToken, and the message is filled with the url, the current time and the minutes
 * until expiry. If the token is null or cannot be parsed, TOKEN_NOT_SET_MSG is logged at Error
 * instead, ignoring the caller's msg and logType. The override also ignores the caller's varargs.
 * The tag is TAG plus a new-user or existing-user suffix.
 */
package com.dornerel.pharmacy.util.analytics

import com.auth0.android.jwt.JWT
import com.dornerel.pharmacy.repository.GroceryAccessToken
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel.Companion.timeUntilExpiration

import java.util.Date

import timber.log.Timber

/**
 * Logs breadcrumbs for grocery token refresh events, tagged by new or existing user flow.
 */
class GroceryTokenRefreshTracker(
    private val groceryToken: String?,
    private val url: String?,
    private val newUserFlow: Boolean = false
) : BreadcrumbTracker(
    tag = TAG
) {
    companion object {
        const val TAG = "GROCERY_TOKEN_REFRESH_FLOW"
        /**
         * Takes three values in order: url, time and integer minutes. In "%1s", the 1 is a minimum
         * width, not an argument index, and %d needs timeUntilExpiration to be an integer type.
         */
        const val SET_IN_WEBVIEW_MSG = "Grocery Token set in %1s at %2s and expires in %d minutes"
        const val RENEW_TOKEN_TO_WEBVIEW_MSG = "Posting renewed grocery token to %1s at %2s and expires in %d minutes"
        const val TOKEN_NOT_SET_MSG = "Grocery Token not set in %s at %s"
        const val ERROR_RENEW = "Error fetching renewed grocery token"
    }

    private fun getGroceryAccessToken(): GroceryAccessToken? {
        // A null token returns null without parsing. A parse failure is logged at debug level only
        // when a Timber tree is planted, and then yields null.
        return groceryToken?.let {
            try {
                GroceryAccessToken(JWT(it))
            } catch (e: Exception) {
                if (Timber.treeCount > 0) Timber.d("JWT parsing failed with exception: $e")
                null
            }
        }
    }

    // Distinguish new user v/s existing user flow
    private fun getFullTag(): String {
        // Produces, for example, "GROCERY_TOKEN_REFRESH_FLOW_NEW_USER_TAG" or
        // "GROCERY_TOKEN_REFRESH_FLOW_EXISTING_USER".
        return "$tag${if (newUserFlow) NEW_USER_TAG else EXISTING_USER_TAG}"
    }

    override fun logBreadcrumb(msg: String, logType: LogType, vararg args: Any) {
        @Suppress("CheckTrailingComma")
        val timeNow = Date().toString()
        // Stands in for a null url, so the message shows "null" instead of failing.
        val nullString: String = "null"
        getGroceryAccessToken()?.let {
            // This override has no try block, so a format error here reaches the caller.
            val message = String.format(
                msg,
                url ?: nullString,
                timeNow,
                it.timeUntilExpiration
            )
            val breadcrumb = Breadcrumb(
                tag = getFullTag(),
                message = message,
                logType = logType
            )
            breadcrumb.logBreadcrumb()
        } ?: kotlin.run {
            // Without a token the event is logged as an error
            val message = String.format(
                TOKEN_NOT_SET_MSG,
                url ?: nullString,
                timeNow
            )
            val breadcrumb = Breadcrumb(
                tag = getFullTag(),
                message = message,
                logType = LogType.Error
            )
            breadcrumb.logBreadcrumb()
        }
    }
}
