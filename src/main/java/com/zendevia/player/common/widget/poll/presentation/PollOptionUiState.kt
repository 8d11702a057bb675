/*
 * Display state for one poll option; by default it is unselected with a zero tally.
 */
package com.zendevia.player.common.widget.poll.presentation

internal data class PollOptionUiState(
    val text: String,
    val isSelected: Boolean = false,
    val tally: Int = 0
)
