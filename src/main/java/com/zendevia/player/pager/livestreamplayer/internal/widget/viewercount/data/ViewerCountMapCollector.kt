package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.data

import com.zendevia.channelconn.viewercount.LivestreamViewerCountEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps flow of LivestreamViewerCountEvent into the flow of the live stream viewer count.
 */
internal class ViewerCountMapCollector<T : LivestreamViewerCountEvent>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    /**
     * Each event yields exactly one Int, its viewerCount, and other fields are dropped.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            value = value.viewerCount
        )
    }
}
