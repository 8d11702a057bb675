/*
 * Turns the connection's message stream into chat messages and maps the outcome of a send into the
 * public result type. Incoming messages are filtered by type and converted field by field. Sending
 * goes through the shared MessageSender and waits for its result.
 */
package com.zendevia.channelconn.internal.chat

import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.chat.LivestreamChatMessage
import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.MessageSender
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Chat messages arrive as "new_message" messages (id, elapsed_time, username, user_type, text);
 * one is sent as a "new_message" with its text. The observable must be a ChannelConnection, or the
 * cast throws while the source is built.
 */
internal class ChatDataSourceImpl(
    messageObservable: MessageObservable,
    private val messageSender: MessageSender,
) : LivestreamChatDataSource {

    /**
     * Messages of other types, and new_message payloads that lack an id or a text, become null
     * here and are dropped by filterNotNull.
     */
    override val chatMessageFlow: Flow<LivestreamChatMessage> = (messageObservable as ChannelConnection).context
        .map { message -> if (message.type == NEW_MESSAGE_TYPE) message.toChatMessage() else null }
        .filterNotNull()

    /**
     * The when is exhaustive over the sealed SendResult, so a new result type has to be mapped
     * here; the server's reply carried by a success is discarded.
     */
    override suspend fun sendMessage(text: String): LivestreamChatSendResult =
        when (val result = messageSender.send(ChannelMessage(NEW_MESSAGE_TYPE, mapOf("text" to text), null))) {
            is SuccessResult -> LivestreamChatSendResult.Success
            NoConnectionResult -> LivestreamChatSendResult.Failure.NoConnection
            TimeOutResult -> LivestreamChatSendResult.Failure.TimeOut
            is UnknownErrorResult -> LivestreamChatSendResult.Failure.UnknownError(result.error)
        }

    /** Null when the id or the text is missing. */
    private fun ChannelMessage.toChatMessage(): LivestreamChatMessage? {
        val id = payload["id"] as? String ?: return null
        val text = payload["text"] as? String ?: return null
        // Optional fields get defaults: a missing or non-numeric elapsed_time gives 0.0, and a
        // missing username or user_type gives an empty string. Any Number is accepted, so an
        // integer 12 becomes 12.0.
        return LivestreamChatMessage(
            id = id,
            elapsedTime = (payload["elapsed_time"] as? Number)?.toDouble() ?: 0.0,
            username = payload["username"] as? String ?: "",
            userType = payload["user_type"] as? String ?: "",
            text = text,
        )
    }

    private companion object {
        const val NEW_MESSAGE_TYPE = "new_message"
    }
}
