/*
 * Holds the id, text and username of the message a chat entry replies to.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal data class Reply(
    val messageId: String,
    val text: String,
    val username: String,
)
