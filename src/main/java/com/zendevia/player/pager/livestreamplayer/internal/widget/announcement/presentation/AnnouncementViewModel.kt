/*
 * Turns the repository's announcement text into the view's visibility and text state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Shows the host's announcement while it has text; a blank announcement hides it.
 */
internal class AnnouncementViewModel(
    announcementRepository: AnnouncementRepository,
) : ViewModel() {
    /**
     * Eager sharing collects from construction on, and the initial state holds until the first
     * text; "  " yields a hidden state with null text, while "Sale now" yields a visible state
     * with that text.
     */
    val uiState: StateFlow<AnnouncementUiState> = announcementRepository.announcementTextFlow
        .map { text -> AnnouncementUiState(isVisible = text.isNotBlank(), text = text.takeIf { it.isNotBlank() }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AnnouncementUiState())
}
