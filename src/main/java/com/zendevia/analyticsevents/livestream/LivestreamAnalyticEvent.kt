package com.zendevia.analyticsevents.livestream

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * Livestream events reported to the host app.
 */
sealed class LivestreamAnalyticEvent : AnalyticsEvent {
    abstract val videoInfo: VideoInfo

    /**
     * The viewer sent a like (heart) to the livestream.
     */
    data class UserSentLike(override val videoInfo: VideoInfo) : LivestreamAnalyticEvent()
}
