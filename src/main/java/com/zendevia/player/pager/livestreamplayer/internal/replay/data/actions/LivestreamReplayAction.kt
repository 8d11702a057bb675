package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.channelconn.LivestreamEntity

/**
 * An action the host took during the livestream, replayed at its time.
 */
internal sealed interface LivestreamReplayAction {
    data class HighlightEntity(val entity: LivestreamEntity) : LivestreamReplayAction

    data class UnhighlightEntity(val entity: LivestreamEntity) : LivestreamReplayAction
}
