/*
 * Holds whether the announcement is shown and its optional text.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

internal data class AnnouncementUiState(
    val isVisible: Boolean = false,
    val text: String? = null
)
