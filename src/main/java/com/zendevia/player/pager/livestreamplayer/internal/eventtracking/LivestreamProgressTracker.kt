package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.feed.Streamable

/**
 * Fires the VAST progress events of a livestream while it is watched.
 */
internal interface LivestreamProgressTracker {
    suspend fun startTracking(streamable: Streamable)

    fun stopTracking()
}
