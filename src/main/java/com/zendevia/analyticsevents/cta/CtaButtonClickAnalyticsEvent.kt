package com.zendevia.analyticsevents.cta

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * The viewer clicked the call-to-action button of a video, which leads to [actionUrl].
 */
data class CtaButtonClickAnalyticsEvent(
    val actionUrl: String,
    val videoInfo: VideoInfo,
) : AnalyticsEvent
