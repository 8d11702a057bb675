package com.zendevia.datatracking.internal.filters

import com.zendevia.datatracking.TrackingEvent

/**
 * Decides whether a tracking event is dropped: true drops it.
 */
interface EventFilter {
    fun filter(event: TrackingEvent): Boolean
}
