/*
 * Models two chat moderation events: deleting a message by its id, or undeleting one along with
 * its full content.
 */
package com.zendevia.common.livestream

sealed class LivestreamMessageModerator {
    data class ChatDeleteMessage(
        val id: String
    ) : LivestreamMessageModerator()

    data class ChatUnDeleteMessage(
        val id: String,
        val elapsedTime: Double,
        val username: String,
        val userType: String,
        val text: String
    ) : LivestreamMessageModerator()
}
