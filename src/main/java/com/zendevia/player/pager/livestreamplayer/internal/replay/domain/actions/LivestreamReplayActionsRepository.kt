package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions

import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import kotlinx.coroutines.flow.Flow

/**
 * The host's actions of a livestream replay, as playback reaches them.
 */
internal interface LivestreamReplayActionsRepository {
    val actionsFlow: Flow<ReplayEvent<LivestreamReplayAction>>
}
