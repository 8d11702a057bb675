package com.zendevia.player.player.commander

/**
 * Provides method for change player volume.
 */
interface PlayerVolumeCommander {
    /**
     * Sets the player volume.
     *
     * @param volume The value for volume.
     */
    fun setVolume(volume: Float)
}
