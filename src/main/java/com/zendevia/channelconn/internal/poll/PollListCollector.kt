/*
 * Decodes phx_reply messages into the full list of polls from their interactions payload and
 * forwards that list. Other message types and error replies are dropped.
 */
package com.zendevia.channelconn.internal.poll

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.poll.LivestreamPoll
import kotlinx.coroutines.flow.FlowCollector

internal class PollListCollector(
    private val downstream: FlowCollector<List<LivestreamPoll>>,
    private val dataSource: PollDataSourceImpl
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        val event = when {
            value.type != "phx_reply" -> null
            value.type == "phx_reply" -> value.pollListEvent()
            else -> null
        }

        if (event != null) downstream.emit(event)
    }
}

private fun ChannelMessage.pollListEvent(): List<LivestreamPoll>? {
    if (status == "error") return null
    // Each element must be a map or the cast throws. Elements toPoll turns into null are left out,
    // so three interactions with one rejected emit a two-poll list.
    return (payload["interactions"] as? List<*>)?.mapNotNull { interaction ->
        PollDataSourceImpl.toPoll(interaction as Map<*, *>)
    }
}
