/*
 * Turns playables and player lifecycle events into two families of analytics events,
 * PlayerLifecycleAnalyticsEvent and VideoAnalyticsEvent. Every public method first builds a
 * VideoInfo from the playable's payload when that payload is a FeedElement. The VideoInfo combines
 * the embed instance id, the provider's feed type, channel and playlist, and the autoplay status
 * as read at call time; for any other payload it is null. Event-based methods convert the player's
 * progress to seconds and dispatch on the event subtype through private helpers, with a second
 * level of dispatch for progress milestones. The lifecycle mapping has a branch for each
 * PlayerEvent subtype, while the video mapping yields null for subtypes it does not handle.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.player.PlayerLifecycleAnalyticsEvent
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.player.common.Playable
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.lifecycle.PlayerEvent
import kotlin.reflect.KClass

/**
 * The provider's properties and the autoplay status are read on every call, so each event reflects
 * their state at the moment of mapping, not at construction.
 */
class AnalyticsEventsMapper(
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val embedInstanceId: String,
    private val autoPlayStatusObservable: AutoPlayStatusObservable
) {

    /**
     * Builds the lifecycle impression event, which carries no progress; it is still created when
     * the payload is not a FeedElement, just with a null videoInfo.
     */
    fun map(playable: Playable): PlayerLifecycleAnalyticsEvent {
        val feedElement = playable.payload as? FeedElement
        val videoInfo = feedElement?.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
        )
        return PlayerLifecycleAnalyticsEvent.OnImpression(videoInfo)
    }

    /**
     * Same as the lifecycle impression mapping, but for the video family, and it returns the
     * concrete OnImpression type.
     */
    fun mapVideoAnalyticsEvent(playable: Playable): VideoAnalyticsEvent.OnImpression {
        val feedElement = playable.payload as? FeedElement
        val videoInfo = feedElement?.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
        )
        return VideoAnalyticsEvent.OnImpression(videoInfo)
    }

    fun map(event: PlayerEvent): PlayerLifecycleAnalyticsEvent? {
        val feedElement = event.playable.payload as? FeedElement
        val videoInfo = feedElement?.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
        )
        // Progress is divided by 1000.0, so a current value of 12500 becomes 12.5.
        return mapInternal(event, videoInfo, progress = event.progress.current / MILLIS_IN_SECOND)
    }

    /**
     * Only started, ended and progress-milestone events have a video-family counterpart; every
     * other player event yields null, and callers must skip it.
     */
    fun mapVideoAnalyticsEvent(event: PlayerEvent): VideoAnalyticsEvent? {
        val feedElement = event.playable.payload as? FeedElement
        val videoInfo = feedElement?.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
        )
        return mapInternalVideoAnalyticsEvent(
            event,
            videoInfo,
            progress = event.progress.current / MILLIS_IN_SECOND
        )
    }

    /**
     * Maps user-interaction events that do not come from a PlayerEvent. The caller passes the
     * event class and, for play, pause and resume, a progress value. Mute, unmute and the
     * full-screen events ignore progress.
     */
    fun mapVideoAnalyticsEvent(
        eventType: KClass<out VideoAnalyticsEvent>,
        playable: Playable,
        progress: Double? = null
    ): VideoAnalyticsEvent? {
        val feedElement = playable.payload as? FeedElement
        val videoInfo = feedElement?.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedResourceInfoProvider.feedType,
            feedResourceInfoProvider.channelId,
            feedResourceInfoProvider.playlistId,
            autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
        )
        // KClass values are compared with equals, so only the exact listed classes match. Any
        // other class, including OnStarted or OnImpression, falls to else and yields null.
        return when (eventType) {
            VideoAnalyticsEvent.OnClickMute::class -> VideoAnalyticsEvent.OnClickMute(videoInfo)
            VideoAnalyticsEvent.OnClickUnMute::class -> VideoAnalyticsEvent.OnClickUnMute(videoInfo)
            VideoAnalyticsEvent.OnClickToPlay::class -> VideoAnalyticsEvent.OnClickToPlay(
                videoInfo,
                progress
            )
            VideoAnalyticsEvent.OnClickToPause::class -> VideoAnalyticsEvent.OnClickToPause(
                videoInfo,
                progress
            )
            VideoAnalyticsEvent.OnClickToResume::class -> VideoAnalyticsEvent.OnClickToResume(
                videoInfo,
                progress
            )
            VideoAnalyticsEvent.OnClickToFullScreen::class -> VideoAnalyticsEvent.OnClickToFullScreen(
                videoInfo
            )
            VideoAnalyticsEvent.OnClickToQuitFullScreen::class -> VideoAnalyticsEvent.OnClickToQuitFullScreen(
                videoInfo
            )
            else -> null
        }
    }

    /**
     * The when has no else branch, so adding a PlayerEvent subtype will not compile until it gets
     * a branch here. OnError also carries the player error as its toString text.
     */
    private fun mapInternal(
        playerEvent: PlayerEvent,
        videoInfo: VideoInfo?,
        progress: Double
    ): PlayerLifecycleAnalyticsEvent =
        when (playerEvent) {
            is PlayerEvent.OnStarted -> PlayerLifecycleAnalyticsEvent.OnStarted(videoInfo, progress)
            is PlayerEvent.OnPrepared -> PlayerLifecycleAnalyticsEvent.OnPrepared(
                videoInfo,
                progress
            )
            is PlayerEvent.OnPaused -> PlayerLifecycleAnalyticsEvent.OnPaused(videoInfo, progress)
            is PlayerEvent.OnResumed -> PlayerLifecycleAnalyticsEvent.OnResumed(videoInfo, progress)
            is PlayerEvent.OnBuffering -> PlayerLifecycleAnalyticsEvent.OnBuffering(
                videoInfo,
                progress
            )
            is PlayerEvent.OnIdle -> PlayerLifecycleAnalyticsEvent.OnIdle(videoInfo, progress)
            is PlayerEvent.OnRepeat -> PlayerLifecycleAnalyticsEvent.OnRepeat(videoInfo, progress)
            is PlayerEvent.OnEnded -> PlayerLifecycleAnalyticsEvent.OnEnded(videoInfo, progress)
            is PlayerEvent.OnError -> PlayerLifecycleAnalyticsEvent.OnError(
                videoInfo,
                playerEvent.playerError.toString(),
                progress
            )
            is PlayerEvent.OnSeek -> PlayerLifecycleAnalyticsEvent.OnSeek(videoInfo, progress)
            is PlayerEvent.OnVideoSizeChanged -> PlayerLifecycleAnalyticsEvent.OnVideoSizeChanged(
                videoInfo,
                progress
            )
            is PlayerEvent.OnPlaybackProgressChanged -> PlayerLifecycleAnalyticsEvent.OnPlaybackProgressChanged(
                videoInfo,
                progress
            )
            is PlayerEvent.OnProgress -> mapProgressEvent(playerEvent, videoInfo, progress)
        }

    /**
     * Any player event without a video-family counterpart falls to else and yields null.
     */
    private fun mapInternalVideoAnalyticsEvent(
        playerEvent: PlayerEvent,
        videoInfo: VideoInfo?,
        progress: Double
    ): VideoAnalyticsEvent? =
        when (playerEvent) {
            is PlayerEvent.OnStarted -> VideoAnalyticsEvent.OnStarted(videoInfo, progress)
            is PlayerEvent.OnEnded -> VideoAnalyticsEvent.OnEnded(videoInfo, progress)
            is PlayerEvent.OnProgress -> mapVideoAnalyticsProgressEvent(
                playerEvent,
                videoInfo,
                progress
            )
            else -> null
        }

    /**
     * Has a branch for each OnProgress subtype, mapping each milestone one-to-one onto the
     * lifecycle event of the same name with the same progress.
     */
    private fun mapProgressEvent(
        playerEvent: PlayerEvent.OnProgress,
        videoInfo: VideoInfo?,
        progress: Double
    ): PlayerLifecycleAnalyticsEvent = when (playerEvent) {
        is PlayerEvent.OnProgress.OnFirstQuartile -> PlayerLifecycleAnalyticsEvent.OnFirstQuartile(
            videoInfo,
            progress
        )
        is PlayerEvent.OnProgress.OnSecondQuartile -> PlayerLifecycleAnalyticsEvent.OnSecondQuartile(
            videoInfo,
            progress
        )
        is PlayerEvent.OnProgress.OnThirdQuartile -> PlayerLifecycleAnalyticsEvent.OnThirdQuartile(
            videoInfo,
            progress
        )
        is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> PlayerLifecycleAnalyticsEvent.OnLast90PercentOfTheVideo(
            videoInfo,
            progress
        )
    }

    /**
     * Mirrors mapProgressEvent for the video family; milestones reach here only through
     * mapInternalVideoAnalyticsEvent.
     */
    private fun mapVideoAnalyticsProgressEvent(
        playerEvent: PlayerEvent.OnProgress,
        videoInfo: VideoInfo?,
        progress: Double
    ): VideoAnalyticsEvent {
        return when (playerEvent) {
            is PlayerEvent.OnProgress.OnFirstQuartile -> VideoAnalyticsEvent.OnFirstQuartile(
                videoInfo,
                progress
            )
            is PlayerEvent.OnProgress.OnSecondQuartile -> VideoAnalyticsEvent.OnSecondQuartile(
                videoInfo,
                progress
            )
            is PlayerEvent.OnProgress.OnThirdQuartile -> VideoAnalyticsEvent.OnThirdQuartile(
                videoInfo,
                progress
            )
            is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> VideoAnalyticsEvent.OnLast90PercentOfTheVideo(
                videoInfo,
                progress
            )
        }
    }

    companion object {
        /**
         * As a Double, this makes the division floating-point, so fractions of a second are kept.
         */
        const val MILLIS_IN_SECOND = 1000.0
    }
}
