/*
 * Watches channel messages for create_interaction and forwards the poll that
 * PollDataSourceImpl.toPoll decodes from its interaction payload. This collector does not consult
 * the data source's type filter.
 */
package com.zendevia.channelconn.internal.poll

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.poll.LivestreamPoll
import kotlinx.coroutines.flow.FlowCollector

internal class CreateInteractionCollector(
    private val downstream: FlowCollector<LivestreamPoll>,
    private val dataSource: PollDataSourceImpl
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        val event = when {
            value.type == "create_interaction" -> value.createInteractionEvent()
            else -> null
        }

        if (event != null) downstream.emit(event)
    }

}

private fun ChannelMessage.createInteractionEvent(): LivestreamPoll? {
    // A missing or non-map interaction yields null, so nothing is emitted.
    return (payload["interaction"] as? Map<*, *>)?.let { interaction ->
        PollDataSourceImpl.toPoll(interaction)
    }
}
