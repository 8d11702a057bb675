package com.zendevia.channelconn.viewercount

/**
 * [Update] comes with each join batch, [Reset] with the insights of the join reply.
 */
sealed class LivestreamViewerCountEvent(val viewerCount: Int) {
    class Update(viewerCount: Int) : LivestreamViewerCountEvent(viewerCount)

    class Reset(viewerCount: Int) : LivestreamViewerCountEvent(viewerCount)
}
