/*
 * Turns channel messages into pin events. pin_message becomes Pinned with the payload's text and
 * optional username, and unpin_message becomes Unpinned. A phx_reply becomes a reset event
 * carrying the current pin state. Messages rejected by the data source's type filter are dropped,
 * and so are replies that yield no event.
 */
package com.zendevia.channelconn.internal.pinmessage

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageCollector(
    private val downstream: FlowCollector<LivestreamPinMessageEvent>,
    private val dataSource: PinMessageDataSourceImpl
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        val event = when {
            !dataSource.isPinEventMessage(value) -> null
            value.type == "pin_message" -> value.pinMessageEvent()
            value.type == "unpin_message" -> value.unpinMessageEvent()
            value.type == "phx_reply" -> value.resetMessageEvent()
            else -> null
        }

        if (event != null) downstream.emit(event)
    }
}

private fun ChannelMessage.pinMessageEvent(): LivestreamPinMessageEvent {
    // The pin data is nested under payload.payload. The casts throw if that map or its text is
    // missing, while a missing username becomes null.
    val payloadMap = payload["payload"] as Map<*, *>
    val pinEvent =  LivestreamPinMessageEvent.PinMessageEvent.Pinned(
        text = payloadMap["text"] as String,
        username = payloadMap["username"] as? String
    )
    return pinEvent
}

private fun ChannelMessage.unpinMessageEvent(): LivestreamPinMessageEvent.PinMessageEvent.Unpinned {
    return LivestreamPinMessageEvent.PinMessageEvent.Unpinned
}

private fun ChannelMessage.resetMessageEvent(): LivestreamPinMessageEvent? {
    // An error reply yields no event, so the downstream state is left as it was.
    if (status == "error") return null

    var resetEvent : LivestreamPinMessageEvent.ResetEvent? = null

    // A reply without a pinned_message key returns null and emits nothing. A key whose value is
    // null still produces a reset.
    if (payload.keys.contains("pinned_message")) {
        val pinnedMessage = payload["pinned_message"] as? Map<*, *>
        val text = pinnedMessage?.get("text") as? String
        val username = pinnedMessage?.get("username") as? String
        // Without a pinned text the reset state is "unpinned"
        val pinEvent = if (text != null) {
           LivestreamPinMessageEvent.PinMessageEvent.Pinned(
              text = text,
              username = username
            )
        } else LivestreamPinMessageEvent.PinMessageEvent.Unpinned

        resetEvent = LivestreamPinMessageEvent.ResetEvent(pinEvent)
    }

    return resetEvent
}
