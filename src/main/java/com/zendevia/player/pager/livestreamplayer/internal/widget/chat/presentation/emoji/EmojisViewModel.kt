/*
 * Sends a tapped emoji as a chat message and reports an empty one back to the view through a
 * one-shot event stream. The class is open so the V2 variant can share it unchanged.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The emoji bar: a tapped emoji is sent to the livestream chat as a message.
 */
internal open class EmojisViewModel(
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
     * The flow has no replay and no buffer: emit suspends until every current collector has taken
     * the event, and with no collector the event is dropped.
     */
    private val _actionFlow = MutableSharedFlow<Action>()
    val actionFlow: SharedFlow<Action> = _actionFlow.asSharedFlow()

    /**
     * Each tap launches its own coroutine in viewModelScope, so a send still running is cancelled
     * when the view model is cleared.
     */
    fun onSendClicked(emoji: String) {
        viewModelScope.launch {
            // The emoji is checked for blankness but not trimmed, so it is sent exactly as given.
            if (emoji.isBlank()) {
                _actionFlow.emit(Action.ShowEmptyMessageError)
                return@launch
            }
            logger.i("${videoInfo.id} - Sending emoji")
            // The result is only logged, tagged with the video id; neither outcome emits an
            // action.
            when (val result = chatMessagesRepository.sendMessage(emoji)) {
                LivestreamChatSendResult.Success -> logger.v("${videoInfo.id} - Emoji sent")
                is LivestreamChatSendResult.Failure -> logger.e("${videoInfo.id} - Error sending emoji - $result")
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
