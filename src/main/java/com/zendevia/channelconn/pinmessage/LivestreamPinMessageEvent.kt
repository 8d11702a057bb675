package com.zendevia.channelconn.pinmessage

/**
 * A pin message event of a livestream chat: a single pin or unpin, or a reset that carries the
 * current pin state as the server replied it on join.
 */
sealed interface LivestreamPinMessageEvent {
    sealed interface PinMessageEvent : LivestreamPinMessageEvent {
        data class Pinned(val text: String, val username: String?) : PinMessageEvent

        object Unpinned : PinMessageEvent
    }

    data class ResetEvent(val event: PinMessageEvent) : LivestreamPinMessageEvent
}
