package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

/**
 * Whether the paused banner shows over the livestream.
 */
internal data class PausedUiState(
    val isPaused: Boolean = false,
)
