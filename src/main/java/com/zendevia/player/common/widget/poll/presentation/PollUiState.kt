/*
 * Display state for a whole poll; the defaults describe a hidden, empty poll with no tallies
 * shown.
 */
package com.zendevia.player.common.widget.poll.presentation

internal data class PollUiState(
    val isVisible: Boolean = false,
    val isTally: Boolean = false,
    val prompt: String? = null,
    val options: List<PollOptionUiState> = emptyList(),
    val total: Int = 0,
    val isCollapsed: Boolean = false
)
