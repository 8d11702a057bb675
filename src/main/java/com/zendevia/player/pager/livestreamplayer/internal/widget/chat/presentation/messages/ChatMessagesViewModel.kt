/*
 * Sits between the chat repository and the chat list view. Each list emission first updates the
 * missed-message count from the change in list size and is then mapped to rows. The expanded flag
 * and the missed count share one state flow, which the expand, collapse and mark-as-read calls
 * edit and isAutoScrollable reads.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView.MessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The chat message list: maps the repository's messages to rows, keeps the expanded state, and
 * counts the messages that arrive while the expanded list is not at its end. In a replay the
 * messages follow the playback position, so none count as missed.
 */
internal class ChatMessagesViewModel(
    private val repository: ChatMessagesRepository,
    private val isReplay: Boolean,
) : ViewModel() {

    private val _chatMessageUiStateFlow = MutableStateFlow(ChatMessageViewUiState())
    val chatMessageUiStateFlow: StateFlow<ChatMessageViewUiState> = _chatMessageUiStateFlow.asStateFlow()

    private val _actionsFlow = MutableSharedFlow<UiAction>()
    val actionsFlow: SharedFlow<UiAction> = _actionsFlow.asSharedFlow()

    /**
     * The size of the last list messagesFlow saw, used to turn each new list into a count of added
     * messages.
     */
    private var shownMessagesCount = 0

    /**
     * Cold, so counting happens only while the flow is collected, once for each emitted list.
     */
    val messagesFlow: Flow<List<MessageItem>> = repository.chatMessagesFlow
        .onEach { messages -> countMissedMessages(messages.size) }
        .map { messages -> messages.map { it.toMessageItem() } }

    fun sendUiAction(action: UiAction) {
        viewModelScope.launch { _actionsFlow.emit(action) }
    }

    /**
     * New messages scroll the list to its end while it is collapsed, or while nothing is missed.
     */
    fun isAutoScrollable(): Boolean {
        // Expanded with 2 missed gives false; expanded with 0 missed, or collapsed with any count,
        // gives true.
        val state = _chatMessageUiStateFlow.value
        return !state.isExpanded || !state.missedMessagesViewUiState.hasMissedMessages
    }

    fun onCollapse() {
        // Leaves the missed count as it is.
        _chatMessageUiStateFlow.update { it.copy(isExpanded = false) }
    }

    fun onExpand() {
        _chatMessageUiStateFlow.update { it.copy(isExpanded = true) }
    }

    /**
     * Clears the count but keeps the expanded flag.
     */
    fun onMarkAsReadMissingMessages() {
        _chatMessageUiStateFlow.update {
            it.copy(missedMessagesViewUiState = MissedMessageViewUiState())
        }
    }

    private fun countMissedMessages(messagesCount: Int) {
        // The stored size is updated before the early return, so messages that arrive while the
        // list is collapsed are never counted later. For example, expanded with 10 shown, a list
        // of 13 adds 3 to the count; a replay reset that shrinks the list to 4 adds nothing and
        // sets the stored size to 4.
        val newMessages = messagesCount - shownMessagesCount
        shownMessagesCount = messagesCount
        if (isReplay || newMessages <= 0 || !_chatMessageUiStateFlow.value.isExpanded) return
        _chatMessageUiStateFlow.update {
            val missed = it.missedMessagesViewUiState.missedMessagesCount + newMessages
            it.copy(missedMessagesViewUiState = MissedMessageViewUiState(missed))
        }
    }

    private fun ChatMessage.toMessageItem() = MessageItem(
        id = id,
        username = username,
        message = messageText,
        iconRes = when (userType) {
            // Host and moderator rows get a role icon; viewer rows get none.
            ChatUserType.HOST -> R.drawable.fw_livestream_player__ic_chat_host
            ChatUserType.MODERATOR -> R.drawable.fw_livestream_player__ic_chat_moderator
            ChatUserType.VIEWER -> null
        },
        reply = reply,
        privateThreadOwnerId = privateThreadOwnerId,
    )
}
