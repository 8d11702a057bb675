package com.gg.uma.feature.checkout.repository

import com.obdaria.core.analytics.analytics.getVisitorId
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Resumes with the delivered visitor id, or an empty string when none is available.
suspend fun adobeVisitorID(): String = suspendCancellableCoroutine { cont ->
    getVisitorId { id -> cont.resume(id.orEmpty()) }
}
