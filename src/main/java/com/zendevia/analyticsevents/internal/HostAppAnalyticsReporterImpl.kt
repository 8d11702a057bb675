package com.zendevia.analyticsevents.internal

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.bus.FwBus

/**
 * Posts each event on the bus that the host app's analytics subscribers are registered with.
 */
internal class HostAppAnalyticsReporterImpl(
    private val bus: FwBus,
) : HostAppAnalyticsReporter {
    override fun report(event: AnalyticsEvent) {
        bus.post(event)
    }
}
