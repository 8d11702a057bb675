/*
 * Defines the closed set of video player analytics events, each an AnalyticsEvent with an optional
 * VideoInfo. Impression and playback milestone events carry a non-null progress value, the play,
 * pause and resume clicks carry a nullable one, and the mute and full-screen toggles carry only
 * the video info.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

/**
 * Being sealed, a when over this type can be exhaustive without an else branch, so each new
 * subtype forces every such when to handle it.
 */
sealed interface VideoAnalyticsEvent : AnalyticsEvent {
    /**
     * Nullable, so every consumer must handle events sent without video details.
     */
    val videoInfo: VideoInfo?

    data class OnImpression(
        override val videoInfo: VideoInfo?,
        val progress: Double = 0.0,
    ) : VideoAnalyticsEvent

    /**
     * Unlike OnImpression, whose progress defaults to 0.0, each milestone event must be given its
     * progress explicitly.
     */
    data class OnStarted(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    data class OnFirstQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    data class OnSecondQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    data class OnLast90PercentOfTheVideo(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    data class OnThirdQuartile(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    data class OnEnded(
        override val videoInfo: VideoInfo?,
        val progress: Double
    ) : VideoAnalyticsEvent

    /**
     * Progress may be null here, so consumers cannot assume a playback position for click events.
     */
    data class OnClickToPlay(
        override val videoInfo: VideoInfo?,
        val progress: Double?,
    ) : VideoAnalyticsEvent

    data class OnClickToPause(
        override val videoInfo: VideoInfo?,
        val progress: Double?,
    ) : VideoAnalyticsEvent

    data class OnClickToResume(
        override val videoInfo: VideoInfo?,
        val progress: Double?,
    ) : VideoAnalyticsEvent

    /**
     * Mute and full-screen events record no progress at all.
     */
    data class OnClickUnMute(
        override val videoInfo: VideoInfo?,
    ) : VideoAnalyticsEvent

    data class OnClickMute(
        override val videoInfo: VideoInfo?,
    ) : VideoAnalyticsEvent

    data class OnClickToFullScreen(
        override val videoInfo: VideoInfo?,
    ) : VideoAnalyticsEvent

    data class OnClickToQuitFullScreen(
        override val videoInfo: VideoInfo?,
    ) : VideoAnalyticsEvent
}
