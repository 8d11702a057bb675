package com.zendevia.player.errors

/**
 * A playback failure; [message] tells what failed, where the player knows.
 */
data class PlayerError(val message: String?)
