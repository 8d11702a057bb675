package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain

/**
 * Sends the viewer's hearts to the livestream.
 */
internal interface HeartRepository {
    suspend fun sendHeart(): SendHeartResult
}
