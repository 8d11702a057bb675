package com.zendevia.tracking

/**
 * The SDK's internal tracking level, mapped from the host app's FwTrackingLevel.
 */
enum class TrackingLevel {
    ALL,
    ESSENTIAL_ONLY,
    NONE,
}
