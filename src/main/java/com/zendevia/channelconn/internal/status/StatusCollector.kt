/*
 * Forwards the status event of each channel message, skipping the messages that toStatusEvent maps
 * to null, such as error replies or unknown statuses.
 */
package com.zendevia.channelconn.internal.status

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.status.LivestreamStatusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(
    private val downstream: FlowCollector<LivestreamStatusEvent>,
    private val converter: StatusConverter,
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        converter.toStatusEvent(value)?.let { downstream.emit(it) }
    }
}
