/*
 * Holds named event trackers. Credentials are valid once any tracker meets its target, and unknown
 * event names are ignored.
 */
package com.gg.uma.feature.inAppReviews

data class EventManager(val events: Map<String, EventTracker>) {
    fun areCredentialsValid(): Boolean {
        return events.isNotEmpty() && events.any { it.value.isTargetMet() }
    }

    fun incrementEvent(eventName: String) {
        events[eventName]?.let {
            it.occurrence += 1
        }
    }
}
