/*
 * Maps player lifecycle events to playback tracking events, or to null for events that tracking
 * does not cover.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.datatracking.TrackingEvent.PlaybackEvent
import com.zendevia.datatracking.TrackingEvent.PlaybackEvent.OnPlaybackProgress
import com.zendevia.datatracking.TrackingEvent.PlaybackEvent.OnPlaybackQuartile
import com.zendevia.datatracking.TrackingEvent.PlaybackEvent.OnVideoStartedPlaying
import com.zendevia.datatracking.TrackingEvent.PlaybackEvent.PlaybackEnded
import com.zendevia.player.lifecycle.PlayerEvent

/**
 * Started and progress-changed events map one to one; the four progress milestones (first, second
 * and third quartile and last 90 percent) all become a single quartile event that carries the
 * original event; an ended event records its progress's current value.
 */
internal fun PlayerEvent.toTrackingEvent(): PlaybackEvent? {
    // Any other event yields null, so callers have to skip it; the quartile branch casts
    // explicitly because a branch that lists several types gets no smart cast.
    return when (this) {
        is PlayerEvent.OnStarted -> OnVideoStartedPlaying(this.playable)
        is PlayerEvent.OnPlaybackProgressChanged -> OnPlaybackProgress(
            this.playable,
            this.progress,
            this.isMuted
        )
        is PlayerEvent.OnProgress.OnFirstQuartile,
        is PlayerEvent.OnProgress.OnSecondQuartile,
        is PlayerEvent.OnProgress.OnThirdQuartile,
        is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> OnPlaybackQuartile(
            this.playable,
            this as PlayerEvent.OnProgress
        )
        is PlayerEvent.OnEnded -> PlaybackEnded(
            this.playable,
            this.progress.current
        )
        else -> null
    }
}
