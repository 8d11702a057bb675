/*
 * Turns channel messages into viewer-count events. A join_batch gives an Update with the new
 * count, and a non-error phx_reply carrying an insights map gives a Reset.
 */
package com.zendevia.channelconn.internal.viewcount

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.viewercount.LivestreamViewerCountEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ViewerCountEventCollector(
    private val downstream: FlowCollector<LivestreamViewerCountEvent>,
    private val dataSource: ViewerCountDataSourceImpl
) : FlowCollector<ChannelMessage> {

    override suspend fun emit(value: ChannelMessage) {
        var viewerCountEvent: LivestreamViewerCountEvent? = null

        if (ViewerCountDataSourceImpl.handledEvents.contains(value.type)) {
            when (value.type) {
                "join_batch" -> {
                    // The count arrives as a Double and is truncated by toInt, so 42.0 becomes
                    // Update(42) and 3.7 becomes 3. A missing or non-Double value throws.
                    viewerCountEvent =
                        LivestreamViewerCountEvent.Update((value.payload["viewers_count"] as Double).toInt())
                }
                "phx_reply" -> {
                    when(value.status) {
                        "error" -> {
                            // ignore
                        }
                        else -> {
                            // Without an insights map the result stays null and nothing is
                            // emitted. Inside the map, viewers_count must be a Double or the cast
                            // throws.
                            val insightsEvent = (value.payload["insights"] as? Map<*, *>)?.let {
                                LivestreamViewerCountEvent.Reset((it["viewers_count"]as Double).toInt())
                            }
                            viewerCountEvent = insightsEvent
                        }
                    }
                }
            }
        }
        viewerCountEvent?.let {
            downstream.emit(it)
        }
    }
}
