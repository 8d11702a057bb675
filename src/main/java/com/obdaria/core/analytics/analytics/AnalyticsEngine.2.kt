package com.obdaria.core.analytics.analytics

import android.app.Activity
import com.adobe.marketing.mobile.VisitorID
import com.obdaria.core.analytics.AnalyticsModule.ANALYTICS
import com.obdaria.core.analytics.analytics.model.PagePath

/**
 * Adobe Analytics service engine for implementing all adobe analytics related api calls
 *
 * api for
 * track state or track action or track identifiers or campaign or collect PII
 */

internal fun Map<String, Any?>.filterContextMap(): Map<String, String> {
    // Drops null values and stringifies the rest, e.g. mapOf("qty" to 2, "id" to null) becomes
    // mapOf("qty" to "2"); an empty or all-null map yields an empty map.
    return filterValues { it != null }
        .mapValues { (_, value) -> value.toString() }
}

/**
 * Lets callers pass context data without a page path; the page path is always null here.
 */
fun trackState(state: String?, contextData: Map<String, Any?>?) {
    trackState(state, null, contextData)
}

/**
 * Java callers get overloads that leave out the trailing defaulted page path and context data.
 */
@JvmOverloads
fun trackState(state: String?, pagePath: PagePath? = null, contextData: Map<String, Any?>? = null) {
    ANALYTICS.trackState(state, pagePath, contextData)
}

fun trackAction(
    action: String?, contextData: Map<String, Any?>?
) {
    ANALYTICS.trackAction(
        action, contextData
    )
}

fun trackPushAction(
    action: String?, contextData: Map<String, String>?
) {
    ANALYTICS.trackPushAction(
        action, contextData
    )
}

fun collectPii(contextData: Map<String, Any?>?) {
    ANALYTICS.collectPII(contextData)
}

fun syncIdentifiers(
    identifiers: Map<String, String>?, visitorAuthenticationState: VisitorIdAuthState
) {
    ANALYTICS.syncIdentifiers(
        identifiers,
        when (visitorAuthenticationState) {
            // The mapping is one-to-one, and with no else branch the compiler requires a branch
            // for every auth state value.
            VisitorIdAuthState.AUTHENTICATED -> VisitorID.AuthenticationState.AUTHENTICATED
            VisitorIdAuthState.LOGGED_OUT -> VisitorID.AuthenticationState.LOGGED_OUT
            VisitorIdAuthState.UNKNOWN -> VisitorID.AuthenticationState.UNKNOWN
        })
}

fun setPushIdentifier(registrationToken: String) {
    ANALYTICS.setMobileCorePushIdentifier(registrationToken)
}

fun resumeMobileCoreLifecycle(activity: Activity?) {
    ANALYTICS.onActivityResumed(activity)
}

fun pauseMobileCoreLifecycle() {
    ANALYTICS.onActivityPaused()
}

fun getVisitorId(completion: (String?) -> Unit) {
    ANALYTICS.getVisitorId(completion)
}

fun getAdobeVisitorInfo(baseUrl: String, completion: (String?) -> Unit) {
    ANALYTICS.getVisitorInfoAppended(
        baseUrl, completion
    )
}

fun getTntId(completion: (String?) -> Unit) {
    ANALYTICS.getTntId(completion)
}

fun getSessionId(completion: (String?) -> Unit) {
    ANALYTICS.getSessionId(completion)
}

fun resetExperience() {
    ANALYTICS.resetExperience()
}

fun prefetchAdobeTarget(
    shouldClearCache: Boolean,
    mboxes: List<String>,
    mboxParameters: Map<String, String>,
    onResultReceived: (String) -> Unit
) {
    ANALYTICS.prefetchAdobeTarget(shouldClearCache, mboxes, mboxParameters, onResultReceived)
}

fun retrieveAdobeTarget(
    campaignId: String,
    defaultResult: String?,
    profileParameters: Map<String, String>? = null,
    mboxParameters: Map<String, String>? = null,
    onResultReceived: (String) -> Unit
) {
    ANALYTICS.retrieveAdobeTarget(campaignId, defaultResult, profileParameters, mboxParameters, onResultReceived)
}

fun adobeTargetNotification(mboxes: List<String?>) {
    ANALYTICS.adobeTargetNotification(mboxes)
}
