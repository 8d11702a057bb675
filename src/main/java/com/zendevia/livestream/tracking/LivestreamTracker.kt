package com.zendevia.livestream.tracking

/**
 * Receives the quality values of a livestream player: startup time, buffering, resolution and
 * errors.
 */
interface LivestreamTracker {
    fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues)

    fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues)

    fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues)

    fun reportError(errorValues: LivestreamTrackingValues.ErrorValues)
}
