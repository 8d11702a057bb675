/*
 * Maps the heart send result of the channel connection onto the domain result and passes a failure
 * on as text.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.data

import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.heart.LivestreamHeartSendResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.SendHeartResult

/**
 * Sends hearts over the livestream's channel connection.
 */
internal class HeartRepositoryImpl(
    private val heartDataSource: LivestreamHeartDataSource,
) : HeartRepository {

    override suspend fun sendHeart(): SendHeartResult =
        when (val result = heartDataSource.sendHeart()) {
            // Success is matched as a single value. A Failure's toString becomes the message of
            // Failed, so its details survive only as far as that text carries them.
            LivestreamHeartSendResult.Success -> SendHeartResult.Success
            is LivestreamHeartSendResult.Failure -> SendHeartResult.Failed(result.toString())
        }
}
