/*
 * Each suspend method returns an ID stored in shared preferences, and only when none is stored
 * does it ask the analytics library's callback, waiting at most 1000 ms. The three methods have
 * the same shape and differ only in preference file, key and library call. Unlike the object's
 * cached values, these read preferences on every call.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.content.Context
import com.obdaria.core.analytics.analytics.getSessionId
import com.obdaria.core.analytics.analytics.getTntId
import com.obdaria.core.analytics.analytics.getVisitorId
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AdobeRescData {

    suspend fun adobeVisitorID(): String? {
        val visitorId: String? =
            Settings.GetSingltone().appContext.getSharedPreferences(
                "visitorIDServiceDataStore", Context.MODE_PRIVATE
            ).getString("ADOBEMOBILE_PERSISTED_MID", null)
        // withTimeoutOrNull cancels the wait after 1000 ms and returns null, so the caller gets
        // null instead of suspending indefinitely.
        return visitorId ?: withTimeoutOrNull(1000) {
            suspendCancellableCoroutine<String> { continuation ->
                getVisitorId {
                    // A null callback value never resumes the continuation, so the call then ends
                    // only through the timeout and returns null.
                    if (it != null) {
                        continuation.resume(it)
                    }
                }
            }
        }
    }

    suspend fun adobeTntID(): String? {
        val tntId: String? =
            Settings.GetSingltone().appContext.getSharedPreferences(
                "ADOBEMOBILE_TARGET", Context.MODE_PRIVATE
            ).getString("TNT_ID", null)
        return tntId ?: withTimeoutOrNull(1000) {
            suspendCancellableCoroutine<String> { continuation ->
                getTntId {
                    if (it != null) {
                        continuation.resume(it)
                    }
                }
            }
        }
    }

    suspend fun adobeSessionID(): String? {
        val sessionId: String? =
            Settings.GetSingltone().appContext.getSharedPreferences(
                "ADOBEMOBILE_TARGET", Context.MODE_PRIVATE
            ).getString("SESSION_ID", null)

        return sessionId ?: withTimeoutOrNull(1000) {
            suspendCancellableCoroutine<String> { continuation ->
                getSessionId { sessionId ->
                    if (sessionId != null) {
                        continuation.resume(sessionId)
                    }
                }
            }
        }
    }
}
