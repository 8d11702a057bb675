package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

/**
 * Commands to the chat message list: scroll to the newest message, collapse or expand the list.
 */
internal sealed interface UiAction {
    data class ScrollToEnd(val numberOfMessages: Int) : UiAction

    object Collapse : UiAction

    object Expand : UiAction
}
