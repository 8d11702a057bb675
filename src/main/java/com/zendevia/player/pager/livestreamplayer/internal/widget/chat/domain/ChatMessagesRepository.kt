package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

import com.zendevia.channelconn.chat.LivestreamChatSendResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat of the livestream playing (live or replay): the messages shown so far, the pinned
 * message, and sending the viewer's own messages.
 */
internal interface ChatMessagesRepository {
    /**
     * All messages shown so far, oldest first.
     */
    val chatMessagesFlow: StateFlow<List<ChatMessage>>

    val pinMessageFlow: Flow<PinMessage>

    suspend fun sendMessage(text: String): LivestreamChatSendResult
}
