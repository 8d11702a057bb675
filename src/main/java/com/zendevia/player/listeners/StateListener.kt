/*
 * Receives a state change together with the playable and the Player it concerns, and can be
 * written as a lambda.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.player.Player

fun interface StateListener {
    fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player)
}
