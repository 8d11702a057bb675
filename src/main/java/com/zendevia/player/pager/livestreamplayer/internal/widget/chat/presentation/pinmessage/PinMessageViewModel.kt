package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The pinned chat message: shown collapsed while a message is pinned, hidden once it is unpinned.
 */
internal class PinMessageViewModel(
    chatMessagesRepository: ChatMessagesRepository,
) : ViewModel() {

    val uiStatesFlow: StateFlow<UiState> = chatMessagesRepository.pinMessageFlow
        .map { pinMessage ->
            when (pinMessage) {
                is PinMessage.Pinned -> UiState.collapsed(
                    isVisible = true,
                    message = pinMessage.message,
                    username = pinMessage.username,
                )

                PinMessage.Unpinned -> UiState.unpinned()
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.unpinned())
}
