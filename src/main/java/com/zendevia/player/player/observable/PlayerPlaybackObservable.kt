/*
 * Exposes whether a player is playing, its progress, and registration of listeners for its state
 * changes.
 */
package com.zendevia.player.player.observable

import com.zendevia.player.common.Progress
import com.zendevia.player.listeners.StateListener

interface PlayerPlaybackObservable {
    val isPlaying: Boolean

    val currentProgress: Progress

    fun addPlayerStateListener(listener: StateListener)

    fun removePlayerStateListener(listener: StateListener)
}
