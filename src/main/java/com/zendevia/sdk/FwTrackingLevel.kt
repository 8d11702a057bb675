package com.zendevia.sdk

/**
 * How much the SDK tracks, as the host app sets it.
 */
enum class FwTrackingLevel {
    ALL,
    ESSENTIAL_ONLY,
    NONE,
}
