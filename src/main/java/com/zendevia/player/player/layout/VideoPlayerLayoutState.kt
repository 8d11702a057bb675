package com.zendevia.player.player.layout

/**
 * How the player is laid out: playing in the feed grid (autoplay), minimized, full screen or in
 * its default place.
 */
enum class VideoPlayerLayoutState {
    AUTO_PLAY,
    MINIMIZED,
    FULL_SCREEN,
    DEFAULT,
}
