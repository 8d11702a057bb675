/*
 * Defines a single operation that accepts one TrackingEvent per call.
 */
package com.zendevia.datatracking

interface EventTracker {

    fun track(event: TrackingEvent)
}
