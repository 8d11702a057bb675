/*
 * Drops repeats of one-time playback and visitor events. The first event of a tracked kind for a
 * video id passes and is recorded in the shared data store, and later events with the same key
 * return true. Quartile events are keyed by their quartile, so each quartile passes once per
 * video. Untracked kinds always pass.
 */
package com.zendevia.datatracking.internal.filters

import com.zendevia.datatracking.TrackingEvent
import com.zendevia.player.lifecycle.PlayerEvent

internal class SentEventFilter(private val eventFilterDataStore: EventFilterDataStore) : EventFilter {
    /**
     * Events are matched by simple class name, not by type, so membership depends only on the name
     * string.
     */
    private val trackedEventNames = mutableSetOf<String>().apply {
        TrackingEvent.VisitorEvent.OnVideoImpression::class.simpleName?.let(::add)
        TrackingEvent.VisitorEvent.OnVideoCreativeView::class.simpleName?.let(::add)
        TrackingEvent.PlaybackEvent.OnVideoStartedPlaying::class.simpleName?.let(::add)
        TrackingEvent.PlaybackEvent.OnUserEngagedWithIntractableVideo::class.simpleName?.let(::add)
        TrackingEvent.VisitorEvent.Livestream.StartActiveWatchInReplay::class.simpleName?.let(::add)
        TrackingEvent.PlaybackEvent.OnPlaybackQuartile::class.simpleName?.let(::add)
        TrackingEvent.PlaybackEvent.PlaybackEnded::class.simpleName?.let(::add)
    }

    override fun filter(event: TrackingEvent): Boolean {
        return if (event::class.simpleName in trackedEventNames) {
            // Falls back to the play id when the event has no playable.
            val videoId = event.playable?.id ?: event.getPlayId()
            val eventKey = if (event is TrackingEvent.PlaybackEvent.OnPlaybackQuartile) {
                with(event) {
                    // For example, a first-quartile event gets the key
                    // "OnPlaybackQuartile-OnFirstQuartile", which is distinct from the
                    // third-quartile key.
                    TrackingEvent.PlaybackEvent.OnPlaybackQuartile::class.simpleName + "-" + when (this.event) {
                        is PlayerEvent.OnProgress.OnFirstQuartile -> PlayerEvent.OnProgress.OnFirstQuartile::class.simpleName
                        is PlayerEvent.OnProgress.OnSecondQuartile -> PlayerEvent.OnProgress.OnSecondQuartile::class.simpleName
                        is PlayerEvent.OnProgress.OnThirdQuartile -> PlayerEvent.OnProgress.OnThirdQuartile::class.simpleName
                        is PlayerEvent.OnProgress.OnLast90PercentOfTheVideo -> PlayerEvent.OnProgress.OnLast90PercentOfTheVideo::class.simpleName
                    }
                }
            } else {
                event::class.simpleName
            }

            // Locking the store makes check-then-store one step, so two threads cannot both pass
            // the same first event.
            synchronized(eventFilterDataStore) {
                if (!eventFilterDataStore.isSent(videoId, eventKey)) {
                    eventFilterDataStore.store(videoId, eventKey)
                    false
                } else {
                    true
                }
            }
        } else {
            false
        }
    }
}
