package com.zendevia.channelconn.poll

import com.zendevia.channelconn.LivestreamEntity

/**
 * A poll highlighted or unhighlighted by the host, or a reset to the one highlighted poll (or
 * none).
 */
interface LivestreamPollHighlightEvent {

    sealed interface SingleEvent : LivestreamPollHighlightEvent {
        val pollEntity: LivestreamEntity.PollEntity

        data class Highlighted(override val pollEntity: LivestreamEntity.PollEntity) : SingleEvent
        data class UnHighlighted(override val pollEntity: LivestreamEntity.PollEntity) : SingleEvent
    }

    data class ResetEvent(val highlightedPollEntity: LivestreamEntity.PollEntity?) : LivestreamPollHighlightEvent
}
