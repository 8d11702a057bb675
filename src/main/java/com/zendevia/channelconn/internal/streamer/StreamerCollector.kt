/*
 * Forwards the streamer list of each channel message, skipping the messages that toStreamers maps
 * to null, such as error replies or messages without "streamers".
 */
package com.zendevia.channelconn.internal.streamer

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.FlowCollector

internal class StreamerCollector(
    private val downstream: FlowCollector<List<LivestreamStreamer>>,
    private val converter: StreamerConverter,
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        converter.toStreamers(value)?.let { downstream.emit(it) }
    }
}
