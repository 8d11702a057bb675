/*
 * Throttles playback progress events per playable id, and every other event passes. The first
 * event for an id passes; later ones are dropped (true) when they come under one second after the
 * last passed one.
 */
package com.zendevia.datatracking.internal.filters

import com.zendevia.datatracking.TrackingEvent
import java.util.Calendar

class ProgressThrottleFilter : EventFilter {

    private val lastEmittedMillis: MutableMap<String, Long> = mutableMapOf()

    @Synchronized
    override fun filter(event: TrackingEvent): Boolean {

        if (event is TrackingEvent.PlaybackEvent.OnPlaybackProgress) {
            if (lastEmittedMillis.containsKey(event.playable.id).not()) {
                lastEmittedMillis.put(event.playable.id, Calendar.getInstance().time.time)
                return false
            } else {
                val previousTime = lastEmittedMillis.get(event.playable.id) ?: 0
                // For example, with the last pass at 5,000 ms, an event at 5,800 ms is dropped,
                // while one at 6,000 ms passes and becomes the new reference.
                if ((Calendar.getInstance().time.time - previousTime) < 1000L) {
                    return true
                }
                // Only passing events reset the timestamp, so dropped events never extend the
                // window.
                lastEmittedMillis.put(event.playable.id, Calendar.getInstance().time.time)
            }
        }
        return false
    }
}
