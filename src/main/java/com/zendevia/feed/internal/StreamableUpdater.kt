package com.zendevia.feed.internal

import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload

/**
 * Applies the livestream updates of the feed web socket to the elements that show them.
 */
interface StreamableUpdater {
    fun updateStreamableStatus(livestreamId: String, status: LivestreamStatus?, replay: LivestreamReplay?)

    fun updateStreamablePayload(livestreamId: String, payload: MultihostLivestreamProviderPayload?)
}
