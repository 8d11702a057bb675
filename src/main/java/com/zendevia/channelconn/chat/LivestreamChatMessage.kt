package com.zendevia.channelconn.chat

/**
 * A chat message of a livestream: who wrote it (username and user type: "host", "moderator" or
 * a viewer's), when in the stream (seconds since its start) and its text.
 */
data class LivestreamChatMessage(
    val id: String,
    val elapsedTime: Double,
    val username: String,
    val userType: String,
    val text: String,
)
