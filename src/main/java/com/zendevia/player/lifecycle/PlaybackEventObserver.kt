package com.zendevia.player.lifecycle

/**
 * Hears the playback events of a player: start, pause, buffering, progress, end, errors.
 */
fun interface PlaybackEventObserver {
    fun onPlaybackEvent(event: PlayerEvent)
}
