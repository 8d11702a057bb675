/*
 * Feeds the chat list from the replay messages repository instead of a live connection. From
 * construction, a background collector applies each replay event to a state list, and that list is
 * exposed read-only; pins and sending give fixed replies.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data

import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The chat of a replay: the recorded messages appear as the video reaches them, and after a seek
 * the list holds the messages before the new position. A replay has no pinned message and takes
 * no new messages.
 */
internal class ChatMessagesRepositoryReplayImpl(
    replayMessages: LivestreamReplayMessagesRepository,
    private val replayActions: LivestreamReplayActionsRepository,
) : ChatMessagesRepository {

    /**
     * A supervisor job on the Default dispatcher hosts the collector started in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val messages = MutableStateFlow<List<ChatMessage>>(emptyList())

    override val chatMessagesFlow: StateFlow<List<ChatMessage>> = messages.asStateFlow()

    /**
     * Emits Unpinned once and then completes, so collectors never see a pin.
     */
    override val pinMessageFlow: Flow<PinMessage> = flowOf(PinMessage.Unpinned)

    init {
        // New events are appended with no id check. A reset replaces the whole list with the
        // event's previous data: with [m1, m2, m3] shown and a reset carrying [m1], the list
        // becomes [m1].
        replayMessages.messagesFlow
            .onEach { event ->
                when (event) {
                    is ReplayEvent.NewEvent -> messages.update { it + event.data }
                    is ReplayEvent.ResetEvent -> messages.value = event.previousData
                }
            }
            .launchIn(scope)
    }

    /**
     * Returns a failure without touching any data source, so the calling view models log it like
     * any failed send.
     */
    override suspend fun sendMessage(text: String): LivestreamChatSendResult =
        LivestreamChatSendResult.Failure.UnknownError(IllegalStateException("A replay takes no chat messages"))
}
