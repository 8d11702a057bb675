/*
 * Registers and unregisters listeners for a player's playback progress updates.
 */
package com.zendevia.player.player.observable

import com.zendevia.player.listeners.ProgressListener

interface PlayerProgressObservable {
    fun addProgressListener(listener: ProgressListener)

    fun removeProgressListener(listener: ProgressListener)
}
