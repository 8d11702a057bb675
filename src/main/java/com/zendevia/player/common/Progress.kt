package com.zendevia.player.common

/**
 * A playback position, in milliseconds: current is the played position, buffer how far the
 * player has loaded, and max the length of the content.
 */
data class Progress(
    val current: Long,
    val buffer: Long,
    val max: Long
)
