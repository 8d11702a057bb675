/*
 * Turns channel messages into heart events. Only heart batches survive: each becomes a
 * LivestreamHeartEvent with its batch count and is forwarded downstream, while any other message
 * is dropped.
 */
package com.zendevia.channelconn.internal.heart

import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.channelconn.internal.ChannelMessage
import kotlinx.coroutines.flow.FlowCollector

internal class HeartBatchCollector(
    private val downstream: FlowCollector<LivestreamHeartEvent>,
    private val dataSource: HeartDataSourceImpl
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        val event = when {
            !dataSource.isHeartEventMessage(value) -> null
            value.type == "heart_batch" -> value.heartBatchEvent()
            else -> null
        }

        if (event != null) downstream.emit(event)
    }
}

private fun ChannelMessage.heartBatchEvent(): LivestreamHeartEvent {
    // The cast throws if batch_count is missing or not a Double. The value is truncated toward
    // zero, so 3.7 becomes 3.
    val count = (payload["batch_count"] as Double).toInt()
    return LivestreamHeartEvent(count)
}
