package com.zendevia.player.common

/**
 * What the player does at the end of a video: go on ([NONE]) or play it again ([ONE]).
 */
enum class RepeatMode {
    NONE,
    ONE,
}
