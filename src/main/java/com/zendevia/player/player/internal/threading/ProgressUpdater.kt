package com.zendevia.player.player.internal.threading

/**
 * A player that reports its playback progress when the progress looper asks it to.
 */
internal fun interface ProgressUpdater {
    fun updateProgress()
}
