package com.gg.uma.feature.checkout.repository

import com.obdaria.core.analytics.analytics.getVisitorId
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Resumes only once a non-null visitor id is delivered.
suspend fun adobeVisitorID(): String = suspendCancellableCoroutine { cont ->
    getVisitorId { id -> id?.let { cont.resume(it) } }
}
