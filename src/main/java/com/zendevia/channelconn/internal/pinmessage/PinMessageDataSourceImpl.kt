/*
 * Provides the pin message flow, built from the channel connection's context, and the type filter
 * PinMessageCollector applies before decoding. Construction throws a ClassCastException unless the
 * observable is a ChannelConnection.
 */
package com.zendevia.channelconn.internal.pinmessage

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import kotlinx.coroutines.flow.Flow

internal class PinMessageDataSourceImpl(
    messageObservable: MessageObservable
) : LivestreamPinMessageDataSource {

    override val pinMessageEventFlow: Flow<LivestreamPinMessageEvent> =
        PinMessageFlow((messageObservable as ChannelConnection).context, this)


    fun isPinEventMessage(message: ChannelMessage): Boolean {
        return message.type in PIN_TYPES
    }

    companion object {
        /**
         * phx_reply is listed so that replies carrying the current pinned message can pass the
         * filter and become reset events.
         */
        val PIN_TYPES = listOf(
            "pin_message",
            "unpin_message",
            "phx_reply",
        )
    }

}
