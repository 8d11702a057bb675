/*
 * Every playback event is a subclass of one sealed hierarchy whose base stores the playable and
 * progress, so observers such as PlaybackEventObserver can switch on the event type. Only OnError
 * and OnPlaybackProgressChanged carry extra data. The milestone events share a nested sealed
 * parent, so a single OnProgress branch matches all four.
 */
package com.zendevia.player.lifecycle

import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress
import com.zendevia.player.errors.PlayerError

/**
 * Sealed, so a when covering every subclass needs no else branch. Each event carries the playable
 * and the playback progress at the time it happened.
 */
sealed class PlayerEvent(val playable: Playable, val progress: Progress) {

    class OnStarted(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnPrepared(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnPaused(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnResumed(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnBuffering(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnIdle(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnRepeat(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnEnded(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnSeek(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)
    class OnVideoSizeChanged(playable: Playable, progress: Progress) : PlayerEvent(playable, progress)

    /**
     * Reports the failure itself as a PlayerError, whose message may be null.
     */
    class OnError(
        playable: Playable,
        progress: Progress,
        val playerError: PlayerError
    ) : PlayerEvent(playable, progress)

    /**
     * The mute state comes with each progress change; no other event here reports it.
     */
    class OnPlaybackProgressChanged(
        playable: Playable,
        progress: Progress,
        val isMuted: Boolean
    ) : PlayerEvent(playable, progress)

    /**
     * Progress milestones: a quarter, half, three quarters and 90 % of the video played.
     */
    sealed class OnProgress(playable: Playable, progress: Progress) : PlayerEvent(playable, progress) {
        /**
         * Each milestone is its own class rather than one class with a percentage, so listeners
         * match them by type, for example OnProgress.OnSecondQuartile for half the video.
         */
        class OnFirstQuartile(playable: Playable, progress: Progress) : OnProgress(playable, progress)
        class OnSecondQuartile(playable: Playable, progress: Progress) : OnProgress(playable, progress)
        class OnThirdQuartile(playable: Playable, progress: Progress) : OnProgress(playable, progress)
        class OnLast90PercentOfTheVideo(playable: Playable, progress: Progress) : OnProgress(playable, progress)
    }
}
