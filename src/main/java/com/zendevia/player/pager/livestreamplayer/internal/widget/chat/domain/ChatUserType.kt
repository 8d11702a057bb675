package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

/**
 * Who wrote a chat message: the livestream's host, a moderator, or a viewer. Host and moderator
 * messages carry their own icon.
 */
internal enum class ChatUserType {
    HOST,
    MODERATOR,
    VIEWER,
}
