/*
 * Adapts the channel context into a flow of pin message events; collect returns only when the
 * context's collection returns.
 */
package com.zendevia.channelconn.internal.pinmessage

import com.zendevia.channelconn.internal.ChannelContext
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the downstream collector in a new PinMessageCollector.
 */
internal class PinMessageFlow(
    private val source: ChannelContext,
    private val dataSource: PinMessageDataSourceImpl,
) : Flow<LivestreamPinMessageEvent> {
    override suspend fun collect(collector: FlowCollector<LivestreamPinMessageEvent>) {
        // A new collector is built on each call, so no two collections share one instance.
        source.collect(PinMessageCollector(collector, dataSource))
    }
}
