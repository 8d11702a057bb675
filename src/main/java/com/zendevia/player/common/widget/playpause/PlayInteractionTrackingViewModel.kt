/*
 * Turns a play/pause click into analytics. makeAnalyticsEventAndCallback reads the controller at
 * click time and reports a play, resume or pause event through the mapper and reporter, plus a
 * tracker event for pause and resume. registerPlaybackLifeCycle subscribes this view model to the
 * controller, and from then on each player event updates pauseFlag, the only state linking the two
 * paths.
 */
package com.zendevia.player.common.widget.playpause

import androidx.lifecycle.ViewModel
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController

/**
 * This ViewModel is used to track the play/pause user interaction, so it calls events
 * when a viewer initiates an event.
 */
internal open class PlayInteractionTrackingViewModel(
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val eventTracker: EventTracker,
    private val videoAnalystsReporter: VideoAnalystsReporter
) : ViewModel(), StateListener {

    /**
     * True only while the latest player event was Paused; it starts false, so a click before any
     * event counts as a first play.
     */
    private var pauseFlag = false

    /**
     * Calculates, sends and handle analytics & custom events.
     */
    fun makeAnalyticsEventAndCallback(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        playId: String
    ) {
        // Progress divided by 1000.0, e.g. a current value of 12500 gives 12.5.
        val elapsedTime = playbackController.currentProgress.current / 1000.0
        when {
            // Not playing before the toggle means this click will start or resume playback.
            playbackController.isPlaying.not() -> {
                if (pauseFlag) {
                    // We want to send `resume` event only if the video was previously paused.
                    analyticsEventsMapper
                        .mapVideoAnalyticsEvent(
                            eventType = VideoAnalyticsEvent.OnClickToResume::class,
                            playable = playable,
                            progress = elapsedTime
                        )
                        ?.also { event ->
                            videoAnalystsReporter.report(event)
                        }
                    // The tracker event is sent even when the mapper returned null and nothing was
                    // reported.
                    eventTracker.track(
                        event = TrackingEvent.PlaybackEvent.OnVideoResumed(
                            playable = playable,
                            playId = playId
                        )
                    )
                } else {
                    // Not playing and the last event was not Paused, e.g. no event yet, counts as
                    // a first play, with no tracker event.
                    analyticsEventsMapper
                        .mapVideoAnalyticsEvent(
                            eventType = VideoAnalyticsEvent.OnClickToPlay::class,
                            playable = playable,
                            progress = elapsedTime
                        )
                        ?.also { event ->
                            videoAnalystsReporter.report(event)
                        }
                }
            }
            else -> {
                // Any click while playing reports a pause, whatever pauseFlag holds.
                analyticsEventsMapper
                    .mapVideoAnalyticsEvent(
                        eventType = VideoAnalyticsEvent.OnClickToPause::class,
                        playable = playable,
                        progress = elapsedTime
                    )
                    ?.also { event ->
                        videoAnalystsReporter.report(event)
                    }
                eventTracker.track(
                    event = TrackingEvent.PlaybackEvent.OnVideoPaused(
                        playable = playable,
                        playId = playId
                    )
                )
            }
        }
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // Overwritten on every event, so any later state other than Paused clears it.
        pauseFlag = state is PlayerState.Paused
    }

    /**
     * Must run before clicks for pauseFlag to follow the player; PlayButtonView calls it in
     * setPlaybackController.
     */
    fun registerPlaybackLifeCycle(playbackController: PlayerPlaybackController) {
        playbackController.addPlayerStateListener(this)
    }
}
