package com.zendevia.analyticsevents

/**
 * Hands analytics events to the host app.
 */
interface HostAppAnalyticsReporter {
    fun report(event: AnalyticsEvent)
}
