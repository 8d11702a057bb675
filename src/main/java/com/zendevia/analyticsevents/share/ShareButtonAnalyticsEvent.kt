package com.zendevia.analyticsevents.share

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * The viewer tapped the share button of a video.
 */
data class ShareButtonAnalyticsEvent(
    val videoInfo: VideoInfo,
) : AnalyticsEvent
