/*
 * Models video player lifecycle notifications as immutable data classes nested in one interface
 * that extends AnalyticsEvent. Each event carries a nullable VideoInfo and a Double progress. A
 * consumer holding any PlayerLifecycleAnalyticsEvent can read both without knowing the concrete
 * type, and can use a when over the nested classes to tell the events apart. Because they are data
 * classes, two events of the same type with equal fields compare equal and share a hash code.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo

interface PlayerLifecycleAnalyticsEvent : AnalyticsEvent {
    /**
     * Nullable, so an event can be built even when no video details are available, and consumers
     * must handle null.
     */
    val videoInfo: VideoInfo?
    val progress: Double

    /**
     * This is the only event with an extra field: error holds a message String beside the shared
     * progress.
     */
    data class OnError(
        override val videoInfo: VideoInfo?,
        val error: String,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnResumed(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnStarted(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnFirstQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnSecondQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnThirdQuartile(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnLast90PercentOfTheVideo(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnSeek(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    data class OnVideoSizeChanged(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnPlaybackProgressChanged(
        override val videoInfo: VideoInfo?,
        override val progress: Double,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnPrepared(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    data class OnPaused(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    data class OnEnded(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    data class OnRepeat(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    /**
     * This is the only event with a default: OnImpression(info) yields progress 0.0, while every
     * other event needs an explicit progress.
     */
    data class OnImpression(
        override val videoInfo: VideoInfo?,
        override val progress: Double = 0.0,
    ) : PlayerLifecycleAnalyticsEvent

    data class OnBuffering(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent

    /**
     * Single-line classes differ only by type, so data class equality keeps them apart: OnIdle(v,
     * 1.0) does not equal OnPaused(v, 1.0).
     */
    data class OnIdle(override val videoInfo: VideoInfo?, override val progress: Double) :
        PlayerLifecycleAnalyticsEvent
}
