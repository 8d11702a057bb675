/*
 * Holds one chat entry: sender, user type, text, plus an optional reply and private-thread owner,
 * both defaulting to null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal data class ChatMessage(
    val id: String,
    val elapsedTime: Double,
    val username: String,
    val userType: ChatUserType,
    val messageText: String,
    val reply: Reply? = null,
    val privateThreadOwnerId: String? = null,
)
