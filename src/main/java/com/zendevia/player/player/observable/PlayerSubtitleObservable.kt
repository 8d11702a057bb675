/*
 * Registers and unregisters listeners that are told when a player's subtitle text changes.
 */
package com.zendevia.player.player.observable

import com.zendevia.player.listeners.SubtitleListener

interface PlayerSubtitleObservable {
    fun addOnSubtitleChangedListener(listener: SubtitleListener)

    fun removeOnSubtitleChangedListener(listener: SubtitleListener)
}
