/*
 * Forwards the viewers_count_enabled flag from non-error phx_reply messages to the downstream
 * Boolean collector, and emits nothing for any other message.
 */
package com.zendevia.channelconn.internal.viewcount

import com.zendevia.channelconn.internal.ChannelMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ViewerCountEnabledCollector(
    private val downstream: FlowCollector<Boolean>,
    private val dataSource: ViewerCountDataSourceImpl
) : FlowCollector<ChannelMessage> {

    override suspend fun emit(value: ChannelMessage) {
        var viewerCountEnabled: Boolean? = null

        if (value.type == "phx_reply") {
            when (value.type) {
                "phx_reply" -> {
                    // Error replies never emit a flag.
                    if (value.status != "error") {
                        // A missing or non-Boolean value yields null, so nothing is emitted and
                        // nothing throws.
                        viewerCountEnabled = value.payload["viewers_count_enabled"] as? Boolean
                    }
                }
            }
        }
        viewerCountEnabled?.let {
            downstream.emit(it)
        }
    }
}
