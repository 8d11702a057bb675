package com.zendevia.channelconn.heart

import kotlinx.coroutines.flow.Flow

/**
 * Hearts of a livestream: the batches other viewers send, and sending one of our own.
 */
interface LivestreamHeartDataSource {
    val heartEventFlow: Flow<LivestreamHeartEvent>

    suspend fun sendHeart(): LivestreamHeartSendResult
}
