/*
 * Adapts the channel context into a flow of heart events; collect returns only when the context's
 * collection returns.
 */
package com.zendevia.channelconn.internal.heart

import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.channelconn.internal.ChannelContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the downstream collector in a new HeartBatchCollector.
 */
internal class HeartEventFlow(
    private val source: ChannelContext,
    private val dataSource: HeartDataSourceImpl,
) : Flow<LivestreamHeartEvent> {
    override suspend fun collect(collector: FlowCollector<LivestreamHeartEvent>) {
        // A new collector is built on each call, so no two collections share one instance.
        source.collect(HeartBatchCollector(collector, dataSource))
    }
}
