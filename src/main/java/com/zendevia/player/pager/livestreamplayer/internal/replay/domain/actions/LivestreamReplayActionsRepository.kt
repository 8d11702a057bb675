package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions

import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import kotlinx.coroutines.flow.Flow

/**
 * The host's actions of a livestream replay, as playback reaches them.
 */
internal interface LivestreamReplayActionsRepository {
    val actionsFlow: Flow<ReplayEvent<LivestreamReplayAction>>

    /**
     * Fetches the replay's actions; false when they could not be had.
     */
    suspend fun load(): Boolean

    /**
     * Sends the actions the replay passed on its way to [positionMillis].
     */
    fun proceedTo(positionMillis: Long)

    /**
     * Resets the replay's state to the actions before [positionMillis].
     */
    fun resetTo(positionMillis: Long)
}
