/*
 * Exposes two viewer-count flows, one for whether counts are enabled and one for count events.
 * Both are created at construction from the same connection context.
 */
package com.zendevia.channelconn.internal.viewcount

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
import com.zendevia.channelconn.viewercount.LivestreamViewerCountEvent
import kotlinx.coroutines.flow.Flow

internal class ViewerCountDataSourceImpl(
    messageObservable: MessageObservable
) : LivestreamViewerCountDataSource {

    override val viewerCountEnabledFlow: Flow<Boolean>

    override val viewerCountEventFlow: Flow<LivestreamViewerCountEvent>

    init {
        // Throws ClassCastException unless the observable is a ChannelConnection.
        val context = (messageObservable as ChannelConnection).context
        viewerCountEnabledFlow = ViewCountSourceFlow(
            context,
            this
        )
        viewerCountEventFlow = ViewCountEntityFlow(
            context,
            this
        )
    }

    companion object {
        /**
         * Message types ViewerCountEventCollector acts on; all others are ignored.
         */
        val handledEvents = listOf("join_batch", "phx_reply")
    }
}
