package com.zendevia.player.common

/**
 * The state a player is in, as its state listeners hear it.
 */
sealed class PlayerState {
    object Idle : PlayerState()

    object Buffering : PlayerState()

    object Playing : PlayerState()

    object Paused : PlayerState()

    object Ended : PlayerState()
}
