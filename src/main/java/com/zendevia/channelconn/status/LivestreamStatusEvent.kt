package com.zendevia.channelconn.status

/**
 * A change of the livestream's status as the channel reports it.
 */
sealed interface LivestreamStatusEvent {
    object Active : LivestreamStatusEvent

    object Paused : LivestreamStatusEvent

    object Idle : LivestreamStatusEvent

    object Completed : LivestreamStatusEvent

    object Replay : LivestreamStatusEvent
}
