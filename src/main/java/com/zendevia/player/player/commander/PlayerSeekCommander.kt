package com.zendevia.player.player.commander

/**
 * Provides method for change player position.
 */
interface PlayerSeekCommander {
    /**
     * Sets the playback position for player.
     *
     * @param position new position
     */
    fun seekTo(position: Long)
}
