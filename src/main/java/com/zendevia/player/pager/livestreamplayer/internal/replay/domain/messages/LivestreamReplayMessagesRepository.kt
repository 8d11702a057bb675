package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import kotlinx.coroutines.flow.Flow

/**
 * The chat messages of a livestream replay, as playback reaches them.
 */
internal interface LivestreamReplayMessagesRepository {
    val messagesFlow: Flow<ReplayEvent<ChatMessage>>

    /**
     * Fetches the replay's messages; false when they could not be had.
     */
    suspend fun load(): Boolean

    /**
     * Sends the messages the replay passed on its way to [positionMillis]; a jump back resets to
     * the messages before it.
     */
    fun proceedTo(positionMillis: Long)
}
