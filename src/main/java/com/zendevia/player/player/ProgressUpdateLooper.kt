package com.zendevia.player.player

import com.zendevia.player.player.internal.threading.ProgressUpdater

/**
 * This is the interface that defines how periodic progress updates should be reported.
 */
internal interface ProgressUpdateLooper {
    /**
     * Starts reporting progress periodically.
     */
    fun startLoop()

    /**
     * Notifies the looper that there is a player which should receive periodic progress updates.
     *
     * @param progressUpdater A [ProgressUpdater] which should receive progress updates.
     */
    fun addPlayer(progressUpdater: ProgressUpdater)
}
