package com.zendevia.player.player.commander

interface PlayerPlaybackCommander {
    fun pause()

    fun resume()

    /** Pauses a playing player, resumes a paused one. */
    fun playPause()
}
