/*
 * Adapts a Boolean collector to any value type, emitting true when a value is
 * LivestreamStatusEvent.Paused and false otherwise.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.data

import com.zendevia.channelconn.status.LivestreamStatusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PausedStatusCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value is LivestreamStatusEvent.Paused)
    }
}
