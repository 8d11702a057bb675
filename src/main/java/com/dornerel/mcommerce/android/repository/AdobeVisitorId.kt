package com.dornerel.mcommerce.android.repository

import com.obdaria.core.analytics.analytics.getVisitorId
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [getVisitorId] reports a visitor ID. Null callbacks are ignored.
 */
internal suspend fun adobeVisitorId(): String = suspendCancellableCoroutine { cont ->
    getVisitorId { visitorId -> if (visitorId != null) cont.resume(visitorId) }
}
