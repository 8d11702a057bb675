/*
 * Called with a player failure and the playable, which may be null.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Playable
import com.zendevia.player.errors.PlayerError

fun interface ErrorListener {
    fun onError(error: PlayerError, playable: Playable?)
}
