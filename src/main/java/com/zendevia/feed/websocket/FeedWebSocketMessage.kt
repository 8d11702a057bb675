package com.zendevia.feed.websocket

import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload

/**
 * An update of a livestream of the feed, read from the feed web socket.
 */
sealed class FeedWebSocketMessage {
    abstract val livestreamId: String

    /**
     * The livestream changed its status; a replay comes with the "replay" status.
     */
    data class UpdateStatus(
        override val livestreamId: String,
        val status: LivestreamStatus?,
        val replay: LivestreamReplay?,
    ) : FeedWebSocketMessage()

    /**
     * The livestream's provider payload (multihost settings) changed.
     */
    data class UpdatePayload(
        override val livestreamId: String,
        val payload: MultihostLivestreamProviderPayload?,
    ) : FeedWebSocketMessage()
}
