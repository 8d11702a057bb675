/*
 * A pin state is either a pinned text with a nullable username, or Unpinned, which carries
 * nothing.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

sealed interface PinMessage {
    data class Pinned(
        val message: String,
        val username: String?,
    ) : PinMessage

    object Unpinned : PinMessage
}
