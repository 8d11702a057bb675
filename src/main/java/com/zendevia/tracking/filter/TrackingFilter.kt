package com.zendevia.tracking.filter

import com.zendevia.tracking.TrackingLevel

/**
 * The tracking level the host app has set, read anew on every event that is sent.
 */
class TrackingFilter(private val trackingLevelProvider: () -> TrackingLevel) {
    val trackingLevel: TrackingLevel
        get() = trackingLevelProvider()
}
