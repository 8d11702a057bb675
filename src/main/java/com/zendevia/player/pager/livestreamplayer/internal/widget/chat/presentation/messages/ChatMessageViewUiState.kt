package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

/**
 * Whether the chat list is expanded, and the state of its missed messages.
 */
internal data class ChatMessageViewUiState(
    val isExpanded: Boolean = false,
    val missedMessagesViewUiState: MissedMessageViewUiState = MissedMessageViewUiState(),
)

/**
 * The messages that arrived while the viewer was reading older ones.
 */
internal data class MissedMessageViewUiState(
    val missedMessagesCount: Int = 0,
) {
    val hasMissedMessages: Boolean
        get() = missedMessagesCount > 0
}
