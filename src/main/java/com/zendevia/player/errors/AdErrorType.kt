package com.zendevia.player.errors

/**
 * Whether an ad failed to load or to play.
 */
enum class AdErrorType {
    LOAD,
    PLAY,
}
