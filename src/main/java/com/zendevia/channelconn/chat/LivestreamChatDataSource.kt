package com.zendevia.channelconn.chat

import kotlinx.coroutines.flow.Flow

/**
 * The chat of a livestream: the messages as they arrive, and sending one.
 */
interface LivestreamChatDataSource {
    val chatMessageFlow: Flow<LivestreamChatMessage>

    suspend fun sendMessage(text: String): LivestreamChatSendResult
}
