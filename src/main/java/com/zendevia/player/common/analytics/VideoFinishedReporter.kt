package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoFinishedEvent

/**
 * Hands the finished-video event of the player to the host app's analytics.
 */
class VideoFinishedReporter(private val hostAppAnalyticsReporter: HostAppAnalyticsReporter) {

    fun report(event: VideoFinishedEvent) {
        hostAppAnalyticsReporter.report(event)
    }
}
