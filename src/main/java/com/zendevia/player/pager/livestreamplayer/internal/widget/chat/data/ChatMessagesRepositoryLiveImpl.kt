/*
 * Bridges the channel connection's chat and pin data sources to the chat repository. From
 * construction, a background collector appends each incoming message to a state list, skipping ids
 * already held, and that list is exposed read-only. Pin events are mapped separately for each
 * collector, and sending goes straight to the data source.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data

import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.chat.LivestreamChatMessage
import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The live chat: messages arrive over the livestream's channel connection and are kept in arrival
 * order; the pinned message follows the channel's pin events.
 */
internal class ChatMessagesRepositoryLiveImpl(
    private val chatDataSource: LivestreamChatDataSource,
    private val pinMessageDataSource: LivestreamPinMessageDataSource,
) : ChatMessagesRepository {

    /**
     * The supervisor job keeps a failure in one launched collector from cancelling the scope, and
     * the Default dispatcher keeps collection off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val messages = MutableStateFlow<List<ChatMessage>>(emptyList())

    override val chatMessagesFlow: StateFlow<List<ChatMessage>> = messages.asStateFlow()

    /**
     * Runs after the property initialisers above it, so messages must stay declared before this
     * block or the collector would find it unset.
     */
    init {
        chatDataSource.chatMessageFlow
            .onEach { message ->
                val chatMessage = message.toChatMessage()
                // update retries the lambda if another update lands first, so the check and the
                // append happen as one step; a second message with id "a" leaves the list
                // unchanged. The id scan grows with the list length.
                messages.update { current ->
                    if (current.any { it.id == chatMessage.id }) current else current + chatMessage
                }
            }
            .launchIn(scope)
    }

    /**
     * Cold, so each collector subscribes to the pin event flow anew. A reset event is unwrapped to
     * the pin event it carries, so reset events and direct events map the same way.
     */
    override val pinMessageFlow: Flow<PinMessage> = pinMessageDataSource.pinMessageEventFlow.map { event ->
        val pinEvent = when (event) {
            is LivestreamPinMessageEvent.PinMessageEvent -> event
            is LivestreamPinMessageEvent.ResetEvent -> event.event
        }
        when (pinEvent) {
            is LivestreamPinMessageEvent.PinMessageEvent.Pinned -> PinMessage.Pinned(pinEvent.text, pinEvent.username)
            LivestreamPinMessageEvent.PinMessageEvent.Unpinned -> PinMessage.Unpinned
        }
    }

    override suspend fun sendMessage(text: String): LivestreamChatSendResult = chatDataSource.sendMessage(text)
}

/**
 * Role matching ignores case, so "Host" and "HOST" both become HOST; any other value, empty
 * included, falls back to VIEWER.
 */
internal fun LivestreamChatMessage.toChatMessage(): ChatMessage = ChatMessage(
    id = id,
    elapsedTime = elapsedTime,
    username = username,
    userType = when (userType.lowercase()) {
        "host" -> ChatUserType.HOST
        "moderator" -> ChatUserType.MODERATOR
        else -> ChatUserType.VIEWER
    },
    messageText = text,
)
