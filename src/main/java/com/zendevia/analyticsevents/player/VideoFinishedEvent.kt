package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * Reported to the host app once a video has played to its end.
 */
data class VideoFinishedEvent(
    val videoInfo: VideoInfo,
) : AnalyticsEvent
