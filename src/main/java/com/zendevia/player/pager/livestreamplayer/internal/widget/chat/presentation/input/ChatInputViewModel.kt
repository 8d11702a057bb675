/*
 * Backs the chat text field. It exposes the viewer's username as UI state, validates and sends
 * typed messages, and emits a one-shot action when the text is empty. Validation and sending run
 * in viewModelScope coroutines, and destroy releases the username repository when the view is
 * unbound.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The chat input: sends the viewer's message to the livestream chat under the viewer's username,
 * and tells the view when the message was empty.
 */
internal open class ChatInputViewModel(
    private val videoInfo: VideoInfo,
    private val usernameRepository: UsernameRepository,
    private val chatMessagesRepository: ChatMessagesRepository,
    private val logger: LivestreamLogger,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
) : ViewModel() {

    sealed interface Action {
        object ShowEmptyMessageError : Action
    }

    /**
     * The input shows while the chat is available; the username is null until the viewer has one.
     */
    data class UiState(
        val isVisible: Boolean = true,
        val username: String? = null,
    )

    /**
     * A plain shared flow, so an action emitted while no one collects is lost.
     */
    private val _actionFlow = MutableSharedFlow<Action>()
    val actionFlow: SharedFlow<Action> = _actionFlow.asSharedFlow()

    /**
     * Only the username comes from the repository; isVisible keeps its default of true. A blank
     * username, such as the empty one a replay holds, maps to null. Eager sharing starts at
     * construction.
     */
    val uiState: StateFlow<UiState> = usernameRepository.usernameStateFlow
        .map { UiState(username = it.ifBlank { null }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    fun onSendClicked(message: String) {
        viewModelScope.launch {
            // Surrounding whitespace is dropped before both the check and the send: "  hi " is
            // sent as "hi", while "   " triggers the empty-message action.
            val text = message.trim()
            if (text.isEmpty()) {
                _actionFlow.emit(Action.ShowEmptyMessageError)
                return@launch
            }
            logger.i("${videoInfo.id} - Sending chat message")
            // The result is only logged, tagged with the video id; no action follows a failed
            // send.
            when (val result = chatMessagesRepository.sendMessage(text)) {
                LivestreamChatSendResult.Success -> logger.v("${videoInfo.id} - Chat message sent")
                is LivestreamChatSendResult.Failure ->
                    logger.e("${videoInfo.id} - Error sending chat message - $result")
            }
        }
    }

    /**
     * Releases the username repository when the view leaves its scope.
     */
    fun destroy() {
        usernameRepository.destroy()
    }
}
