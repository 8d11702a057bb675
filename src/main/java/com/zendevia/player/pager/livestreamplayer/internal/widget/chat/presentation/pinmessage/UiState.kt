/*
 * Describes one render of the pinned-message view: whether the view and the message show, the
 * message and its author, and the expanded or collapsed presentation. The companion factories
 * build the unpinned, collapsed and expanded states. They keep isExpanded, textViewState and
 * arrowRotation consistent, pairing collapsed with DOWN and expanded with UP.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

internal data class UiState(
    val isVisible: Boolean,
    val isMessageVisible: Boolean,
    val message: String? = null,
    val username: String? = null,
    val isExpanded: Boolean,
    val textViewState: TextViewState,
    val arrowRotation: ArrowRotation,
) {
    companion object {
        /**
         * isVisible defaults to true, while message and username are cleared and isMessageVisible
         * is false, so the view keeps the text hidden.
         */
        fun unpinned(isVisible: Boolean = true) = UiState(
            isVisible = isVisible,
            isMessageVisible = false,
            message = null,
            username = null,
            isExpanded = false,
            textViewState = TextViewState.collapsed(),
            arrowRotation = ArrowRotation.DOWN,
        )

        /**
         * Username may be null here, unlike expanded, which requires one.
         */
        fun collapsed(isVisible: Boolean, message: String, username: String?) = UiState(
            isVisible = isVisible,
            isMessageVisible = true,
            message = message,
            username = username,
            isExpanded = false,
            textViewState = TextViewState.collapsed(),
            arrowRotation = ArrowRotation.DOWN,
        )

        fun expanded(isVisible: Boolean, message: String, username: String) = UiState(
            isVisible = isVisible,
            isMessageVisible = true,
            message = message,
            username = username,
            isExpanded = true,
            textViewState = TextViewState.expanded(),
            arrowRotation = ArrowRotation.UP,
        )
    }
}
