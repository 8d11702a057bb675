package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import androidx.annotation.DrawableRes
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.Reply

/**
 * A view that lists the chat messages of a livestream, newest at the bottom.
 */
internal interface ChatMessagesView {

    fun submitList(messages: List<MessageItem>, enableAutoScroll: Boolean)

    /**
     * One row of the chat list: the sender, the text, the sender's role icon (host or moderator,
     * none for viewers), and the message it replies to, if any.
     */
    data class MessageItem(
        val id: String,
        val username: String,
        val message: String,
        @DrawableRes val iconRes: Int?,
        val reply: Reply? = null,
        val privateThreadOwnerId: String? = null,
    )
}
