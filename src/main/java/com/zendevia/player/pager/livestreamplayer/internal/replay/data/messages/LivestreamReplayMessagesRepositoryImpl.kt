package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The chat of a replay, played out as the video's position moves: each message the position
 * passes is sent once, and a jump back resets to the messages before the new position.
 */
internal class LivestreamReplayMessagesRepositoryImpl(
    private val feedElementId: String,
    private val api: LivestreamReplayMessagesApi,
) : LivestreamReplayMessagesRepository {

    private var messages: List<ChatMessage> = emptyList()

    /** -1 before playback starts, so messages at the very start are sent too. */
    private var lastPositionMillis = -1L

    private val events = MutableSharedFlow<ReplayEvent<ChatMessage>>(replay = 1, extraBufferCapacity = BUFFER)

    override val messagesFlow: Flow<ReplayEvent<ChatMessage>> = events.asSharedFlow()

    override suspend fun load(): Boolean {
        val loaded = api.getMessages(feedElementId) ?: return false
        messages = loaded
        return true
    }

    override fun proceedTo(positionMillis: Long) {
        if (positionMillis < lastPositionMillis) {
            events.tryEmit(ReplayEvent.ResetEvent(messages.filter { it.millis() <= positionMillis }))
        } else {
            messages.filter { it.millis() > lastPositionMillis && it.millis() <= positionMillis }
                .forEach { events.tryEmit(ReplayEvent.NewEvent(it)) }
        }
        lastPositionMillis = positionMillis
    }

    private fun ChatMessage.millis(): Long = (elapsedTime * MILLIS_IN_SECOND).toLong()

    private companion object {
        const val BUFFER = 64
        const val MILLIS_IN_SECOND = 1000
    }
}
